/*
 * Fetches the details of one message for MessageDetailsActivity. loadMessageDetails posts the
 * query parameter. When the response is parsed, its MessageDetailList goes to showMessageCards; on
 * failure, the view's refresh and load-more states are ended.
 */
package com.norronor.portal.home;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.MessageDetailList;
import com.norronor.portal.bean.param.MessageQueryDetailParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.MessageDetailsActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class MessageDetailsPresenter extends BaseActivityPresenter<MessageDetailsActivity, ViewDataBinding> {
    /**
     * Takes an Activity rather than a plain Context, but passes it to the same base constructor as
     * the other presenters.
     */
    public MessageDetailsPresenter(Activity context) {
        super(context);
    }


    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }

    /**
     * 获取消息详情
     */
    public void loadMessageDetails(MessageQueryDetailParam param) {
        Api.getInstance().queryMessageDetails(context, param, new BaseHttpObserver<BaseModel<MessageDetailList>>(context, new TypeReference<BaseModel<MessageDetailList>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<MessageDetailList> messageDetailListBaseModel) {
                // A detached view stops the callback first. A null item then leaves the cards
                // untouched, so such a response neither clears nor adds cards.
                if (!hasView()) return;
                if (messageDetailListBaseModel.getItem() != null)
                    getView().showMessageCards(messageDetailListBaseModel.getItem());
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    // On failure, finishRefresh() and then finishLoadMore() are called on the
                    // refresh layout. These are the only refresh-layout calls this presenter makes.
                    getView().getRefreshLayout().finishRefresh();
                    getView().getRefreshLayout().finishLoadMore();
                }
            }
        });
    }
}
