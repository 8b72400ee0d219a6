package com.norronor.portal.base;

import com.norronor.portal.adapter.ItemLayout;

/**
 * All lifecycle hooks are empty, so subclasses override only the ones they need.
 */
public abstract class ItemPresenter implements ItemLayout {

    // Registers this listener with the parent presenter
    public ItemPresenter(BaseActivityPresenter parent) {
        parent.addPresenter(this);
    }

    // host created
    public void onConfigChanged() {
    }

    // host resumed
    public void onResumeBar() {
    }

    // host started
    public void onShow() {
    }

    // host destroyed
    public void onDestroyBar() {
    }

    // host stopped
    public void onHide() {
    }

    // host paused
    public void onPauseBar() {
    }

    public void onRestart(){}
}
