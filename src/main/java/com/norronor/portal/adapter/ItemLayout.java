/*
 * Item contract: a layout resource id, plus binding of the inflated root.
 */
package com.norronor.portal.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ItemLayout {

    void bindView(View root);

    public abstract  @LayoutRes
    int getLayoutId();
}
