/*
 * Lists pushed messages for the signed-in user in a RecyclerView under a text watermark. initViews
 * sets up the list and watermark, and initData requests messages and wires load-more.
 * onFragmentResume requests again only when this fragment is the pager's current page. Results
 * enter through showMessages, which replaces the adapter data and sets dataLoaded, while load-more
 * only closes its footer.
 */
package com.norronor.portal.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronor.portal.R;
import com.norronor.portal.adapter.PushingMessageAdapter;
import com.norronor.portal.base.BaseFragment;
import com.norronor.portal.bean.PushingMessage;
import com.norronor.portal.bean.PushingMessageParam;
import com.norronor.portal.home.PushingMessagePresenter;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.myView.WaterMarkBg;
import com.norronor.portal.utils.Strings;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<PushingMessagePresenter>
        implements  View.OnClickListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private PushingMessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
 
    public PushingMessageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initViews() {
        super.initViews();
        setWatermark();
        // Looked up through the activity's view hierarchy, unlike the watermark and refresh
        // layout, which come from this fragment's own view.
        recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PushingMessageAdapter(activity);
        recyclerView.setAdapter(adapter);


    }

    private void setWatermark() {
        List<String> labels = new ArrayList<>();
        String phone = ((MainActivity) activity).getPhone();
        // Keeps only the last four characters of a longer phone: 5551234567 becomes 4567, giving
        // the real name followed by 4567. A phone of four characters or fewer is used whole, and
        // the phone must not be null, since its length is read.
        if (!"".equals(phone) && phone.length() > 4) {
            phone = phone.substring(phone.length() - 4, phone.length());
        }
        labels.add(((MainActivity) activity).getRealName() + phone);
        ImageView ivWaterMark = getView().findViewById(R.id.iv_watermark);
        ivWaterMark.setBackgroundDrawable(new WaterMarkBg(activity, labels, -30, 14));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPushingMessages();
        initRefresh();
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        MainActivity activity = ((MainActivity)getActivity());
        if(activity == null){
            return;
        }
        if(activity.getmViewpager()!=null) {
            // Reads the fragment at the pager's current index from the activity's adapter, so a
            // resume while another page is showing makes no request.
            BaseFragment fragment = activity.getmAdapter().getFragments().get(activity.getmViewpager().getCurrentItem());
            if (fragment instanceof MessageFragment) {
                requestPushingMessages();
            }
        }
    }

    public void requestPushingMessages() {
        // No request is made for an empty account id; mOneIdUserInfo itself must be non-null.
        if (Strings.isNotEmpty(MainActivity.mOneIdUserInfo.getUserAccountID())) {
            PushingMessageParam param = new PushingMessageParam();
            param.setTypeCode("D998");
            param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
            getPresenter().loadPushingMessages(param);
        }
    }

    private void initRefresh() {
        // From this fragment's own view: WorkingFragment's layout has the same id.
        refreshLayout = getView().findViewById(R.id.refreshLayout_work);
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setEnableLoadMore(true);//是否开启上拉加载功能
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public PushingMessagePresenter newP() {
        return new PushingMessagePresenter(activity);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).navigationBarColor(com.norronor.portal.R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Becomes true on the first result and is never reset in this class.
     */
    boolean dataLoaded;

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void showMessages(List<PushingMessage> response) {
        dataLoaded = true;
        // Replaces the whole list content with the response and redraws every row.
        adapter.setData(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Nothing more to load: closes the footer.
        refreshLayout.finishLoadMore();
    }
}
