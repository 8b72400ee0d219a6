/*
 * Shows module names as selectable tabs: one index is drawn as selected, and a visibility flag
 * switches between two color schemes. Both setters only store values, so the caller must refresh
 * the adapter before the change appears. Clicks are forwarded together with the module at the
 * bound position.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.norronor.portal.R;
import com.norronor.portal.bean.Jurisdiction;

public class ModuleSelectorAdapter extends SimpleRecAdapter<Jurisdiction.MenuBean.ChildModuleListBean, ModuleSelectorAdapter.ModuleSelectorViewHolder> {

    /**
     * This defaults to 0, so the first module appears selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    /**
     * When true, unselected names use fountcolor1 and the selected tab uses shape2; when false,
     * all names are white and the selected tab uses shape3.
     */
    private boolean tvIsVisible = true;

    public boolean isTvVisible() {
        return tvIsVisible;
    }

    public void setTvVisible(boolean tvIsVisible) {
        this.tvIsVisible = tvIsVisible;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ModuleSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public ModuleSelectorViewHolder newViewHolder(View convertView, int type) {
        return new ModuleSelectorViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_home_fragment_selecter;
    }

    @Override
    public void onBindViewHolder(final ModuleSelectorViewHolder holder, final int position) {
        holder.nameText.setText(data.get(position).getModuleName());
        // Every branch sets both the text color and the background, so a recycled holder never
        // keeps its previous selection styling.
        if (selectedIndex == position) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
            if (tvIsVisible) {
                holder.nameText.setBackgroundResource(R.drawable.home_rounded_rectangle_shape2);
            }else{
                holder.nameText.setBackgroundResource(R.drawable.home_rounded_rectangle_shape3);
            }
        } else {
            if(tvIsVisible){
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.fountcolor1));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            holder.nameText.setBackgroundResource(R.color.transparent);
        }
        // The position is captured when bound, and the listener is only called when getRecItemClick() is not
        // null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, data.get(position),0, holder);
                }
            }
        });

    }



    public class ModuleSelectorViewHolder extends RecyclerView.ViewHolder {


        private TextView nameText;
        public ModuleSelectorViewHolder(View itemView) {
            super(itemView);
            // The holder is bound by KnifeKit and then looks up the name view directly with
            // findViewById.
            cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, itemView);
            nameText = itemView.findViewById(R.id.itemSelecterTv);
        }
    }
}
