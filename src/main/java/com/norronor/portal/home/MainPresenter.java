/*
 * Supplies MainActivity with the data behind the main screen: the menu entries the user may see,
 * the org tree and its full page of children, and the unread message count. Each loading method
 * sends one request through Api. When the parsed response arrives and the view is still attached,
 * it goes to a matching MainActivity method. Only loadVisibleMenu reacts to failure; the other
 * loaders drop failures.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.portal.R;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.OrgTreeModelPage;
import com.norronor.portal.bean.param.MessageUnReadCountParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.MainActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

public class MainPresenter extends BaseActivityPresenter<MainActivity, ViewDataBinding> {
    public MainPresenter(Context context) {
        super(context);
    }

    public void loadVisibleMenu(Login login) {
        // The whole BaseModel, not just its list, goes to showData, so the view gets the response
        // wrapper as well.
        Api.getInstance().getVisibleMenu(context, login, new BaseHttpObserver<BaseModel<List<Jurisdiction.MenuBean>>>(context, new TypeReference<BaseModel<List<Jurisdiction.MenuBean>>>() {
        }) {


            @Override
            public void onSuccess(BaseModel<List<Jurisdiction.MenuBean>> baseModel) {
                if (hasView()) {
                    getView().showData(baseModel);
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    // A failed menu load still ends the work page's refreshing, so the view is not
                    // left in that state.
                    getView().finishWorkPageRefreshing();
                }
            }

        });
    }
    public void loadOrgTree(OrgTreeModel.ParameterBean orgIdList, boolean isFirst) {//获取当前用户权限OrgTree
        Api.getInstance().orgTree(context, new BaseHttpObserver<BaseModel<List<OrgTreeModel>>>(context, new TypeReference<BaseModel<List<OrgTreeModel>>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<List<OrgTreeModel>> baseModel) {
                // Only the list inside the response reaches initOrgTree; the wrapper is dropped.
                if (hasView()) getView().initOrgTree(baseModel.getItem());
            }

            @Override
            public void onFailure(NetError error) {

            }
        }, orgIdList);
    }

    public void loadOrgTreeAllChildren(OrgTreeModel.ParameterBean orgIdList, boolean isPage) {//获取用户权限OrgTreeAllChildren
        Api.getInstance().orgTreeAllChildren(context, new BaseHttpObserver<BaseModel<OrgTreeModelPage>>(context, new TypeReference<BaseModel<OrgTreeModelPage>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<OrgTreeModelPage> item) {
                if (hasView()) {
                    // The poiIDList preference is reset to an empty string on each success while
                    // the view is attached, even when the page is null and the view is not
                    // updated. With no view attached, the stored value stays.
                    SharedPref.getInstance(context).putString(context.getResources().getString(R.string.poiIDList), "");
                    // isPage is captured from the outer call and handed back unchanged together
                    // with the page.
                    if (item.getItem() != null) getView().orgTreeAllChildren(item.getItem(), isPage);
                }
            }

            @Override
            public void onFailure(NetError error) {

            }
        }, orgIdList);
    }

    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }


    /**
     * 获取消息未读总数
     * */
    public void queryUnReadCount(MessageUnReadCountParam param) {
        // Throws ClassCastException if the context is not a MainActivity. The flag is cleared
        // before the request is sent and is not set back here.
        ((MainActivity) context).isInterceptorHandleErrorCode=false;
        // The count comes back as a BaseModel<Integer> and is passed whole to
        // showMessageUnReadCount; a failure leaves the shown count as it was.
        Api.getInstance().queryUnReadMessageCount(this.context, param, new BaseHttpObserver<BaseModel<Integer>>(this.context, new TypeReference<BaseModel<Integer>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<Integer> unReadCount) {
                if (hasView()) {
                    getView().showMessageUnReadCount(unReadCount);
                }
            }

            @Override
            public void onFailure(NetError error) {

            }
        });
    }
}
