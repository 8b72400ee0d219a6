/*
 * Loads push messages for MessageFragment. loadPushingMessages sends the parameters and passes the
 * returned list to showMessages while the fragment is still attached.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.PushingMessage;
import com.norronor.portal.bean.PushingMessageParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.fragment.MessageFragment;
import com.norronor.portal.utils.Collections;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

public class PushingMessagePresenter extends BaseActivityPresenter<MessageFragment, ViewDataBinding> {
    public PushingMessagePresenter(Context context) {
        super(context);
    }


    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }

    /**
     * 获取推送消息
     */
    public void loadPushingMessages(PushingMessageParam params) {
        Api.getInstance().queryPushingMessage(context, params, new BaseHttpObserver<BaseModel<List<PushingMessage>>>(context, new TypeReference<BaseModel<List<PushingMessage>>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<List<PushingMessage>> baseModel) {
                if (!hasView()) return;
                // Collections here is the app's own utility class, not java.util.Collections. A
                // null model, or a null or empty list, skips showMessages, so the fragment keeps
                // what it showed before.
                if (baseModel != null && Collections.isNotEmpty(baseModel.getItem())) {
                    getView().showMessages(baseModel.getItem());
                }

            }

            // Failures are ignored, so the fragment gets no signal that the load ended.
            @Override
            public void onFailure(NetError error) {

            }
        });
    }
}
