package com.norronor.portal.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.o.f_2;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.MessageDetail;
import com.norronor.portal.bean.MessageDetailList;
import com.norronor.portal.bean.MessageUpdate;
import com.norronor.portal.bean.param.MarketMsgStateUpdateParam;
import com.norronor.portal.bean.param.MessageQueryDetailParam;
import com.norronor.portal.bean.param.MessageUpdateStateParam;
import com.norronor.portal.home.MessageDetailsPresenter;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.myView.SimpleAnimatorListener;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.Collections;
import com.norronor.portal.utils.Strings;
import com.norronor.portal.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.d.d_2;

import e.a.a.o;

import f.a.b0;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one message category as a single list: read messages first, then one hint row, then unread
 * messages. Every unread message shown is then reported back as read.
 */
public class MessageDetailsActivity extends MyBaseActivity<MessageDetailsPresenter, ViewDataBinding> implements d_2, com.scwang.smartrefresh.layout.d.b {

    private XRecyclerView messageRecyclerView;
    private MessageAdapter messageAdapter;
    private TextView hintView;
    private SmartRefreshLayout refreshLayout;

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private static final int FIRST_PAGE = 1;

    /**
     * The title goes under "data" and the category code under "data_1". initData reads the same
     * two keys, so they must stay in step.
     */
    public static void launch(Activity activity, String title, String categoryCode) {
        cn.droidlover.xdroidmvp.p.a.f(activity).A(MessageDetailsActivity.class).y(100).w("data", title)
                .w("data_1", categoryCode).e();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This must come before initData, which reads its extras from getIntent(). Without it, a
        // reused instance would keep the previous title and category.
        setIntent(intent);
        initData(null);
    }

