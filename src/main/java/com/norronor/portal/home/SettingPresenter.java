/*
 * Serves MineFragment's settings actions: checking for a new version, logging out, and fetching a
 * configured URL by type. Every call into the fragment is guarded by hasView(), so a detached
 * fragment receives nothing.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.NewVersionModel;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.fragment.MineFragment;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class SettingPresenter extends BaseActivityPresenter<MineFragment, ViewDataBinding> {
    public SettingPresenter(Context context) {
        super(context);
    }


    /**
     * The Api call receives the context argument, while the observer is built with the presenter's
     * own context field.
     */
    public void checkNewVersion(Login versionId, Context  context) {
        Api.getInstance().newVersion(context,new BaseHttpObserver<BaseModel<NewVersionModel>>(this.context, new TypeReference<BaseModel<NewVersionModel>>() {
        }) {


            @Override
            public void onSuccess(BaseModel<NewVersionModel> baseModel) {
                // The NewVersionModel item goes to showVersionUpdate as it is; failures show
                // nothing.
                if (hasView())getView().showVersionUpdate(baseModel.getItem());
            }

            @Override
            public void onFailure(NetError error) {

            }
        }, versionId);
    }

    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }


    public void logOut(Login login) {/**退出登录*/
        Api.getInstance().appLogOut(context, login, new BaseHttpObserver<BaseModel>(context, new TypeReference<BaseModel>() {
        }) {
            @Override
            public void onSuccess(BaseModel myBaseModel) {
            }

            @Override
            public void onFailure(NetError error) {
            }

        });
        // The redirect runs right after the logout request is issued, without waiting for its
        // response. Both callbacks are empty, so the user is sent to login whether or not the
        // server call succeeds.
        if (hasView())getView().redirectToLogin();
    }

    public void fetchUrl(GetUrl urlParam) {
        Api.getInstance().getUrl(context, urlParam, new BaseHttpObserver<BaseModel<GetUrl>>(context, new TypeReference<BaseModel<GetUrl>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<GetUrl> baseModel) {
                if (hasView()) {
                    // urlParam is captured by the callback, so its typeNum reaches the view on
                    // success together with the item, and on failure by itself through onTypeNum.
                    getView().applyUrlConfig(baseModel.getItem(), urlParam.getTypeNum());
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    getView().onTypeNum(urlParam.getTypeNum());
                }
            }
        });
    }


}
