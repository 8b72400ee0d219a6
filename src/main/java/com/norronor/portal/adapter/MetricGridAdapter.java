/*
 * Fills grid cells from parallel title and subtitle lists, inflating a new cell on every getView
 * call instead of reusing convertView.
 */
package com.norronor.portal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronor.portal.R;
import com.norronor.portal.utils.Strings;

import java.util.List;

public class MetricGridAdapter extends BaseAdapter {

    /**
     * Titles and subtitles are read at the same position.
     */
    private List<String> titles;
    private List<String> subtitles;

    public MetricGridAdapter(List<String> titleList, List<String> subtitleList) {
        titles = titleList;
        subtitles = subtitleList;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so subtitles needs at least as many entries for get
        // to succeed.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cell is inflated with no parent root, so the root attributes of the layout are not
        // applied against the grid.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview3_griditem, null);

        TextView titleText = root.findViewById(R.id.list_item_home_fragment_listview3_griditem_tv1);
        TextView subtitleText = root.findViewById(R.id.list_item_home_fragment_listview3_griditem_tv2);
        ImageView elevatorImageView = root.findViewById(R.id.list_item_home_fragment_listview3_griditem_iv1);

        // An empty title shows "--"; the elevator image stays hidden in both branches.
        if (Strings.isEmpty(titles.get(position))) {
            titleText.setText("--");
            elevatorImageView.setVisibility(View.GONE);
        } else {
            titleText.setText(titles.get(position));
            elevatorImageView.setVisibility(View.GONE);
        }
        subtitleText.setText(subtitles.get(position));
        // Only the fifth cell (position 4) gets the fountcolor8 title color; every other position
        // uses fountcolor1.
        if(position == 4){
            titleText.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.fountcolor8));
        }else{
            titleText.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.fountcolor1));
        }
        return root;
    }
}
