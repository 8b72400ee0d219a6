package com.norronor.portal.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.mvp.a;

import com.gyf.immersionbar.w.c_2;
import com.gyf.immersionbar.w.d_2;

/**
 * Each lifecycle override calls super first and then forwards to immersionDelegate. Keep that
 * order when adding work to these methods.
 */
public abstract class BaseFragment<P extends a> extends cn.droidlover.xdroidmvp.mvp.f_2<P>
        implements c_2{

    /**
     * Created along with the fragment and bound to it for its whole life.
     */
    private d_2 immersionDelegate = new d_2(this);

    @Override
    public void m2(boolean isVisibleToUser) {
        super.m2(isVisibleToUser);
        immersionDelegate.i(isVisibleToUser);
    }

    @Override
    public void F0(@Nullable Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        immersionDelegate.d(savedInstanceState);
    }

    @Override
    public void z0(@Nullable Bundle savedInstanceState) {
        super.z0(savedInstanceState);
        immersionDelegate.b(savedInstanceState);
    }

    @Override
    public void a1() {
        super.a1();
        immersionDelegate.h();
    }

    @Override
    public void V0() {
        super.V0();
        immersionDelegate.g();
    }

    @Override
    public void K0() {
        super.K0();
        immersionDelegate.e();
    }

    @Override
    public void P0(boolean hidden) {
        super.P0(hidden);
        immersionDelegate.f(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.c(newConfig);
    }

    @Override
    public void i() {

    }

    @Override
    public void c() {

    }

    @Override
    public void f() {

    }

    @Override
    public void h() {

    }

    @Override
    public boolean b() {
        // Always returns true.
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
