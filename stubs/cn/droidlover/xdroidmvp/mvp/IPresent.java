// Stand-in for XDroidMvp's IPresent (the library is not served): a presenter attached to its view.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
