// Stand-in for XDroidMvp's request handler (the library is not served). The app's provider hands
// none (App.initNet), so it declares nothing.
package cn.droidlover.xdroidmvp.net;

public interface RequestHandler {
}
