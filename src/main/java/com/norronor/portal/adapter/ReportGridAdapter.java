/*
 * Fills report grid cells from four parallel lists, indexed by the same position: first, second
 * and third lines plus progress values. updateData swaps all four lists and refreshes the grid.
 * setLoading only sets a flag that the next getView reads. Each cell is inflated fresh, and its
 * first line shows a loading image, a "--" placeholder, or a mask driven by a stored eye setting.
 */
package com.norronor.portal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.portal.R;
import com.norronor.portal.ui.myView.HorProBar;
import com.norronor.portal.utils.Strings;

import java.util.List;

public class ReportGridAdapter extends BaseAdapter {

    /**
     * When true, getView shows the loading image and blanks the first line instead of showing its
     * value.
     */
    private boolean loading;
    private List<String> firstLines;
    private List<String> secondLines;
    private List<String> thirdLines;
    private List<Integer> progressList;
    private boolean flagState;

    public ReportGridAdapter(List<String> firstLines, List<String> secondLines, List<String> thirdLines, List<Integer> progressList) {
        this.firstLines = firstLines;
        this.secondLines = secondLines;
        this.thirdLines = thirdLines;
        this.progressList = progressList;
    }
    public void updateData(List<String> firstLines, List<String> secondLines, List<String> thirdLines, List<Integer> progressList, boolean flag) {
        this.firstLines = firstLines;
        this.secondLines = secondLines;
        this.thirdLines = thirdLines;
        this.progressList = progressList;
        this.flagState = flag;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows firstLines, so the other three lists need at least as many entries.
        return firstLines == null ?0 : firstLines.size();
    }

    @Override
    public Object getItem(int position) {
        return firstLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview2_griditem, null);

        TextView firstLineText = root.findViewById(R.id.list_item_home_fragment_listview2_griditem_tv1);
        ImageView loadingImage = root.findViewById(R.id.list_item_home_fragment_listview2_griditem_iv1);
        TextView secondLineText = root.findViewById(R.id.list_item_home_fragment_listview2_griditem_tv2);
        TextView thirdLineText = root.findViewById(R.id.list_item_home_fragment_listview2_griditem_tv3);
        HorProBar progressBar = root.findViewById(R.id.list_item_home_fragment_listview2_griditem_progressView_horizontal);

        // setCellBackground reads each list at this position, so all three lists must be non-null
        // here.
        setCellBackground(position, parent, firstLineText, firstLines);
        setCellBackground(position, parent, secondLineText, secondLines);
        setCellBackground(position, parent, thirdLineText, thirdLines);

        if (loading) {
            loadingImage.setVisibility(View.VISIBLE);
            firstLineText.setText("");
        } else {
            loadingImage.setVisibility(View.GONE);
            if (Strings.isEmpty(firstLines.get(position))) {
                firstLineText.setText("--");
            } else {
               firstLineText.setText(firstLines.get(position));
            }
        }
        // Values are masked while the "eye" toggle is closed
        boolean isEyeOpen = SharedPref.getInstance(root.getContext()).getBoolean("eye_status_business_report", true);
        if (!isEyeOpen) {
            firstLineText.setText("***");
        }
        secondLineText.setText(secondLines.get(position));
        thirdLineText.setText(thirdLines.get(position));
        // The progress value and gradient colors are set, but the bar and the third line are then
        // hidden, which leaves two visible text lines per cell.
        progressBar.setCurrentProgress(progressList.get(position));
        progressBar.setColors(new int[]{ContextCompat.getColor(parent.getContext(), R.color.startBlue), ContextCompat.getColor(parent.getContext(), R.color.endBlue)});

        progressBar.setVisibility(View.GONE);
        thirdLineText.setVisibility(View.GONE);
        return root;
    }

    public void setCellBackground(int position, ViewGroup parent, TextView cellText, List<String> lines) {
        // Null is checked before trim, so null and whitespace-only entries both reach the else
        // branch; either way the cell gets the transparent color.
        if (lines.get(position) != null && !"".equals(lines.get(position).trim())) {
            cellText.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent));
        } else {
            cellText.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent));
        }
    }

    /**
     * This does not call notifyDataSetChanged, so the new state shows only after the grid is
     * refreshed.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
