/*
 * Shows a list of child modules in a pull-to-refresh view, with a watermark of the user's name and
 * phone suffix behind it. initData builds the watermark, finds the views and only then attaches
 * the adapter, since the adapter needs the list view. Data can arrive through setData before the
 * adapter exists, so the list is cached and replayed by initAdapter. The static MainActivity flags
 * workingFragmentOK and showDataok coordinate this with the activity, and a pull asks the activity
 * to reload.
 */
package com.norronor.portal.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.norronor.portal.R;
import com.norronor.portal.adapter.ModuleGroupAdapter;
import com.norronor.portal.base.BaseFragment;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.home.FragmentPresenter;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.myView.WaterMarkBg;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的办公
 */

public class WorkingFragment extends BaseFragment<FragmentPresenter> implements OnRefreshListener {
    /**
     * Stays null until initAdapter runs, so updateAdapter quietly does nothing before then.
     */
    private ModuleGroupAdapter adapter;
    private XRecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Last list given to setData, kept so initAdapter and reloadData can push it again.
     */
    private List<Jurisdiction.MenuBean.ChildModuleListBean> childModules;
    /**
     * Cleared by the first setData; while true, initAdapter has no cached list to replay.
     */
    private boolean firstLoad = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        initWatermark();//添加水印
        initViews();
        initAdapter();
    }

    // 添加水印
    private void initWatermark() {
        List<String> stringList = new ArrayList<>();
        // Only the last four characters of a phone longer than four are shown; for example,
        // "5551234567" becomes "4567". An empty phone adds nothing after the name.
        String phone = ((MainActivity) activity).getPhone();
        if (!"".equals(phone)) {
            if (phone.length() > 4) {
                phone = phone.substring(phone.length() - 4, phone.length());
            }
        }
        stringList.add(((MainActivity) activity).getRealName() + phone);//姓名 加手机号
        // Needs the fragment's view to exist already, as do initViews' lookups.
        ImageView iv_watermark = getView().findViewById(R.id.iv_watermark);
        iv_watermark.setBackgroundDrawable(new WaterMarkBg(activity, stringList, -30, 14));

    }


    private void initAdapter() {
        adapter = new ModuleGroupAdapter(activity);
        //设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Raised before the check so any later setData updates the adapter directly.
        MainActivity.workingFragmentOK = true;
        // Replays a list that arrived before the adapter was built, if the activity also reports
        // its data as shown.
        if (MainActivity.showDataok && !firstLoad) {
            setData(childModules);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @SuppressLint("WrongConstant")
    public void initViews() {
        recyclerView = getView().findViewById(R.id.working_frag_recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout_work);
        // The refresh view is configured once here, with this fragment as its refresh listener;
        // later calls only end its refresh through finishRefresh.
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }


    public void setData(List<Jurisdiction.MenuBean.ChildModuleListBean> item) {
        // Each delivery ends a running pull-to-refresh, whether or not the adapter is ready.
        finishRefresh();
        childModules = item;
        firstLoad = false;
        // Before initAdapter the list is only cached; initAdapter applies it later.
        if (MainActivity.workingFragmentOK) {
            updateAdapter(item);
        }

    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void reloadData() {
        // Nothing happens until setData has stored a list at least once.
        if (childModules != null) {
            updateAdapter(childModules);
        }

    }

    public void updateAdapter(List<Jurisdiction.MenuBean.ChildModuleListBean> childModuleList) {
        if (adapter != null) {
            adapter.setData(childModuleList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_working;
    }

    @Override
    public FragmentPresenter newP() {
        return new FragmentPresenter(activity);
    }

    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MainActivity activtiy = (MainActivity) getActivity();
        // The reload is left to the activity; the refresh indicator stays until setData or
        // finishRefresh ends it.
        if(activtiy != null) activtiy.loadWorkingFragmentData();
    }
}
