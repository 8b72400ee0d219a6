package com.norronor.portal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.c_2;

import com.norronor.portal.R;
import com.norronor.portal.utils.Strings;

import l.c.a.d_2;

/**
 * Grid adapter for title/value pairs; shows a loading image while the value is empty.
 */
public class CurrentIncomeAdapter extends c_2<Pair<String, String>, CurrentIncomeAdapter.CurrentIncomeViewHolder> {

    public CurrentIncomeAdapter(Context context) {
        super(context);
    }

    @d_2
    @Override
    public CurrentIncomeViewHolder F(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_income_gride_view, parent, false);
        return new CurrentIncomeViewHolder(rootView);
    }

    @Override
    public void D(CurrentIncomeViewHolder holder, int position) {
        // first is the title and second is the value; the value is set even when empty.
        holder.dataText.setText(d.get(position).second);
        holder.titleText.setText(d.get(position).first);
        // Visibility is set in both cases, so a reused holder never keeps the loading image once
        // its value arrives.
        holder.loadingView.setVisibility(Strings.isEmpty(d.get(position).second) ? View.VISIBLE : View.GONE);
    }

    public static class CurrentIncomeViewHolder extends RecyclerView.ViewHolder {

        private TextView dataText;
        private TextView titleText;
        private ImageView loadingView;

        public CurrentIncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            dataText = itemView.findViewById(R.id.tv_data);
            titleText = itemView.findViewById(R.id.tv_title);
            loadingView = itemView.findViewById(R.id.iv_loading_current_income);
        }
    }
}
