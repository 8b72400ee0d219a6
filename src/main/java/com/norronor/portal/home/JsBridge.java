/*
 * Lets web pages in a WebView read and write values kept in the app's SharedPref store: user info,
 * organization type, name and ID, hotel, POI IDs and a first-visit marker. Organization name and
 * ID live inside one JSON "organization" entry, parsed with Gson into OrgTreeModel and written
 * back whole. The other values are plain strings under keys taken from string resources.
 * finishWindow and onKeyDown cast the context to WebActivity, so the bridge must be built with
 * that activity for those two calls to work.
 */
package com.norronor.portal.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;

import com.norronor.portal.R;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.config.Constents;
import com.norronor.portal.event.H5FinishEvent;
import com.norronor.portal.ui.activity.WebActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class JsBridge {
    /**
     * Used to reach SharedPref and resources and, in finishWindow and onKeyDown, cast to
     * WebActivity.
     */
    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getOneIdUserInfo(Object obj) {//获取一人一账号的用户信息
        // Returns the stored string as is, empty when nothing was saved under the OneIdUserInfo
        // resource key.
        String data=SharedPref.getInstance(context).getString(context.getResources().getString(R.string.OneIdUserInfo),"");
        XLog.d("getOneIdUserInfo-Js1"+data);
        return data;
    }

    @JavascriptInterface
    public void setOrganizationType(Object obj) {//设置组织类型
        // Only the exact string SHOP sets the flag; any other value, such as lowercase shop or a
        // number, stores false.
        if (obj.equals("SHOP"))
            SharedPref.getInstance(context).putBoolean("SHOP",true);
        else
            SharedPref.getInstance(context).putBoolean("SHOP",false);
    }

    @JavascriptInterface
    public String getOrganizationType(Object obj) {
        // Reverse of setOrganizationType: the boolean flag comes back as SHOP when set, otherwise
        // as an empty string.
        return SharedPref.getInstance(context).getBoolean("SHOP",false)?"SHOP":"";
    }

    @JavascriptInterface
    public String getOrganizationName(Object obj) {
        try {
            // With nothing stored, Gson parses the empty default to null and the null check below
            // skips it; malformed JSON throws into the catch, which also ends in an empty result.
            OrgTreeModel orgTreeModel = new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class);
            if (!"".equals(new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class))&&orgTreeModel !=null) {
                return orgTreeModel.getOrganizationName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取组织名称
    @JavascriptInterface
    public String getOrganizationName2(Object obj) {
        // Reads the static Constents.organizationName instead of the stored organization entry
        // that getOrganizationName parses.
        return Constents.organizationName;
    }

    //设置组织名称
    @JavascriptInterface
    public void setOrganizationName(Object obj) {
        try {
            OrgTreeModel orgTreeModel = new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class);
            if (!"".equals(new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class))&&orgTreeModel!=null) {
                // Changes only the name and rewrites the whole entry, so the other stored fields
                // survive; if no organization was stored, nothing is created. String.valueOf turns
                // a null argument into the text null.
                orgTreeModel.setOrganizationName(String.valueOf(obj));
                SharedPref.getInstance(context).putString("organization", new Gson().toJson(orgTreeModel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取组织ID
    @JavascriptInterface
    public  String getOrganizationID(Object obj){
        try {
            OrgTreeModel orgTreeModel = new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class);
            if (!"".equals(new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class))&&orgTreeModel!=null) {
                return orgTreeModel.getOrganizationID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //设置组织ID
    @JavascriptInterface
    public  void setOrganizationID(Object obj){
        try {
            OrgTreeModel orgTreeModel = new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class);
            if (!"".equals(new Gson().fromJson(SharedPref.getInstance(context).getString("organization", ""), OrgTreeModel.class))&&orgTreeModel!=null) {
                // Same read-modify-write as setOrganizationName, changing only the ID.
                orgTreeModel.setOrganizationID(String.valueOf(obj));
                SharedPref.getInstance(context).putString("organization", new Gson().toJson(orgTreeModel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //hotel
    @JavascriptInterface
    public String getHotel(Object obj) {
        return SharedPref.getInstance(context).getString(context.getResources().getString(R.string.hotel),"");
    }

    @JavascriptInterface
    public void setHotel(Object obj) {
        SharedPref.getInstance(context).putString(context.getResources().getString(R.string.hotel), String.valueOf(obj));
    }

    @JavascriptInterface
    public String getPoiIDList(Object obj)
    {
        String data=SharedPref.getInstance(context).getString(context.getResources().getString(R.string.poiIDList),"");
        if (data==null||"".equals(data)||"null".equals(data))
        {
            // With no list stored, or the text null left by setPoiIDList(null), builds a
            // one-element JSON array from the single POI ID, e.g. stored POI ID 1001 gives
            // ["1001"].
            data="[\""+SharedPref.getInstance(context).getString(context.getResources().getString(R.string.poiID),"")+"\"]";
        }
        return data;
    }

    @JavascriptInterface
    public void setPoiIDList(Object obj)
    {
        // Stored verbatim without parsing, and getPoiIDList hands back the same text.
        SharedPref.getInstance(context).putString(context.getResources().getString(R.string.poiIDList), String.valueOf(obj));
    }

    //poiId
    @JavascriptInterface
    public String getPoiID(Object obj) {
        return SharedPref.getInstance(context).getString(context.getResources().getString(R.string.poiID),"");
    }

    @JavascriptInterface
    public void setPoiID(Object obj) {
        SharedPref.getInstance(context).putString(context.getResources().getString(R.string.poiID), String.valueOf(obj));
    }

    @JavascriptInterface
    public String getFirst(Object obj) {
        return SharedPref.getInstance(context).getString(context.getResources().getString(R.string.webFirst), "");
    }

    @JavascriptInterface
    public void setFirst(Object obj) {
        // Like the other setters, the value goes through String.valueOf, so numbers and booleans
        // from the page are stored as their text.
        SharedPref.getInstance(context).putString(context.getResources().getString(R.string.webFirst), String.valueOf(obj));
    }

    /**
     * Puts the argument's text into the activity's result intent under data, sets RESULT_OK and
     * finishes the WebActivity, so the screen that started it receives the value in its result.
     */
    @JavascriptInterface
    public void finishWindow(Object  obj) {
        // 设置Activity的返回值
        Intent mIntent = ((WebActivity)context).getResultIntent();
        // 将java返回的参数放入Intent内
        mIntent.putExtra("data", obj == null ? null : obj.toString());
        // 设置返回值，参数1表示成功打开，参数2为返回值
        ((WebActivity)context).setResult(Activity.RESULT_OK, mIntent);
        ((WebActivity)context).finish();// 关闭页面

        // 通知页面已关闭
        H5FinishEvent event = new H5FinishEvent();
        // The event carries the raw object, not its text, so a listener such as
        // navigateToWorkBench can check that it is a String before comparing.
        event.setPayload(obj);
        EventBus.getDefault().post(event);

    }

    /**
     * Simulates a back press by calling the activity's onKeyDown with KEYCODE_BACK and a null
     * KeyEvent, so that override must not read the event.
     */
    @JavascriptInterface
    public void onKeyDown(Object obj){
        ((WebActivity)context).onKeyDown(KeyEvent.KEYCODE_BACK,null);
    }
}
