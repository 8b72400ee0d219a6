/*
 * Gives item presenters empty lifecycle hooks and hands each new instance to the parent's
 * addPresenter. That call runs during super(), before subclass fields are set, and a null parent
 * throws NullPointerException.
 */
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
    public void onCreate() {
    }

    // host resumed
    public void onResume() {
    }

    // host started
    public void onStart() {
    }

    // host destroyed
    public void onDestroy() {
    }

    // host stopped
    public void onStop() {
    }

    // host paused
    public void onPause() {
    }

    public void onRestart(){}
}
