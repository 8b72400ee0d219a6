// Stand-in for XRecyclerView's RecyclerItemCallback (the library is not served): what a list row
// reports when it is tapped.
package cn.droidlover.xrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemCallback<T, F extends RecyclerView.ViewHolder> {

    /**
     * tag tells apart several tap targets of one row; holder is the tapped row.
     */
    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
