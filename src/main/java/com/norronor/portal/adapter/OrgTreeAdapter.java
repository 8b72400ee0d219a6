/*
 * Single-line list of organization nodes: each row shows the node's organization name, and a tap
 * reports the position, node and tag 1 to the item-click listener set on the adapter.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.OrgTreeModel;

public class OrgTreeAdapter extends SimpleRecAdapter<OrgTreeModel.ChildrenBean, OrgTreeAdapter.ViewHolder> {
    public OrgTreeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_pop_recview;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleView.setText(data.get(position).getOrganizationName());
        // The listener is reassigned on each bind, so a recycled row reports its current position;
        // getRecItemClick is called without a null check, so a listener must be set before any row
        // is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), 1, holder);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View lineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, itemView);
            titleView = itemView.findViewById(R.id.tv1);
            lineView = itemView.findViewById(R.id.line);
        }
    }
}
