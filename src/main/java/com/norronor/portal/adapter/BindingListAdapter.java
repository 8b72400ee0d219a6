/*
 * Binds lists of TitledItemPresenter items: each item picks its own row layout through
 * getLayoutId, is set as the layout's data variable, and then receives the row's root view through
 * bindView.
 */
package com.norronor.portal.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.BR;
import com.norronor.portal.base.TitledItemPresenter;

public class BindingListAdapter<T extends TitledItemPresenter, B extends ViewDataBinding> extends BaseBindingListAdapter<T, B> {
    public BindingListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutType(int position) {
        return getItems().get(position).getLayoutId();
    }

    @Override
    public void bindItem(BindingViewHolder<B> holder, int position) {
        // The row layout must declare a variable named data, otherwise setVariable sets nothing.
        holder.getBinding().setVariable(BR.data, getItems().get(position));
        getItems().get(position).bindView(holder.getBinding().getRoot());
    }

    @Override
    public int getItemCount() {
        return getSize();
    }
}
