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

    public void onStop() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onRestart(){}
}
