/*
 * Presenter for WorkingFragment that only passes its context up to BaseActivityPresenter; it sends
 * no requests, and bindView does nothing.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.ui.fragment.WorkingFragment;

public class FragmentPresenter extends BaseActivityPresenter<WorkingFragment, ViewDataBinding> {

    public FragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }
}
