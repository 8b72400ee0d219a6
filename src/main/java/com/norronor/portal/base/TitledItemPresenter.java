/*
 * Minimal item presenter that holds its title in a BehaviorValue wrapper, inflates the item_test
 * layout, binds nothing to its views, and logs after running the base teardown on destroy.
 */
package com.norronor.portal.base;

import android.content.Context;
import android.view.View;

import com.norronor.portal.R;

public class TitledItemPresenter extends ItemPresenter {
    private static cn.droidlover.xdroidmvp.log.Logger logger = cn.droidlover.xdroidmvp.log.LoggerFactory.getLogger(cn.droidlover.xdroidmvp.rx.RxHelper.class
            .getSimpleName());
    cn.droidlover.xdroidmvp.rx.BehaviorValue<String> title;

    public cn.droidlover.xdroidmvp.rx.BehaviorValue<String> getTitle() {
        return title;
    }

    /**
     * Replaces the wrapper object itself, so anyone holding the previous one from getTitle keeps
     * the old instance.
     */
    public void setTitle(cn.droidlover.xdroidmvp.rx.BehaviorValue<String> title) {
        this.title = title;
    }

    private Context context;

    public TitledItemPresenter(BaseActivityPresenter baseXPresent, String title) {
        super(baseXPresent);
        this.title = new cn.droidlover.xdroidmvp.rx.BehaviorValue<>(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test;
    }

    @Override
    public void bindView(View rootView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.d(getClass().getSimpleName() + "onDestroy");
    }
}
