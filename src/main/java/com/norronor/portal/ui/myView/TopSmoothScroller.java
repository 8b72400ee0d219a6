/*
 * A RecyclerView smooth scroller that stops the target item at the top of the list rather than
 * just bringing it into view, leaving a 42dp gap above it. The snap preferences pick the start
 * edge, and the vertical distance override shifts that edge down by 42dp.
 */
package com.norronor.portal.ui.myView;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.norronor.portal.utils.MyUtils;

/**
 * @描述: 滚动时将目标item对齐到顶部，并预留42dp的偏移
 */
public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Horizontal or detached layouts get no vertical movement.
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        // Pulling the item's top up by 42dp makes SNAP_TO_START stop it 42dp below the padding.
        // For example, at density 3 with 42dp = 126px, a top of 300 becomes 174, and with start 0
        // dy is -174, so the item stops at 126px.
        int top = layoutManager.getDecoratedTop(view) - params.topMargin-MyUtils.dp2px(42f);
        int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
        int start = layoutManager.getPaddingTop();
        int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();
        return calculateDtToFit(top, bottom, start, end, snapPreference);
    }
}
