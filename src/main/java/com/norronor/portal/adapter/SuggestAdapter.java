package com.norronor.portal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.c_2;

import com.norronor.portal.R;
import com.norronor.portal.bean.HomeRevenueManagement;

public class SuggestAdapter extends c_2<HomeRevenueManagement.AdjustWarningMessageRPBean.SuggestMessageBean.DataListBean, SuggestAdapter.SuggestViewHolder>{

    public SuggestAdapter(Context c) {
        super(c);
    }

    @Override
    public SuggestViewHolder F(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_suggest_view,parent,false);
        SuggestViewHolder mySuggestViewHolder = new SuggestViewHolder(layout);
        return mySuggestViewHolder;
    }

    @Override
    public void D(SuggestViewHolder myViewHolder, int i) {
        ((TextView)(myViewHolder.itemView).findViewById(R.id.tv_name)).setText(d0().get(i).getRoomType());
        ((TextView)(myViewHolder.itemView).findViewById(R.id.tv_content)).setText(d0().get(i).getAdjustPriceContent());
        // Views are looked up on every bind, because the holder keeps no references.
        TextView tvEnd = myViewHolder.itemView.findViewById(R.id.tv_end);
        // TextUtils.equals handles null, so any type other than "UP", null included, takes the
        // else branch.
        if(TextUtils.equals("UP",d0().get(i).getAdjustType())){
            tvEnd.setTextColor(c.getResources().getColor(R.color.fount_FD636F));
            // The empty check can only match in the else branch; there a null or empty type leaves
            // the text blank.
            tvEnd.setText(TextUtils.isEmpty(d0().get(i).getAdjustType())?"" :  "涨价￥"+d0().get(i).getAdjustPrice());
        }else{
            tvEnd.setTextColor(c.getResources().getColor(R.color.fountcolor14));
            // e.g. a price of 20 shows "降价￥20"; "UP" shows "涨价￥20".
            tvEnd.setText(TextUtils.isEmpty(d0().get(i).getAdjustType())?"" :  "降价￥"+d0().get(i).getAdjustPrice());
        }
    }
    public class SuggestViewHolder extends RecyclerView.ViewHolder{

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
