/*
 * Holder that keeps the data binding of a row; its itemView is the binding's root, so callers
 * reach the row's views through getBinding.
 */
package com.norronor.portal.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B mBinding) {
        binding = mBinding;
    }

}
