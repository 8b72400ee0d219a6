package com.norronor.portal.base;

import com.norronor.portal.adapter.ItemLayout;

/**
 * All lifecycle hooks are empty, so subclasses override only the ones they need.
 */
public abstract class ImmersionBarDelegateListener implements ItemLayout {

    // Registers this listener with the parent presenter
    public ImmersionBarDelegateListener(BaseActivityPresenter parent) {
        parent.addPresenter(this);
    }

    // host created
    public void onConfigChanged() {
    }

    // host stopped
    public void onResumeBar() {
    }

    // host started
    public void onShow() {
    }

    // host paused
    public void onDestroyBar() {
    }

    // host resumed
    public void onHide() {
    }

    // host destroyed
    public void onPauseBar() {
    }

    public void onRestart(){}
}
