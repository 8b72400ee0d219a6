/*
 * A bare screen that inflates activity_test through data binding, creates a TestRecyclerPresenter,
 * and does nothing in initData.
 */
package com.norronor.portal.ui.activity;

import android.os.Bundle;

import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;

public class TestActivity extends MyBaseActivity {

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void initData(Bundle instances) {

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public Object newP() {
        return new TestRecyclerPresenter(context);
    }
}
