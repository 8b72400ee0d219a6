package com.norronor.portal.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xstatecontroller.XStateController;

import com.alibaba.fastjson.JSON;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.OneIdOrganization;
import com.norronor.portal.bean.OneIdUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页. Holds the signed-in user and the hotel or region chosen, which the tabs and screens read.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * The signed-in user, parsed from the preference R.string.OneIdUserInfo.
     */
    public static OneIdUserInfo mOneIdUserInfo;
    /**
     * The chosen hotel's id (comma-joined ids for a region); "" or null when none is chosen.
     */
    public static String chainCode;
    public static String regionId;
    public static HotelChoice h5HotelChoice;
    /**
     * The ids of the user's organizations, the roots of the org tree.
     */
    public static List<String> opIdList = new ArrayList<>();
    /**
     * True right after a sign-in with phone and code (no cached figures to show first).
     */
    public static boolean isAccountLogin;
    public static boolean homeFragmentOK;
    public static boolean workingFragmentOK;
    public static boolean showDataok;

    private TextView userNameTv;

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        mOneIdUserInfo = JSON.parseObject(SharedPref.getInstance(context).getString(getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
        opIdList = new ArrayList<>();
        if (mOneIdUserInfo != null && mOneIdUserInfo.getOrganizationList() != null) {
            for (OneIdOrganization organization : mOneIdUserInfo.getOrganizationList()) {
                if (organization.getOrganizationID() != null) {
                    opIdList.add(organization.getOrganizationID());
                }
            }
        }
        userNameTv = (TextView) findViewById(R.id.user_name_tv);
        userNameTv.setText(getRealName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    // The accessors give "" when no user is stored.

    public String getRealName() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getRealName() == null ? "" : mOneIdUserInfo.getRealName();
    }

    public String getPhone() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getPhone() == null ? "" : mOneIdUserInfo.getPhone();
    }

    public String getUserAccountID() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getUserAccountID() == null ? "" : mOneIdUserInfo.getUserAccountID();
    }

    /**
     * The user's id. Not getUserId: the compile jar's Context has a hidden int getUserId().
     */
    public String getUserID() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getUserId() == null ? "" : mOneIdUserInfo.getUserId();
    }

    public String getAvatarUrl() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getAvatarUrl() == null ? "" : mOneIdUserInfo.getAvatarUrl();
    }

    /**
     * The name of the user's first organization.
     */
    public String getOrganizationName() {
        if (mOneIdUserInfo == null || mOneIdUserInfo.getOrganizationList() == null || mOneIdUserInfo.getOrganizationList().isEmpty()) {
            return "";
        }
        String name = mOneIdUserInfo.getOrganizationList().get(0).getOrganizationName();
        return name == null ? "" : name;
    }
}
