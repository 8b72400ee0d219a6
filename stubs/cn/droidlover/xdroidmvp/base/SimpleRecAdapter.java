// Stand-in for XDroidMvp's SimpleRecAdapter (the library is not served): a RecyclerAdapter whose
// rows are inflated from getLayoutId and wrapped by newViewHolder.
package cn.droidlover.xdroidmvp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view, viewType);
    }

    public abstract F newViewHolder(View itemView, int viewType);

    public abstract int getLayoutId();
}
