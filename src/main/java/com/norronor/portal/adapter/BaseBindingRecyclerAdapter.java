/*
 * Generic data-binding RecyclerView adapter: each position reports a layout resource id as its
 * view type, onCreateViewHolder inflates that id into a binding wrapped in a BindingViewHolder,
 * and onBindViewHolder hands the holder to the subclass's bindItem before flushing the binding.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingRecyclerAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {
    private LayoutInflater inflater;
    private Context context;

    public BaseBindingRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is whatever getLayoutType returned, so that method must return a layout
        // resource id whose layout uses data binding.
        B binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new BindingViewHolder<B>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindItem(holder, position);
        // Applies the variables set in bindItem at once rather than on the next frame, so the row
        // is measured with its new content.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutType(position);
    }

    public abstract int getLayoutType(int position);

    public abstract void bindItem(BindingViewHolder<B> holder, int position);

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater mInflater) {
        inflater = mInflater;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context mContext) {
        context = mContext;
    }

}
