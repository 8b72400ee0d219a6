/*
 * Binds competitor room-price rows into a list, each showing a room name, old and new prices with
 * a ¥ prefix, and a colored price gap. The constructor fixes the list once. getView recycles rows
 * through a holder kept in the view tag. It restyles the background and the gap on every bind, so
 * styling follows the current position rather than whatever the recycled view last showed.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronor.portal.R;
import com.norronor.portal.bean.CompetitorGoods;
import com.norronor.portal.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitorAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<CompetitorGoods.DataBean> dataList;
    private Context context;


    public CompetitorAdapter(List<CompetitorGoods.DataBean> dataList, Context context) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // A null list is replaced by five blank entries, so the list shows five placeholder rows;
        // their null room names make getView skip all text for them.
        if(dataList == null){
            dataList = new ArrayList<CompetitorGoods.DataBean>();
            dataList.add(new CompetitorGoods.DataBean());
            dataList.add(new CompetitorGoods.DataBean());
            dataList.add(new CompetitorGoods.DataBean());
            dataList.add(new CompetitorGoods.DataBean());
            dataList.add(new CompetitorGoods.DataBean());
        }
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        // The constructor never stores null, so in practice the count is the list size, e.g. 5 for
        // the placeholder list.
        return dataList == null ?0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompetitorViewHolder viewHolder;
        // A fresh row is inflated without a parent and its five views are cached in the holder
        // tag; recycled rows reuse that tag instead of looking the views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_home_fragment_listview4_listitem2, null,false);
            viewHolder = new CompetitorViewHolder();
            viewHolder.bgLayout = convertView.findViewById(R.id.bgll);
            viewHolder.fxText = convertView.findViewById(R.id.fx_tv);
            viewHolder.oldText = convertView.findViewById(R.id.old_tv);
            viewHolder.newText = convertView.findViewById(R.id.new_tv);
            viewHolder.jcText = convertView.findViewById(R.id.jc_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompetitorViewHolder) convertView.getTag();
        }
        // Both branches are needed because recycled rows keep their old background: positions 0,
        // 2, 4 get the rounded drawable, while 1, 3 become transparent.
        if (position % 2 == 0) {
            viewHolder.bgLayout.setBackgroundResource(R.drawable.home_rounded_rectangle_shape8_1);
        }else {
            viewHolder.bgLayout.setBackgroundResource(R.color.transparent);
        }
        if(dataList.get(position) != null && dataList.get(position).getRoomName() != null) {
            viewHolder.fxText.setText(MyUtils.getNullString(dataList.get(position).getRoomName()));
            viewHolder.oldText.setText("¥" + MyUtils.getWsjString(dataList.get(position).getOlderPrice()));
            viewHolder.newText.setText("¥" + MyUtils.getWsjString(dataList.get(position).getNewPrice()));

            // The sign of the gap picks the prefix and color, while Math.abs drops the minus sign:
            // a gap of 12 shows +¥12 and a gap of −30 shows -¥30.
            if(dataList.get(position).getDisparity() != null) {
                if (dataList.get(position).getDisparity() > 0) {
                    viewHolder.jcText.setText("+¥" + Math.abs(dataList.get(position).getDisparity()));
                    viewHolder.jcText.setTextColor(ContextCompat.getColor(context, R.color.fountcolor14));
                }
                if (dataList.get(position).getDisparity() < 0) {
                    viewHolder.jcText.setText("-¥" + Math.abs(dataList.get(position).getDisparity()));
                    viewHolder.jcText.setTextColor(ContextCompat.getColor(context, R.color.fountcolor8));
                }
                // A zero gap shows a fixed label, except for rank number 4, which shows a dash;
                // both cases use the same color.
                if (dataList.get(position).getDisparity() == 0 && dataList.get(position).getRankNumber() != 4) {
                    viewHolder.jcText.setText("持平");
                    viewHolder.jcText.setTextColor(ContextCompat.getColor(context, R.color.fountcolor9));
                }

                if (dataList.get(position).getDisparity() == 0 && dataList.get(position).getRankNumber() == 4) {
                    viewHolder.jcText.setText("-");
                    viewHolder.jcText.setTextColor(ContextCompat.getColor(context, R.color.fountcolor9));
                }
            }
        }


        return convertView;
    }

    public class CompetitorViewHolder{
        private LinearLayout bgLayout;
        private TextView fxText,oldText,newText,jcText;
    }
}
