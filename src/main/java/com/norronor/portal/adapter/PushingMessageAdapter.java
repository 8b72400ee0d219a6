package com.norronor.portal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.h0;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.h.d_2;

import com.norronor.portal.R;
import com.norronor.portal.bean.PushingMessage;
import com.norronor.portal.ui.activity.MessageDetailsActivity;
import com.norronor.portal.utils.Strings;

public class PushingMessageAdapter extends d_2<PushingMessage, PushingMessageAdapter.PushingMessageViewHolder> {

    public PushingMessageAdapter(Context context) {
        super(context);
    }

    @Override public PushingMessageViewHolder v0(View view, int viewType) {
        return new PushingMessageViewHolder(view);
    }

    @Override public int u0() {
        return R.layout.item_pushing_message;
    }

    @Override public void onBindViewHolder(final PushingMessageViewHolder holder, final int position) {

        holder.titleView.setText(d.get(position).getModuleName());
        holder.subtitleView.setText(d.get(position).getMessageTitle());

        if (Strings.isEquals(MessageAdapter.PRICE_AUDIT, d.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(c, R.mipmap.ic_procedure_assistant));
        }
        if (Strings.isEquals(MessageAdapter.AREA_BRIEF, d.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(c, R.mipmap.ic_area_brief));
        }
        if (Strings.isEquals(MessageAdapter.DEDUCT_AUDIT, d.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(c, R.mipmap.ic_deduct_audit));
        }
        if (Strings.isEquals(MessageAdapter.MARKET_REMIND, d.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(c, R.mipmap.ic_market_remind));
        }
        if(Strings.isEquals(MessageAdapter.INTERNAL_CONTROL,d.get(position).getModuleCode())){
            holder.iconView.setBackground(ContextCompat.getDrawable(c, R.mipmap.ic_internal_control));
        }
        holder.itemView.setOnClickListener(v -> {
            MessageDetailsActivity.launch((Activity) c, d.get(position).getModuleName(), d.get(position).getModuleCode());
        });

        if (d.get(position).getTotal() <= 0) {
            holder.unreadView.setVisibility(View.GONE);
        } else {
            holder.unreadView.setVisibility(View.VISIBLE);
            if (d.get(position).getTotal() > 99) {
                holder.unreadView.setText("99+");
            } else {
                holder.unreadView.setText("" + d.get(position).getTotal());
            }
        }
    }

    public class PushingMessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView unreadView;

        public PushingMessageViewHolder(@h0 View itemView) {
            super(itemView);
            cn.droidlover.xdroidmvp.m.d_2.b(this, itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            unreadView = itemView.findViewById(R.id.tv_item_unread);
        }
    }
}
