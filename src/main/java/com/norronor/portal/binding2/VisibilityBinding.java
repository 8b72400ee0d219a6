/*
 * Lets data-binding layouts pass a boolean to android:visibility, mapping true to VISIBLE and
 * false to INVISIBLE, so a hidden view still keeps its layout space.
 */
package com.norronor.portal.binding2;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * 绑定控制view的可见性
 */

public class VisibilityBinding {

    @BindingAdapter("android:visibility")
    public static void bindVisibility(View view, boolean isVisibility) {
        //boolean　和　int 是一一对应的

        view.setVisibility(isVisibility?View.VISIBLE:View.INVISIBLE);
    }

}
