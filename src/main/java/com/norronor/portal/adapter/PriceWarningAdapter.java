/*
 * Shows competitor price-adjustment warnings: each row gets hotel name, adjustment text and a
 * price difference coloured by direction, all read from getDataSource.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.HomeRevenueManagement;

public class PriceWarningAdapter extends RecyclerAdapter<HomeRevenueManagement.AdjustWarningMessageRPBean.CompeteMessageBean.DataListBean, PriceWarningAdapter.ViewHolder> {
    public PriceWarningAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row's layout params come from the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_suggest_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Views are looked up on every bind, since ViewHolder keeps no references.
     */
    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, int i) {
        ((TextView)myViewHolder.itemView.findViewById(R.id.tv_name)).setText(getDataSource().get(i).getHotelName());
        ((TextView)myViewHolder.itemView.findViewById(R.id.tv_content)).setText(getDataSource().get(i).getAdjustPriceContent());
        TextView textView = myViewHolder.itemView.findViewById(R.id.tv_end);
        // Only the exact string "UP" picks fount_FD636F; anything else, including null, uses
        // fountcolor14. The text is the price difference when adjustType is non-empty, else empty;
        // for example adjustType null gives the second colour and an empty label.
        if (TextUtils.equals("UP",getDataSource().get(i).getAdjustType())) {
            textView.setTextColor(context.getResources().getColor(R.color.fount_FD636F));
            textView.setText(!TextUtils.isEmpty(getDataSource().get(i).getAdjustType())?getDataSource().get(i).getPriceDifference():"");
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.fountcolor14));
            textView.setText(!TextUtils.isEmpty(getDataSource().get(i).getAdjustType())?getDataSource().get(i).getPriceDifference():"");
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
