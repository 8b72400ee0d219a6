/*
 * Shows one row per message category in a summary list: module name, message title, category icon
 * and an unread badge. SimpleRecAdapter takes the layout and holder creation from getLayoutId and
 * newViewHolder. onBindViewHolder fills each row and, on tap, opens MessageDetailsActivity with
 * the row's module name and code. Icons are chosen by comparing the module code with
 * MessageAdapter's category constants.
 */
package com.norronor.portal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.PushingMessage;
import com.norronor.portal.ui.activity.MessageDetailsActivity;
import com.norronor.portal.utils.Strings;

public class PushingMessageAdapter extends SimpleRecAdapter<PushingMessage, PushingMessageAdapter.PushingMessageViewHolder> {

    public PushingMessageAdapter(Context context) {
        super(context);
    }

    @Override public PushingMessageViewHolder newViewHolder(View view, int viewType) {
        return new PushingMessageViewHolder(view);
    }

    @Override public int getLayoutId() {
        return R.layout.item_pushing_message;
    }

    @Override public void onBindViewHolder(final PushingMessageViewHolder holder, final int position) {

        holder.titleView.setText(data.get(position).getModuleName());
        holder.subtitleView.setText(data.get(position).getMessageTitle());

        // the layout's icon first, so a recycled row keeps no other category's icon
        holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.logo));
        // At most one of these exact comparisons can match because the constants differ;
        // announcement and unknown codes keep the logo.
        if (Strings.isEquals(MessageAdapter.PRICE_AUDIT, data.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_procedure_assistant));
        }
        if (Strings.isEquals(MessageAdapter.AREA_BRIEF, data.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_area_brief));
        }
        if (Strings.isEquals(MessageAdapter.DEDUCT_AUDIT, data.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_deduct_audit));
        }
        if (Strings.isEquals(MessageAdapter.MARKET_REMIND, data.get(position).getModuleCode())) {
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_market_remind));
        }
        if(Strings.isEquals(MessageAdapter.INTERNAL_CONTROL,data.get(position).getModuleCode())){
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_internal_control));
        }
        // The listener reads data.get(position) when tapped, not when bound, so it takes whatever
        // item sits at that position by then; context must be an Activity for the cast.
        holder.itemView.setOnClickListener(v -> {
            MessageDetailsActivity.launch((Activity) context, data.get(position).getModuleName(), data.get(position).getModuleCode());
        });

        // A total of zero or below hides the badge, and totals above 99 are capped: 150 shows
        // "99+" and 7 shows "7".
        if (data.get(position).getTotal() <= 0) {
            holder.unreadView.setVisibility(View.GONE);
        } else {
            holder.unreadView.setVisibility(View.VISIBLE);
            if (data.get(position).getTotal() > 99) {
                holder.unreadView.setText("99+");
            } else {
                holder.unreadView.setText("" + data.get(position).getTotal());
            }
        }
    }

    public class PushingMessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView unreadView;

        public PushingMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // After KnifeKit binding, every field that onBindViewHolder uses is set explicitly
            // through findViewById.
            cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            unreadView = itemView.findViewById(R.id.tv_item_unread);
        }
    }
}