    @Override
    public void initData(Bundle instances) {
        initImmersionBar();
        String title = getIntent().getStringExtra("data");
        categoryCode = getIntent().getStringExtra("data_1");
        new TitleBarUtil(MessageDetailsActivity.this, title);

        messageRecyclerView = findViewById(R.id.rv_cards);

        layoutManager = new LinearLayoutManager(d);
        layoutManager.n3(true);
        messageRecyclerView.setLayoutManager(layoutManager);

        messageAdapter = new MessageAdapter(d,categoryCode);
        messageRecyclerView.setAdapter(messageAdapter);

        // When the layout manager's reported position equals unreadHintPosition, the hint banner
        // slides out. hasAnimated keeps this to once per listener.
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean hasAnimated;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.t2();
                if (firstPosition == unreadHintPosition && !hasAnimated) {
                    hasAnimated = true;
                    // Moves the banner from 0 to its own width to the right. At the end it is set
                    // to GONE, so it no longer takes space or clicks.
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(hintView, View.TRANSLATION_X, 0, hintView.getWidth());
                    translationX.setDuration(500);
                    translationX.addListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            hintView.setVisibility(View.GONE);
                        }
                    });
                    translationX.start();
                }
            }
        });


        hintView = findViewById(R.id.tv_message_hint);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row at unreadHintPosition is the hint row itself, so +1 targets the first
                // unread message.
                moveToPosition(messageRecyclerView, unreadHintPosition + 1);
            }
        });


        refreshLayout = findViewById(R.id.refreshLayout_message_info);
        refreshLayout.n0(this);

        refreshLayout.l0(true);
        refreshLayout.U(this);

        loadMessages();
    }

    String categoryCode;
    LinearLayoutManager layoutManager;

    /**
     * Compares n with the values derived from the first and last attached child views. Only the
     * middle branch records n in pendingScrollPosition and scrollPending.
     */
    private void moveToPosition(RecyclerView mRecyclerView, int n) {

        int firstItem = mRecyclerView.n0(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.n0(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (n <= firstItem) {
            // At n == 0 the target is n, not n - 1, so the position passed never goes below 0.
            if (n != 0) {
                mRecyclerView.w1(n - 1);
            } else {
                mRecyclerView.w1(n);
            }
        } else if (n >= lastItem) {
            // Takes n + 1 only while n is below h() - 1, so the value passed never exceeds h() -
            // 1.
            if (n < messageAdapter.h() - 1) {
                // 如果末尾的下一个位置不是最后一个 , 则向下滚动一个
                mRecyclerView.w1(n + 1);
            } else {
                mRecyclerView.w1(n); // 直接滚动到指定的位置
            }
        } else {
            mRecyclerView.w1(n);
            pendingScrollPosition = n;
            scrollPending = true;
        }
    }

    int pendingScrollPosition;
    boolean scrollPending;


    private List<MessageDetail> unreadMessages = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void markMessagesRead(Context context, List<MessageDetail> unreadMessages) {
        // Nothing is sent when there are no unread messages.
        if (Collections.isEmpty(unreadMessages)) {
            return;
        }
        // For marketRemind, links containing "id" give their "id" query parameter. The values are
        // joined with commas, so links ending ?id=7 and ?id=9 give "7,9".
        if (Strings.isEquals("marketRemind", categoryCode)) {
            String subMessageIds = b0.N2(unreadMessages).f2(messageDetail -> messageDetail.getLinkUrl().contains("id")).y3(messageDetail -> Uri.parse(messageDetail.getLinkUrl()).getQueryParameter("id"))
                    .W6().s0(messageIds -> Strings.list2String(messageIds, ",")).i();
            // The market request goes out only when at least one id was found.
            if (!TextUtils.isEmpty(subMessageIds)) {
                MarketMsgStateUpdateParam stateUpdateParam = new MarketMsgStateUpdateParam();
                stateUpdateParam.setId(subMessageIds);
                stateUpdateParam.setType("5");
                // The response is ignored and errors are only printed. The subscription ends when
                // the activity is destroyed.
                Api.getInstance().updateMarketRemindMsgState(context,stateUpdateParam)
                        .y0(bindUntilEvent(e.h.a.f.a.DESTROY))
                        .h6(baseModel -> {
                        }, Throwable::printStackTrace);
            }
        }
        // All unread message IDs are sent with read status 1, the value showMessageCards treats as
        // read. mOneIdUserInfo is dereferenced here without a null check.
        MessageUpdateStateParam updateStateParam = new MessageUpdateStateParam();
        List<String> messageIds = b0.N2(unreadMessages).y3(MessageDetail::getMessageDetailID).W6().i();
        updateStateParam.setMessageDetailIDList(messageIds);
        updateStateParam.setOperator(MainActivity.mOneIdUserInfo.getRealName());
        updateStateParam.setOperatorID(MainActivity.mOneIdUserInfo.getUserAccountID());
        updateStateParam.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        updateStateParam.setReadStatus(1);
        Api.getInstance().queryMessageUpdateState(context, updateStateParam, new BaseHttpObserver<BaseModel<MessageUpdate>>(context, new o<BaseModel<MessageUpdate>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<MessageUpdate> messageUpdateBaseModel) {
                if (messageUpdateBaseModel != null) {
                    if (messageUpdateBaseModel.getItem() != null) {
                        if (messageUpdateBaseModel.getItem().isSuccess()) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(f_2 exceptionReason) {

            }
        });
    }

    private void loadMessages() {
        MessageQueryDetailParam queryDetailParam = new MessageQueryDetailParam();
        queryDetailParam.setCategoryCode(categoryCode);
        // The user account ID is added only when user info is present.
        if (MainActivity.mOneIdUserInfo != null) {
            queryDetailParam.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        }
        h().loadMessageDetails(queryDetailParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public MessageDetailsPresenter newP() {
        return new MessageDetailsPresenter(d);
    }

    private int pageIndex = FIRST_PAGE;
    /**
     * Index of the hint row, which equals the number of read messages.
     */
    private int unreadHintPosition;

    /**
     * An empty message list leaves the adapter, the hint banner and unreadMessages unchanged.
     */
    public void showMessageCards(MessageDetailList result) {
        refreshLayout.g();
        refreshLayout.N();
        if (Collections.isNotEmpty(result.getMessageList())) {
            ArrayList<MessageDetail> messageDetails = new ArrayList<>();
            ArrayList<MessageDetail> hasReadInfos = new ArrayList<>();
            ArrayList<MessageDetail> unreadInfos = new ArrayList<>();
            // Cleared on each non-empty result, so messages from an earlier load are not reported
            // again.
            unreadMessages.clear();
            for (MessageDetail messageDetail : result.getMessageList()) {
                // Messages whose status is neither "0" nor "1" are dropped from the list.
                if (Strings.isEquals("0", messageDetail.getReadStatus())) {
                    unreadInfos.add(messageDetail);
                    unreadMessages.add(messageDetail);
                }
                if (Strings.isEquals("1", messageDetail.getReadStatus())) {
                    hasReadInfos.add(messageDetail);
                }
            }
            messageDetails.addAll(hasReadInfos);
            // With 5 read and 4 unread: read rows are 0–4, the hint is row 5, unread rows are 6–9,
            // and the size is 10.
            unreadHintPosition = messageDetails.size();
            // The hint row is added only when at least one message is unread.
            if (unreadInfos.size() > 0) {
                MessageDetail hintMessaage = new MessageDetail();
                hintMessaage.setHint(true);
                messageDetails.add(hintMessaage);
            }
            messageDetails.addAll(unreadInfos);

            // Over 99 unread shows "99+", 4 to 99 shows the count, and 0 to 3 hides the banner.
            if (unreadInfos.size() > 99) {
                hintView.setText("99+条新消息");
                animateMessageHintEnter();
            } else if (unreadInfos.size() <= 3) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setText(unreadInfos.size()+"条新消息");
                animateMessageHintEnter();
            }

            messageAdapter.l0(messageDetails);
            messageAdapter.r();

            layoutManager.h3(messageDetails.size() - 1, Integer.MIN_VALUE);

            // Runs after the adapter has the new rows.
            markMessagesRead(d, unreadMessages);
        }
    }

    /**
     * Made VISIBLE first so the slide from its width back to 0 can be seen.
     */
    public void animateMessageHintEnter() {
        hintView.setVisibility(View.VISIBLE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(hintView, View.TRANSLATION_X, hintView.getWidth(), 0);
        translationX.setDuration(300);
        translationX.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        translationX.start();
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        // Resets paging before the next load.
        pageIndex = FIRST_PAGE;
        messageAdapter.b0();
        loadMessages();
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        pageIndex++;
        loadMessages();
    }
}
