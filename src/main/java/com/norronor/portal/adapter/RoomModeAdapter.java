/*
 * ListView adapter for current room counts per room type: rows with a room type name show
 * "name（count）" plus on-sale and booking counts, each masked or blanked by formatValue according
 * to a stored visibility flag and the loading state; rows without a name only get a rounded
 * background.
 */
package com.norronor.portal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.portal.R;
import com.norronor.portal.bean.GetHomepageCurrentRoomMode;
import com.norronor.portal.utils.Strings;

import java.util.List;

public class RoomModeAdapter extends BaseAdapter {

    /**
     * Read on every getView; setLoading changes it without refreshing, so the list must be
     * notified to redraw.
     */
    private boolean loading;
    private List<GetHomepageCurrentRoomMode.DataBean> dataList;

    public RoomModeAdapter(List<GetHomepageCurrentRoomMode.DataBean> datas) {
        this.dataList = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a position.
        return dataList == null ? 0 : dataList.size();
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
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // Row views are reused: the holder is stored as the view's tag on first inflate and read
        // back afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview1_listitem, null);
            viewHolder = new ViewHolder();
            viewHolder.titleText = convertView.findViewById(R.id.list_item_home_fragment_listview1_listitem_tv1);
            viewHolder.sellText = convertView.findViewById(R.id.list_item_home_fragment_listview1_listitem_tv2);
            viewHolder.bookText = convertView.findViewById(R.id.list_item_home_fragment_listview1_listitem_tv3);
            viewHolder.sellIcon = convertView.findViewById(R.id.list_item_home_fragment_listview1_listitem_iv2);
            viewHolder.bookIcon = convertView.findViewById(R.id.list_item_home_fragment_listview1_listitem_iv3);
            viewHolder.container = convertView.findViewById(R.id.bgll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows whose name is null or empty only get the rounded shape background; their text views
        // are not set here.
        if (dataList.get(position) != null && dataList.get(position).getRoomTypeName() != null && !"".equals(dataList.get(position).getRoomTypeName())) {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent));
            viewHolder.titleText.setText(String.format("%s（%d）", dataList.get(position).getRoomTypeName(), dataList.get(position).getRoomCount()));
            // Both flags default to true, so counts are shown until a stored value turns them off.
            boolean bookEyeStatus = SharedPref.getInstance(convertView.getContext()).getBoolean("eye_status_live_roomstatus_booking", true);
            boolean sellEyeStatus = SharedPref.getInstance(convertView.getContext()).getBoolean("eye_status_live_roomstatus_sell", true);
            // Concatenating with "" turns the counts into strings before formatValue sees them.
            String sellValue = dataList.get(position).getOnSaleCount() + "";
            String bookValue = dataList.get(position).getRevBkingRmCount() + "";
            viewHolder.sellText.setText(formatValue(sellEyeStatus, sellValue, loading));
            viewHolder.bookText.setText(formatValue(bookEyeStatus, bookValue, loading));
            // Icons are visible only while loading, when formatValue returns empty text.
            viewHolder.sellIcon.setVisibility(loading ? View.VISIBLE : View.GONE);
            viewHolder.bookIcon.setVisibility(loading? View.VISIBLE : View.GONE);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.home_rounded_rectangle_shape8);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView titleText;
        private TextView sellText;
        private TextView bookText;
        private ImageView sellIcon;
        private ImageView bookIcon;
        private LinearLayout container;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Checks in fixed order: loading gives "", a closed eye gives "***", an empty value gives
     * "--", otherwise the value itself; for example eye open, not loading and "12" give "12",
     * while loading with eye closed still gives "".
     */
    public String formatValue(boolean eyeOpen, String valueStr, boolean showLoading) {
        if (showLoading) return "";
        if (!eyeOpen) return "***";
        if (Strings.isEmpty(valueStr)) {
            return "--";
        } else {
            return valueStr;
        }
    }
}
