package com.norronor.portal.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.h0;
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
import com.gyf.immersionbar.j_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists pushed messages for the logged-in account over a watermark built from the real name and
 * the phone's last digits.
 */
public class MessageFragment extends BaseFragment<PushingMessagePresenter>
        implements  View.OnClickListener, b {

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
        recyclerView = F0.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(F0);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PushingMessageAdapter(F0);
        recyclerView.setAdapter(adapter);


    }

    private void setWatermark() {
        List<String> labels = new ArrayList<>();
        String phone = ((MainActivity) F0).getPhone();
        // Phones longer than four characters are cut to their last four, for example "13800001234"
        // becomes "1234". Shorter values are used whole. getPhone must not return null.
        if (!"".equals(phone) && phone.length() > 4) {
            phone = phone.substring(phone.length() - 4, phone.length());
        }
        labels.add(((MainActivity) F0).getRealName() + phone);
        ImageView ivWaterMark = e0().findViewById(R.id.iv_watermark);
        ivWaterMark.setBackgroundDrawable(new WaterMarkBg(F0, labels, -30, 14));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPushingMessages();
        initRefresh();
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        MainActivity activity = ((MainActivity)u());
        if(activity == null){
            return;
        }
        // Reloads only when this fragment is the ViewPager's current page, so resumes of
        // off-screen pages send no request.
        if(activity.getmViewpager()!=null) {
            BaseFragment fragment = (BaseFragment) activity.getmAdapter().d().get(activity.getmViewpager().getCurrentItem());
            if (fragment instanceof MessageFragment) {
                requestPushingMessages();
            }
        }
    }

    public void requestPushingMessages() {
        // Skips the request when the account id is empty. MainActivity.mOneIdUserInfo itself must
        // be non-null.
        if (Strings.isNotEmpty(MainActivity.mOneIdUserInfo.getUserAccountID())) {
            PushingMessageParam param = new PushingMessageParam();
            param.setTypeCode("D998");
            param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
            w2().s(param);
        }
    }

    private void initRefresh() {
        refreshLayout = F0.findViewById(R.id.refreshLayout_work);
        refreshLayout.w(1.8f);
        refreshLayout.l0(true);//是否开启上拉加载功能
        refreshLayout.U(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public PushingMessagePresenter newP() {
        return new PushingMessagePresenter(F0);
    }

    @Override
    public void initImmersionBar() {
        j_2.F2(this).c2(false).U0(false).Y0(com.norronor.portal.R.color.white).e2(true).k1(true).H0();
    }

    @Override
    public void onClick(View view) {

    }

    boolean dataLoaded;

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void showMessages(List<PushingMessage> response) {
        // dataLoaded is set on the first response and is never reset.
        dataLoaded = true;
        adapter.containsAllItems(response);
        adapter.r();
    }

    @Override
    public void onLoadMore(@h0 com.scwang.smartrefresh.layout.b.j_2 refreshLayout) {

    }
}
