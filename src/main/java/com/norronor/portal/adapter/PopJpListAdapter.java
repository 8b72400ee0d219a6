/*
 * Binds a list of CompetitorName to rows of list_item_pop_recview, showing each name in tv1 and a
 * divider under every row but the last. A null list yields zero rows.
 */
package com.norronor.portal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norronor.portal.R;
import com.norronor.portal.bean.CompetitorName;

import java.util.List;

/**
 * The competitor names of JpSwitchPopup, one row each.
 */
public class PopJpListAdapter extends BaseAdapter {

    private List<CompetitorName> data;

    public PopJpListAdapter(List<CompetitorName> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so both tv1 and line are set again on every call.
        View root = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pop_recview, parent, false);
        TextView nameText = root.findViewById(R.id.tv1);
        nameText.setText(data.get(position).getName());
        // No line under the last row.
        root.findViewById(R.id.line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return root;
    }
}
