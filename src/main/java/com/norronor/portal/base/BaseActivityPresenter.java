package com.norronor.portal.base;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.mvp.h_2;

import com.norronor.portal.R;
import com.gyf.immersionbar.ImmersionBar;

import e.h.a.f.a;

import java.util.ArrayList;

/**
 * Base presenter that relays host lifecycle events to every registered
 * ImmersionBarDelegateListener, in the order they were added.
 */
public abstract class BaseActivityPresenter<T extends cn.droidlover.xdroidmvp.mvp.b, B extends ViewDataBinding> extends h_2<T, B> {

    private static cn.droidlover.xdroidmvp.n.e_2 logger = cn.droidlover.xdroidmvp.n.f_2.b(cn.droidlover.xdroidmvp.q.c_2.class
            .getSimpleName());
    public Context context;
    private f.a.u0.c_2 lifecycleDisposable;
    private e.h.a.b<a> lifecycleProvider;
    private ArrayList<ImmersionBarDelegateListener> presenters = new ArrayList<>();

    /**
     * Lifecycle relaying starts only when the context is an e.h.a.b. Otherwise lifecycleProvider
     * stays null, and the dispatch methods run only if called directly.
     */
    public BaseActivityPresenter(Context context) {
        this.context = context;
        if (context instanceof e.h.a.b) {
            lifecycleProvider = ((e.h.a.b) context);
            subscribeLifecycle();
        }
    }

    public e.h.a.b<a> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * The context must be an Activity, or both casts throw ClassCastException.
     */
    public void initImmersionBar() {
        ImmersionBar.with((Activity) context)
                .i2(((Activity) context).findViewById(R.id.view))
                .c2(false)
                .U0(false)
                .Y0(R.color.white)
                .e2(true)
                .k1(true)
                .H0();
    }

    /**
     * Forwards the host's lifecycle events to the registered item presenters.
     */
    public void subscribeLifecycle() {
        // Throws NullPointerException if called while lifecycleProvider is null, that is, for a
        // context that is not an e.h.a.b.
        lifecycleDisposable = getLifecycleProvider()
                .lifecycle()
                .W1(event -> {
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
                        // Events other than the six listed are ignored.
                        default:
                            break;
                    }
                }).B5();
    }

    public void dispatchCreate() {
        logger.c("orla-onCreate", getClass().getSimpleName());
        // A listener that calls addPresenter from inside this loop makes the ArrayList iterator
        // throw ConcurrentModificationException. The same holds for every dispatch loop.
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onConfigChanged();
        }
    }

    public void dispatchStart() {
        logger.c("orla-onStart", getClass().getSimpleName());
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onShow();
        }
    }

    public void dispatchResume() {
        logger.c("orla-onResume", getClass().getSimpleName());
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onHide();
        }
    }

    public void dispatchPause() {
        logger.c("orla-onPause", getClass().getSimpleName());
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onDestroyBar();
        }
    }

    public void dispatchStop() {
        logger.c("orla-onStop", getClass().getSimpleName());
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onResumeBar();
        }
    }

    public void dispatchDestroy() {
        logger.c("orla-onDestroy", getClass().getSimpleName());
        for (ImmersionBarDelegateListener ibPresenter : presenters) {
            ibPresenter.onPauseBar();
        }
        // Disposed after the listeners run, so they still receive the destroy event. The guard
        // makes a second call harmless.
        if (lifecycleDisposable != null && !lifecycleDisposable.isDisposed()) {
            lifecycleDisposable.dispose();
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice per event. A
     * listener added after an event has been dispatched does not receive that event.
     */
    public void addPresenter(ImmersionBarDelegateListener itemPresenter) {
        presenters.add(itemPresenter);
    }
}
