/*
 * Forwards each lifecycle, visibility and configuration callback to an ImmersionProxy after the
 * superclass has handled it, so the proxy can drive status bar setup for this fragment. The proxy
 * calls back into the ImmersionOwner methods here. Those methods and the two page hooks are empty,
 * so subclasses override only the ones they need. immersionBarEnabled returns true, which keeps
 * the proxy's setup on.
 */
package com.norronor.portal.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

public abstract class BaseFragment<P extends IPresent> extends cn.droidlover.xdroidmvp.mvp.XFragment<P>
        implements ImmersionOwner{

    /**
     * One proxy per fragment, built with this fragment as its owner, which is how its callbacks
     * reach the ImmersionOwner methods below.
     */
    private ImmersionProxy immersionDelegate = new ImmersionProxy(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every override calls super before the proxy, so the proxy always sees the fragment state
        // the framework has just updated.
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // A subclass can return false here to opt out of the proxy's bar setup.
        return true;
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onPageShown() {
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onPageSelected() {
    }
}
