/*
 * Shows whether the stored user account is bound to WeChat and opens the bind or unbind flow from
 * one button. The user info is parsed once from shared preferences in initView, and every
 * pull-down refresh sends a bind check for that account's ID to the presenter. checkBind reads the
 * result into wechatBound and the labels, and onClick uses that flag to pick the bind or unbind
 * flow. Refresh starts automatically in initView and again in every onResume, so returning from
 * the bind screen reloads the status. Both checkBind and checkBindErr end the refresh spinner.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xstatecontroller.XStateController;

import com.alibaba.fastjson.JSON;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CheckBind;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.home.AccountBindPresenter;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.MyUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AccountBindActivity extends MyBaseActivity<AccountBindPresenter, ViewDataBinding> implements View.OnClickListener {


    /**
     * Extra key under which launch stores the caller's int code.
     */
    private static final String TYPE_CODE_KEY = "TYPE_CODE";

    private TextView wechatBindTv;
    // 显示已绑定状态。
    private TextView bindStatusTv;
    /**
     * Null when no object is parsed from the stored JSON, which makes every refresh end without a
     * request.
     */
    private OneIdUserInfo userInfo;

    private RefreshLayout refreshLayout;
    // 是否绑定到微信。
    private boolean wechatBound;
    private TextView nickNameTv;

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        initImmersionBar();
        new TitleBarUtil(this, "账号绑定");
        wechatBindTv = findViewById(R.id.wechartBbindTv);
        bindStatusTv = findViewById(R.id.yibangdTv);
        refreshLayout = context.findViewById(R.id.refreshLayout);
        nickNameTv = findViewById(R.id.nickNameTv);
        // Lets the refresh header be pulled to 1.8 times its height.
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestBindStatus();
            }
        });
        // Only pull-down refresh is used; loading more on pull-up is switched off.
        refreshLayout.setEnableLoadMore(false);

        bindStatusTv.setText("");
        bindStatusTv.setVisibility(View.GONE);
        wechatBindTv.setOnClickListener(this);
        // Only a missing string resource is caught here; in that case userInfo stays null.
        try {
            userInfo = JSON.parseObject(SharedPref.getInstance(context).getString(getResources().getString(R.string
                    .OneIdUserInfo), ""), OneIdUserInfo.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Triggers the refresh listener, which sends the first bind check.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Also runs after returning from the bind or unbind screen, so the status shown is
        // reloaded each time the screen resumes.
        refreshLayout.autoRefresh();
    }


    /**
     * Null-guarded so the spinner can be stopped from any result path without depending on the
     * view being bound.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void requestBindStatus() {
        // No request is sent without stored user info; the refresh then ends at once.
        if (userInfo != null) {
            String userAccountID = userInfo.getUserAccountID();

            Login3Mode login3Mode = new Login3Mode();
            login3Mode.setUserAccountID(userAccountID);
            getP().checkBind(login3Mode);
        } else {
            finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public AccountBindPresenter newP() {
        return new AccountBindPresenter(context);
    }

    /**
     * The code is passed as an int extra under TYPE_CODE_KEY.
     */
    public static void launch(Activity activity, int code) {
        cn.droidlover.xdroidmvp.router.Router.from(activity)
                .to(AccountBindActivity.class)
                .withInt(TYPE_CODE_KEY, code)
                .start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wechartBbindTv) {
            // UNBIND_CODE is sent when WeChat is already bound, BIND_CODE when it is not.
            if (wechatBound) {
                BindPhoneActivity.launch(context, BindPhoneActivity.UNBIND_CODE, null, null, null);
            } else {
                BindPhoneActivity.launch(context, BindPhoneActivity.BIND_CODE, null, null, null);
            }
        }
    }


    /**
     * The spinner is stopped first, even for a null or empty response; if the model, its item or
     * the bind list is null, the flag and labels keep their earlier values.
     */
    public void checkBind(BaseModel<CheckBind> baseModel) {
        finishRefresh();
        if (baseModel != null && baseModel.getItem() != null && baseModel.getItem()
                .getThirdBindList() != null) {
            List<CheckBind.DataBean> thirdBindList = baseModel.getItem()
                    .getThirdBindList();
            // Reset before the scan so an account unbound since the last refresh now shows as
            // unbound.
            wechatBound = false;
            String nickName = "";
            if (thirdBindList.size() > 0) {
                // Scans every entry; for example, entries [WECHAT unbound, WECHAT bound with
                // nickname "A"] give wechatBound true and nickname "A". When several bound WeChat
                // entries have nicknames, the last one wins.
                for (int i = 0; i < thirdBindList.size(); i++) {
                    if (thirdBindList.get(i) != null && thirdBindList.get(i)
                            .getBind() && "WECHAT".equals(thirdBindList.get(i)
                            .getType())) {
                        wechatBound = true;
                        if (thirdBindList.get(i).getNickName() != null) {
                            nickName = thirdBindList.get(i)
                                    .getNickName();
                        }

                    }

                }
            }

            // Bound: the button offers unbinding, and the nickname is shown with a leading space.
            if (wechatBound) {
                wechatBindTv.setText("解绑");
                bindStatusTv.setText("已绑定");
                nickNameTv.setText(" " + nickName);
                bindStatusTv.setVisibility(View.VISIBLE);
                nickNameTv.setVisibility(View.VISIBLE);
            } else {
                wechatBindTv.setText("绑定");
                bindStatusTv.setVisibility(View.GONE);
                nickNameTv.setVisibility(View.GONE);
                nickNameTv.setText("");
                bindStatusTv.setText("");
            }
        }
    }

    /**
     * Keeps the previously shown bind state and the wechatBound flag unchanged.
     */
    public void checkBindErr() {
        finishRefresh();
        // 校验绑定状态失败
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast shows for any request code that returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            MyUtils.showToast(context, "操作成功！");
        }
    }

}
