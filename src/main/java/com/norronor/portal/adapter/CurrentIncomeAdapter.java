/*
 * Binds title/value pairs into grid cells through a holder that caches the value text, the title
 * text and the loading image once per inflated view.
 */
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

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.norronor.portal.R;
import com.norronor.portal.utils.Strings;

import org.jetbrains.annotations.NotNull;

/**
 * Grid adapter for title/value pairs; shows a loading image while the value is empty.
 */
public class CurrentIncomeAdapter extends RecyclerAdapter<Pair<String, String>, CurrentIncomeAdapter.CurrentIncomeViewHolder> {

    public CurrentIncomeAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public CurrentIncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the cell take its layout parameters
        // from the RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_income_gride_view, parent, false);
        return new CurrentIncomeViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CurrentIncomeViewHolder holder, int position) {
        // The pair's first element fills the title and its second the value; both are set on every
        // bind, so recycled cells show the current pair.
        holder.dataText.setText(data.get(position).second);
        holder.titleText.setText(data.get(position).first);
        // The loading image is toggled on every bind: an empty value shows it, and any non-empty
        // value hides it again.
        holder.loadingView.setVisibility(Strings.isEmpty(data.get(position).second) ? View.VISIBLE : View.GONE);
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
