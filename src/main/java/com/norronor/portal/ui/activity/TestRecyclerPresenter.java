/*
 * Fills a test screen's XRecyclerView with fixed titled items: bindView finds the list in the
 * hosting activity, gives it a vertical LinearLayoutManager and a BindingListAdapter, then appends
 * TitledItemPresenter entries that each hold this presenter.
 */
package com.norronor.portal.ui.activity;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.norronor.portal.R;
import com.norronor.portal.adapter.BindingListAdapter;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.TitledItemPresenter;

import java.util.ArrayList;
import java.util.List;

public class TestRecyclerPresenter extends BaseActivityPresenter {

    public TestRecyclerPresenter(Context context) {
        super(context);
    }


    @Override
    public void bindView(ViewDataBinding viewDataBinding) {
        // The context must be a TestActivity, because it is cast before the lookup; the binding
        // argument is not used.
        XRecyclerView recyclerView = ((TestActivity)context).findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BindingListAdapter simpleAdapter = new BindingListAdapter(context);
        recyclerView.setAdapter(simpleAdapter);

        TitledItemPresenter itemPresenter = new TitledItemPresenter(this,"aaaa");
        TitledItemPresenter itemPresenter1 = new TitledItemPresenter(this,"bbb");
        TitledItemPresenter itemPresenter2 = new TitledItemPresenter(this,"ccc");

        List<TitledItemPresenter> models = new ArrayList<>();
        models.add(itemPresenter);
        models.add(itemPresenter1);
        models.add(itemPresenter2);
        // The first presenter is added again, so the list holds four entries with the same object
        // first and last.
        models.add(itemPresenter);
       simpleAdapter.appendAllItems(models);
       simpleAdapter.notifyDataSetChanged();
    }
}
