/*
 * Fans a host screen's lifecycle out to child presenters. When the constructor's context is an
 * RxLifecycle LifecycleProvider, it subscribes to that ActivityEvent stream. A switch routes each
 * event to one dispatch method, which logs the subclass name and calls the matching callback on
 * each ItemPresenter added through addPresenter. The DESTROY dispatch also ends the subscription,
 * and initImmersionBar separately styles the system bars.
 */
package com.norronor.portal.base;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.norronor.portal.R;
import com.gyf.immersionbar.ImmersionBar;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

/**
 * Base presenter that relays host lifecycle events to every registered
 * ItemPresenter, in the order they were added.
 */
public abstract class BaseActivityPresenter<T extends cn.droidlover.xdroidmvp.mvp.IView, B extends ViewDataBinding> extends XPresent<T, B> {

    /**
     * The log tag is the simple name of RxHelper, not of this class; each dispatch passes
     * getClass().getSimpleName(), so subclasses appear by their own name.
     */
    private static cn.droidlover.xdroidmvp.log.Logger logger = cn.droidlover.xdroidmvp.log.LoggerFactory.getLogger(cn.droidlover.xdroidmvp.rx.RxHelper.class
            .getSimpleName());
    public Context context;
    /**
     * Kept so dispatchDestroy can dispose the subscription; null when no provider was found.
     */
    private io.reactivex.disposables.Disposable lifecycleDisposable;
    private com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * Created by the field initializer, which runs before the constructor body, so the list exists
     * but is still empty when the constructor subscribes; an event delivered during that subscribe
     * reaches no item.
     */
    private ArrayList<ItemPresenter> presenters = new ArrayList<>();

    /**
     * Lifecycle relaying starts only when the context is a LifecycleProvider. Otherwise lifecycleProvider
     * stays null, and the dispatch methods run only if called directly.
     */
    public BaseActivityPresenter(Context context) {
        this.context = context;
        if (context instanceof com.trello.rxlifecycle2.LifecycleProvider) {
            lifecycleProvider = ((com.trello.rxlifecycle2.LifecycleProvider) context);
            subscribeLifecycle();
        }
    }

    public com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException; the status
     * bar view is looked up as R.id.view in the activity's current layout.
     */
    public void initImmersionBar() {
        ImmersionBar.with((Activity) context)
                .statusBarView(((Activity) context).findViewById(R.id.view))
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Forwards the host's lifecycle events to the registered item presenters.
     */
    public void subscribeLifecycle() {
        // Throws NullPointerException if called while lifecycleProvider is null, that is, for a
        // context that is not a LifecycleProvider.
        lifecycleDisposable = getLifecycleProvider()
                .lifecycle()
                .doOnNext(event -> {
                    // Each case maps one ActivityEvent to its dispatch method, so items see events
                    // in the order the provider emits them.
                    switch (event) {
                        case CREATE:
                            dispatchCreate();
                            break;
                        case START:
                            dispatchStart();
                            break;
                        case RESUME:
                            dispatchResume();
                            break;
                        case PAUSE:
                            dispatchPause();
                            break;
                        case STOP:
                            dispatchStop();
                            break;
                        case DESTROY:
                            dispatchDestroy();
                            break;
                        default:
                            break;
                    }
                }).subscribe();
    }

    public void dispatchCreate() {
        logger.i("orla-onCreate", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onCreate();
        }
    }

    public void dispatchStart() {
        logger.i("orla-onStart", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onStart();
        }
    }

    public void dispatchResume() {
        logger.i("orla-onResume", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onResume();
        }
    }

    public void dispatchPause() {
        logger.i("orla-onPause", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onPause();
        }
    }

    public void dispatchStop() {
        logger.i("orla-onStop", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onStop();
        }
    }

    /**
     * Items get onDestroy before disposal; the null and isDisposed checks let a repeat call, or a
     * call with no provider, just notify the items again.
     */
    public void dispatchDestroy() {
        logger.i("orla-onDestroy", getClass().getSimpleName());
        for (ItemPresenter itemPresenter : presenters) {
            itemPresenter.onDestroy();
        }
        if (lifecycleDisposable != null && !lifecycleDisposable.isDisposed()) {
            lifecycleDisposable.dispose();
        }
    }

    /**
     * The list is not deduplicated, so an item added twice is called twice per event. An item
     * added later misses events already dispatched, and adding from inside a dispatch loop throws
     * ConcurrentModificationException.
     */
    public void addPresenter(ItemPresenter itemPresenter) {
        presenters.add(itemPresenter);
    }
}
