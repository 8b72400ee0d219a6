/*
 * Lists price-adjustment suggestions: each row shows a room type, the suggestion text, and a
 * colored price label chosen by the adjustment type. The holder caches no views, so each bind
 * looks them up in the item view.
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

public class SuggestAdapter extends RecyclerAdapter<HomeRevenueManagement.AdjustWarningMessageRPBean.SuggestMessageBean.DataListBean, SuggestAdapter.SuggestViewHolder>{

    public SuggestAdapter(Context c) {
        super(c);
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_suggest_view,parent,false);
        return new SuggestViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder myViewHolder, int i) {
        ((TextView)(myViewHolder.itemView).findViewById(R.id.tv_name)).setText(getDataSource().get(i).getRoomType());
        ((TextView)(myViewHolder.itemView).findViewById(R.id.tv_content)).setText(getDataSource().get(i).getAdjustPriceContent());
        TextView tvEnd = myViewHolder.itemView.findViewById(R.id.tv_end);
        // Only an exact "UP" takes the first branch, with fount_FD636F and the first label; any
        // other type, including null, gets fountcolor14 and the second label.
        if(TextUtils.equals("UP",getDataSource().get(i).getAdjustType())){
            tvEnd.setTextColor(context.getResources().getColor(R.color.fount_FD636F));
            // Inside this branch the type equals "UP", so the emptiness check never produces an
            // empty label here.
            tvEnd.setText(TextUtils.isEmpty(getDataSource().get(i).getAdjustType())?"" :  "涨价￥"+getDataSource().get(i).getAdjustPrice());
        }else{
            tvEnd.setTextColor(context.getResources().getColor(R.color.fountcolor14));
            // Here a null or empty type gives an empty label, while any other type shows the price
            // after the second label and ￥.
            tvEnd.setText(TextUtils.isEmpty(getDataSource().get(i).getAdjustType())?"" :  "降价￥"+getDataSource().get(i).getAdjustPrice());
        }
    }
    public class SuggestViewHolder extends RecyclerView.ViewHolder{

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
