// Stand-in for XDroidMvp's IView (the library is not served): what a screen (XActivity, XFragment)
// gives its base class. P is left unbounded as in the fork, so raw screens may return Object.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();

    boolean useEventBus();
}
