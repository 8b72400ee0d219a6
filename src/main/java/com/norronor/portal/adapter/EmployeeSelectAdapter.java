/*
 * List of employees with one highlighted row: each row shows name and code, the row equal to
 * selectedPosition gets the selected background and every other row the unselected one, and a tap
 * is passed to the registered item-click listener with tag 0.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.SaleCardCode;

public class EmployeeSelectAdapter extends SimpleRecAdapter<SaleCardCode.DataBean, EmployeeSelectAdapter.EmployeeViewHolder> {
    /**
     * Starts at NO_POSITION, which matches no row, so nothing is highlighted until a position is
     * set; setting it alone does not redraw rows, the adapter must be notified.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private boolean tvVisible = true;

    public EmployeeSelectAdapter(Context context) {
        super(context);
    }

    public boolean isTvVisible() {
        return tvVisible;
    }

    public void setTvVisible(boolean tvIsVisible) {
        this.tvVisible = tvIsVisible;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public EmployeeViewHolder newViewHolder(View view, int viewType) {
        return new EmployeeViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wxsk_selecter_item;
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, final int position) {
        // Text is set only when the index is inside data and the field is non-null; the background
        // and click listener below are set either way.
        if (data.size() > position) {
            if (data.get(position) != null && data.get(position).getEmployeeName() != null)
                holder.nameView.setText(data.get(position).getEmployeeName());
            if (data.get(position) != null && data.get(position).getSalerCode() != null)
                holder.codeView.setText(data.get(position).getSalerCode());
        }
        // Both branches set a background so a recycled row never keeps an old highlight; for
        // example with selectedPosition 2, row 2 is selected and rows 0, 1 and 3 are not.
        if (selectedPosition == position) {
            holder.bgLayout.setBackgroundResource(R.mipmap.wxsk_selecter);
        } else
            holder.bgLayout.setBackgroundResource(R.mipmap.wxsk_unselecter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView codeView;
        private LinearLayout bgLayout;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, itemView);
            nameView = itemView.findViewById(R.id.nameTv);
            codeView = itemView.findViewById(R.id.NoTv);
            bgLayout = itemView.findViewById(R.id.bgLL);
        }
    }
}
