/*
 * Shows the messages of one category as a list stacked from the bottom, loaded through
 * MessageDetailsPresenter by loadMessages. showMessageCards is the display step: it orders read
 * messages first, then an optional hint row, then unread ones, then sends the unread IDs to the
 * server as read. categoryCode, set in initData, is shared by loadMessages, the adapter and
 * markMessagesRead. unreadHintPosition, set in showMessageCards, is read by the scroll listener
 * and the floating hint's click handler. Pull to refresh clears the adapter before reloading, and
 * load more raises pageIndex before reloading.
 */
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

import cn.droidlover.xdroidmvp.net.NetError;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.alibaba.fastjson.TypeReference;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity extends MyBaseActivity<MessageDetailsPresenter, ViewDataBinding> implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    private XRecyclerView messageRecyclerView;
    private MessageAdapter messageAdapter;
    private TextView hintView;
    private SmartRefreshLayout refreshLayout;

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Page number that pageIndex starts from and returns to on refresh.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * The title goes under "data" and the category code under "data_1", the keys initData reads
     * back; the start uses request code 100.
     */
    public static void launch(Activity activity, String title, String categoryCode) {
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(MessageDetailsActivity.class).withRequestCode(100).withString("data", title)
                .withString("data_1", categoryCode).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent calls in initData read the new title and
        // category rather than the first launch's.
        setIntent(intent);
        // Re-runs the whole setup, so the views, adapter and listeners are rebuilt and the new
        // category is loaded.
        initData(null);
    }

    @Override
    public void initData(Bundle instances) {
        initImmersionBar();
        String title = getIntent().getStringExtra("data");
        categoryCode = getIntent().getStringExtra("data_1");
        new TitleBarUtil(MessageDetailsActivity.this, title);

        messageRecyclerView = findViewById(R.id.rv_cards);

        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end makes a short list sit against the bottom edge, next to the newest
        // (unread) items.
        layoutManager.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(layoutManager);

        messageAdapter = new MessageAdapter(context,categoryCode);
        messageRecyclerView.setAdapter(messageAdapter);

        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Belongs to this listener instance, so the slide-out runs once per listener; each
            // initData call adds a new listener with its own flag.
            boolean hasAnimated;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // unreadHintPosition is the index of the hint row. With 5 read messages the hint
                // sits at index 5, and the hint view slides away once item 5 becomes the first
                // visible item.
                if (firstPosition == unreadHintPosition && !hasAnimated) {
                    hasAnimated = true;
                    // Slides the hint right by its own width over 500 ms, then hides it when the
                    // animation ends.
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
                // The hint row sits at unreadHintPosition, so one past it is the first unread
                // message.
                moveToPosition(messageRecyclerView, unreadHintPosition + 1);
            }
        });


        refreshLayout = findViewById(R.id.refreshLayout_message_info);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        // Runs after categoryCode is read, because the query is built from it.
        loadMessages();
    }

    String categoryCode;
    LinearLayoutManager layoutManager;

    /**
     * Compares n with the adapter positions of the first and last laid-out children. For example,
     * with rows 10 to 20 on screen and 40 items: n = 5 scrolls to 4, n = 25 scrolls to 26, and n =
     * 15 scrolls to 15 and records it as pending.
     */
    private void moveToPosition(RecyclerView mRecyclerView, int n) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (n <= firstItem) {
            if (n != 0) {
                mRecyclerView.smoothScrollToPosition(n - 1);
            } else {
                mRecyclerView.smoothScrollToPosition(n);
            }
        } else if (n >= lastItem) {
            // Takes n + 1 only while n is below getItemCount() - 1, so the value passed never
            // exceeds getItemCount() - 1.
            if (n < messageAdapter.getItemCount() - 1) {
                // 如果末尾的下一个位置不是最后一个 , 则向下滚动一个
                mRecyclerView.smoothScrollToPosition(n + 1);
            } else {
                mRecyclerView.smoothScrollToPosition(n); // 直接滚动到指定的位置
            }
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            pendingScrollPosition = n;
            scrollPending = true;
        }
    }

    int pendingScrollPosition;
    boolean scrollPending;


    /**
     * Refilled by showMessageCards with the messages whose read status is "0", then passed to
     * markMessagesRead.
     */
    private List<MessageDetail> unreadMessages = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void markMessagesRead(Context context, List<MessageDetail> unreadMessages) {
        // An empty list sends no request at all.
        if (Collections.isEmpty(unreadMessages)) {
            return;
        }
        // For marketRemind, links with an "id" query parameter give its value. The values are
        // joined with commas, so links ending ?id=7 and ?id=9 give "7,9".
        if (Strings.isEquals("marketRemind", categoryCode)) {
            String subMessageIds = Observable.fromIterable(unreadMessages).filter(messageDetail -> Uri.parse(messageDetail.getLinkUrl()).getQueryParameter("id") != null).map(messageDetail -> Uri.parse(messageDetail.getLinkUrl()).getQueryParameter("id"))
                    .toList().map(messageIds -> Strings.list2String(messageIds, ",")).blockingGet();
            if (!TextUtils.isEmpty(subMessageIds)) {
                MarketMsgStateUpdateParam stateUpdateParam = new MarketMsgStateUpdateParam();
                stateUpdateParam.setId(subMessageIds);
                stateUpdateParam.setType("5");
                // The subscription is bound to the activity until DESTROY; the response body is
                // ignored and errors are only printed.
                Api.getInstance().updateMarketRemindMsgState(context,stateUpdateParam)
                        .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .subscribe(baseModel -> {
                        }, Throwable::printStackTrace);
            }
        }
        // All unread message IDs are sent with read status 1, the value showMessageCards treats as
        // read. The operator and user account are added only when user info is present.
        MessageUpdateStateParam updateStateParam = new MessageUpdateStateParam();
        // IDs are collected in list order; blockingGet returns at once because the source is an
        // in-memory list.
        List<String> messageIds = Observable.fromIterable(unreadMessages).map(MessageDetail::getMessageDetailID).toList().blockingGet();
        updateStateParam.setMessageDetailIDList(messageIds);
        if (MainActivity.mOneIdUserInfo != null) {
            updateStateParam.setOperator(MainActivity.mOneIdUserInfo.getRealName());
            updateStateParam.setOperatorID(MainActivity.mOneIdUserInfo.getUserAccountID());
            updateStateParam.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        }
        updateStateParam.setReadStatus(1);
        Api.getInstance().queryMessageUpdateState(context, updateStateParam, new BaseHttpObserver<BaseModel<MessageUpdate>>(context, new TypeReference<BaseModel<MessageUpdate>>() {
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
            public void onFailure(NetError exceptionReason) {

            }
        });
    }

    /**
     * Builds the query from categoryCode and, only when user info is present, the account ID; the
     * presenter performs the request.
     */
    private void loadMessages() {
        MessageQueryDetailParam queryDetailParam = new MessageQueryDetailParam();
        queryDetailParam.setCategoryCode(categoryCode);
        if (MainActivity.mOneIdUserInfo != null) {
            queryDetailParam.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        }
        getP().loadMessageDetails(queryDetailParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public MessageDetailsPresenter newP() {
        return new MessageDetailsPresenter(context);
    }

    /**
     * Reset to FIRST_PAGE in onRefresh and raised by one in onLoadMore.
     */
    private int pageIndex = FIRST_PAGE;
    private int unreadHintPosition;

    /**
     * Both the refresh and load-more indicators are finished first, so they stop even when the
     * result list is empty. Messages whose status is neither "0" nor "1" are dropped. With 4 read
     * and 2 unread messages, the list becomes [r, r, r, r, hint, u, u] and unreadHintPosition is
     * 4.
     */
    public void showMessageCards(MessageDetailList result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (Collections.isNotEmpty(result.getMessageList())) {
            ArrayList<MessageDetail> messageDetails = new ArrayList<>();
            ArrayList<MessageDetail> hasReadInfos = new ArrayList<>();
            ArrayList<MessageDetail> unreadInfos = new ArrayList<>();
            // Cleared only when the result has messages, so an empty result leaves the previous
            // unread list in place.
            unreadMessages.clear();
            for (MessageDetail messageDetail : result.getMessageList()) {
                if (Strings.isEquals("0", messageDetail.getReadStatus())) {
                    unreadInfos.add(messageDetail);
                    unreadMessages.add(messageDetail);
                }
                if (Strings.isEquals("1", messageDetail.getReadStatus())) {
                    hasReadInfos.add(messageDetail);
                }
            }
            messageDetails.addAll(hasReadInfos);
            // Taken before the hint row is added, so it equals the hint row's index. With no
            // unread messages, no hint row is added and the value is one past the last item.
            unreadHintPosition = messageDetails.size();
            if (unreadInfos.size() > 0) {
                MessageDetail hintMessaage = new MessageDetail();
                hintMessaage.setHint(true);
                messageDetails.add(hintMessaage);
            }
            messageDetails.addAll(unreadInfos);

            // More than 99 unread shows "99+"; 0 to 3 unread hides the hint; 4 to 99 shows the
            // count, so 12 unread gives "12条新消息" and slides the hint in.
            if (unreadInfos.size() > 99) {
                hintView.setText("99+条新消息");
                animateMessageHintEnter();
            } else if (unreadInfos.size() <= 3) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setText(unreadInfos.size()+"条新消息");
                animateMessageHintEnter();
            }

            messageAdapter.setData(messageDetails);
            messageAdapter.notifyDataSetChanged();

            // Jumps to the last item, which is the newest unread message, or the last read one
            // when none are unread.
            layoutManager.scrollToPositionWithOffset(messageDetails.size() - 1, Integer.MIN_VALUE);

            // Runs after the list is shown, so the cards already displayed keep their local "0"
            // status until the next load.
            markMessagesRead(context, unreadMessages);
        }
    }

    /**
     * Makes the hint visible and slides it from one width to the right back to 0 over 300 ms; if
     * the view has not been measured its width is 0 and no movement shows.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = FIRST_PAGE;
        messageAdapter.clearData();
        loadMessages();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadMessages();
    }
}
