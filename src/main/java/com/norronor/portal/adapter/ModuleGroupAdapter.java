/*
 * Outer list of module groups: each row shows the group name and a nested four-column grid whose
 * ModuleAdapter is built from that group's child modules on every bind.
 */
package com.norronor.portal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.Jurisdiction;

public class ModuleGroupAdapter extends SimpleRecAdapter<Jurisdiction.MenuBean.ChildModuleListBean, ModuleGroupAdapter.GroupViewHolder> {
    public ModuleGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public GroupViewHolder newViewHolder(View view, int viewType) {
        return new GroupViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.working_frag_recyclerview_item;
    }

    /**
     * The lint suppression covers the orientation constant passed to GridLayoutManager.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        holder.titleView.setText(data.get(position).getModuleName());
        // Layout manager, pool and adapter are recreated on each bind, so a recycled row always
        // shows the current group's children and child grids never share views.
        holder.childRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        holder.childRecyclerView.setHasFixedSize(true);
        // Scrolling is left to the outer list; the inner grid does not consume nested scroll.
        holder.childRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen cells attached before they go to the pool.
        holder.childRecyclerView.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool itemRecycledPool = new RecyclerView.RecycledViewPool();
        holder.childRecyclerView.setRecycledViewPool(itemRecycledPool);
        ModuleAdapter childAdapter = new ModuleAdapter(context, data.get(position).getChildModuleList());
        holder.childRecyclerView.setAdapter(childAdapter);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView childRecyclerView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, itemView);
            titleView = itemView.findViewById(R.id.classifyTitle);
            childRecyclerView = itemView.findViewById(R.id.working_frag_recyclerView_child);
        }
    }
}
