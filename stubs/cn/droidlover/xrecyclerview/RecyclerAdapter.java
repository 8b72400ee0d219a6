// Stand-in for XRecyclerView's RecyclerAdapter (the library is not served): a RecyclerView adapter
// over a list of items, with the item-tap callback its rows report to.
package cn.droidlover.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    protected List<T> data = new ArrayList<>();
    private RecyclerItemCallback<T, F> recItemClick;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the items with a copy of list (none when list is null) and redraws.
     */
    public void setData(List<T> list) {
        List<T> items = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the items of list and redraws.
     */
    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            data.addAll(new ArrayList<T>(list));
            notifyDataSetChanged();
        }
    }

    public List<T> getDataSource() {
        return data;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
