// Stand-in for XDroidMvp's KnifeKit (the library is not served). The view holders that call bind
// look their views up themselves and carry no binding annotations, so there is nothing to bind.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

public class KnifeKit {
    /**
     * Empty here, unlike XDroidMvp's KnifeKit, which passes target and source on to
     * ButterKnife.bind.
     */
    public static void bind(Object target, View source) {
    }
}
