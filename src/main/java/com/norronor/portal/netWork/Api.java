/*
 * Wraps every backend call in a one-line method over GankService. The private zc, cgi and oneId
 * pick which of UrlConstent's three hosts answers. service restores the signing secret from
 * preferences when memory has lost it, then builds the service for that host's baseUrl. schedule
 * puts the request on the io scheduler and the result on the main thread. The static fields are
 * shared with the rest of the app: setCgiTokens writes appSecret and the request signing reads it,
 * while xToLogin clears isFirst and LoginActivity sets it again.
 */
package com.norronor.portal.netWork;

import android.content.Context;
import android.content.Intent;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CoffeeVerifyQRCode;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.GetHomepageCurrentRoomStatusSummary;
import com.norronor.portal.bean.GetHomepageKeyTaskParam;
import com.norronor.portal.bean.GetTokenBean;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.HonourPersonal;
import com.norronor.portal.bean.LogApp;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.PushingMessageParam;
import com.norronor.portal.bean.RefreshModel;
import com.norronor.portal.bean.param.CurrentIncomeParam;
import com.norronor.portal.bean.param.FollowInfoParam;
import com.norronor.portal.bean.param.HonourPersonalParam;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.bean.param.MarketMsgStateUpdateParam;
import com.norronor.portal.bean.param.MessageQueryDetailParam;
import com.norronor.portal.bean.param.MessageUnReadCountParam;
import com.norronor.portal.bean.param.MessageUpdateStateParam;
import com.norronor.portal.ui.activity.LoginActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

/**
 * Every backend call of the app. Calls taking an observer subscribe it; the others return the
 * Flowable for the caller's own chain. Either way the request runs on io and the result arrives
 * on the main thread. The system property norronor.backend (e.g. http://127.0.0.1:8089), when
 * set, replaces every host of UrlConstent.
 */
public class Api {

    /**
     * baseUrl and pageUrl read the property on every call, so setting or clearing it applies from
     * the next request made, with no restart.
     */
    public static final String BACKEND_PROPERTY = "norronor.backend";
    /**
     * Preference key under which setCgiTokens stores the secret and service reads it back once
     * memory has lost it.
     */
    public static final String KEY_APP_SECRET = "appSecret";
    /**
     * Preference key for the time of the last secret refresh, in milliseconds as
     * System.currentTimeMillis gives it; within this class it is only written.
     */
    public static final String KEY_REFRESH_TIME = "refreshStr";

    /**
     * Secret that signs every request (App's interceptor); set by setCgiTokens.
     */
    public static String appSecret = "";

    /**
     * False once xToLogin has opened the login screen; set again by a sign-in or when the user
     * confirms a dialog (MyYNDialog).
     */
    public static boolean isFirst = true;

    private static Api instance;

    /**
     * The instance is created lazily under the class lock. The instance methods touch only static
     * state, so every caller sees the same behaviour.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * The base URL to call for one of UrlConstent's hosts: the backend setting when there is one.
     */
    public static String baseUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        return backend == null || backend.isEmpty() ? url : backend;
    }

    /**
     * True for an address on the group's own hosts over HTTPS, the only ones that images load from
     * with the login session.
     */
    public static boolean isOwnHttpsUrl(String url) {
        // The appended slash means a match needs the whole host. An address that only starts with
        // BASE_URL's text and goes on with more host characters does not match. BASE_URL itself,
        // with no path after it, does not match either.
        return url.startsWith(UrlConstent.BASE_URL + "/") || url.startsWith(UrlConstent.BASE_URL2 + "/");
    }

    /**
     * A web page's URL with the backend setting applied: a page on one of UrlConstent's hosts is
     * asked of the backend instead; other sites stay.
     */
    public static String pageUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        // HttpUrl.parse gives null for text it cannot read, so an unreadable url, like an unset
        // backend, comes back exactly as given.
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        if (backend == null || backend.isEmpty() || page == null) {
            return url;
        }
        // Pages are matched on host only, so a page's own scheme and port make no difference to
        // the match.
        for (String own : new String[]{UrlConstent.BASE_URL, UrlConstent.BASE_URL2, UrlConstent.HTTPS + UrlConstent.IP3,
                UrlConstent.ZAIXIANKEFU1, UrlConstent.IMAGE_IP}) {
            if (page.host().equals(HttpUrl.parse(own).host())) {
                HttpUrl to = HttpUrl.parse(backend);
                return page.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
            }
        }
        return url;
    }

    /**
     * Signs out: clears the session and opens the login screen. Only the first call does so until
     * the next sign-in (isFirst), so requests failing together open it once.
     */
    public void xToLogin(Context context, int status) {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // status is only logged; it does not change what the method does.
        XLog.d("xToLogin", "status " + status);
        // the stored id first: App's interceptor reloads an empty sessionID from it on its own thread
        SharedPref.getInstance(context).putString(context.getString(R.string.session_id), "");
        LoginActivity.sessionID = "";
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a context that is not an Activity start the screen. CLEAR_TASK ends every
        // screen in the task, so Back cannot return to pages of the session just cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Sign-out that logs status 0.
     */
    public void xToLogin(Context context) {
        xToLogin(context, 0);
    }

    /**
     * BASE_URL serves nearly every call below, cgi's BASE_URL2 only the token request, and the
     * https IP3 host the OneID sign-in and the binding calls. In each case the backend property
     * can override the host.
     */
    private GankService zc(Context context) {
        return service(context, UrlConstent.BASE_URL);
    }

    private GankService cgi(Context context) {
        return service(context, UrlConstent.BASE_URL2);
    }

    private GankService oneId(Context context) {
        return service(context, UrlConstent.HTTPS + UrlConstent.IP3);
    }

    private GankService service(Context context, String url) {
        // After a restart the secret comes back from the preferences.
        if ((appSecret == null || appSecret.isEmpty()) && context != null) {
            appSecret = SharedPref.getInstance(context).getString(KEY_APP_SECRET, "");
        }
        // The base URL is worked out on every call, so a change of the backend property reaches
        // the next service built.
        return XApi.get(baseUrl(url), GankService.class);
    }

    private static <T> Flowable<T> schedule(Flowable<T> flowable) {
        // Returns a new chain and leaves the argument as it was, so the threads apply only when
        // the caller uses the returned value.
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the secret of a successful /authorize/client/token answer for signing, and when it was
     * refreshed.
     */
    public void setCgiTokens(BaseModel<RefreshModel> model, Context context) {
        // Precondition: model and its item are non-null, or this line throws. The secret goes into
        // memory for this process and into preferences for service to restore later.
        RefreshModel refreshModel = model.getItem();
        appSecret = refreshModel.getAppSecret();
        SharedPref.getInstance(context).putString(KEY_APP_SECRET, refreshModel.getAppSecret());
        // The stamp is the device clock at the moment of storing, not a time sent by the server.
        SharedPref.getInstance(context).putLong(KEY_REFRESH_TIME, System.currentTimeMillis());
    }

    public void getCgiToken2(Context context, GetTokenBean params, ApiSubscriber<BaseModel> observer) {
        // The token request is the one call that goes to cgi's host.
        schedule(cgi(context).getCgiToken2(params)).subscribe(observer);
    }

    public void logApp(Context context, LogApp params, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).logApp(params)).subscribe(observer);
    }

    // ---- login and user

    public void sendMessage(ApiSubscriber<BaseModel> observer, Login login) {
        // Sending a code happens before any sign-in, so no context is passed and no stored secret
        // is reloaded.
        schedule(zc(null).sendMessage(login)).subscribe(observer);
    }

    public void appLogin(ApiSubscriber<BaseModel> observer, Login login) {
        // Also passes a null context, like sendMessage, so it never reloads the secret.
        schedule(zc(null).appLogin(login)).subscribe(observer);
    }

    public void oneidLogin(Context context, Login login, ApiSubscriber<BaseModel> observer) {
        // OneID sign-in. LoginActivity also uses it to resume a stored session when the screen
        // starts.
        schedule(oneId(context).oneidLogin(login)).subscribe(observer);
    }

    public void pollLogin(Context context, Login3Mode mode, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).pollLogin(mode)).subscribe(observer);
    }

    public void appLogOut(Context context, Login login, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).appLogOut(login)).subscribe(observer);
    }

    public void getDescription(Context context, ApiSubscriber<BaseModel> observer, Login login) {
        schedule(zc(context).getDescription(login)).subscribe(observer);
    }

    public void newVersion(Context context, ApiSubscriber<BaseModel> observer, Login login) {
        schedule(zc(context).newVersion(login)).subscribe(observer);
    }

    public void getVisibleMenu(Context context, Login login, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getVisibleMenu(login)).subscribe(observer);
    }

    public void flashScreen(Context context, ApiSubscriber<BaseModel> observer) {
        // The app id comes from UrlConstent, not from the caller.
        schedule(zc(context).flashScreen(UrlConstent.APPID)).subscribe(observer);
    }

    public void getUrl(Context context, GetUrl getUrl, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getUrl(getUrl)).subscribe(observer);
    }

    /**
     * Same request as the overload above. It starts only when the caller subscribes, which lets it
     * be combined with other calls first.
     */
    public Flowable<BaseModel> getUrl(Context context, GetUrl getUrl) {
        return schedule(zc(context).getUrl(getUrl));
    }

    public void orgTree(Context context, ApiSubscriber<BaseModel> observer, OrgTreeModel.ParameterBean entity) {
        schedule(zc(context).orgTree(entity)).subscribe(observer);
    }

    public void orgTreeAllChildren(Context context, ApiSubscriber<BaseModel> observer, OrgTreeModel.ParameterBean entity) {
        schedule(zc(context).orgTreeAllChildren(entity)).subscribe(observer);
    }

    // ---- account binding (oneid)

    public void userBind(Context context, Login3Mode mode, ApiSubscriber<BaseModel> observer) {
        // The binding calls go to the OneID host, like oneidLogin, not to BASE_URL.
        schedule(oneId(context).userBind(mode)).subscribe(observer);
    }

    public void userUnBind(Context context, Login3Mode mode, ApiSubscriber<BaseModel> observer) {
        schedule(oneId(context).userUnBind(mode)).subscribe(observer);
    }

    public void checkBind(Context context, Login3Mode mode, ApiSubscriber<BaseModel> observer) {
        schedule(oneId(context).checkBind(mode)).subscribe(observer);
    }

    // ---- home

    public void getHotelChoice(Context context, HotelChoiceParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHotelChoice(param)).subscribe(observer);
    }

    public void getHomepageCurrentRoomStatusSummary(Context context, GetHomepageCurrentRoomStatusSummary param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomepageCurrentRoomStatusSummary(param)).subscribe(observer);
    }

    public void getHomepageCurrentRoomStatusDetail(Context context, GetHomepageCurrentRoomStatusSummary param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomepageCurrentRoomStatusDetail(param)).subscribe(observer);
    }

    public void getHomepageKeyTask(Context context, GetHomepageKeyTaskParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomepageKeyTask(param)).subscribe(observer);
    }

    public void getHomepageBusinessReportTime(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomepageBusinessReportTime(competitor)).subscribe(observer);
    }

    public void getHomepageBusinessReportData(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomepageBusinessReportData(competitor)).subscribe(observer);
    }

    public void getRegionHomepageBusinessReportTime(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getRegionHomepageBusinessReportTime(competitor)).subscribe(observer);
    }

    public void getRegionHomepageBusinessReportData(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getRegionHomepageBusinessReportData(competitor)).subscribe(observer);
    }

    public Flowable<BaseModel<CurrentIncome>> getCurrentIncome(Context context, CurrentIncomeParam param) {
        // Typed result whose item is a CurrentIncome, so the caller needs no conversion.
        return schedule(zc(context).getCurrentIncome(param));
    }

    public Flowable<BaseModel<HonourPersonal>> getNorronorHonor(Context context, HonourPersonalParam param) {
        return schedule(zc(context).getNorronorHonor(param));
    }

    public void getHomePageStoreEcologyData(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHomePageStoreEcologyData(competitor)).subscribe(observer);
    }

    public void getHotelSuggestedBoard(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getHotelSuggestedBoard(competitor)).subscribe(observer);
    }

    public void getNorronorIndex(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getNorronorIndex(competitor)).subscribe(observer);
    }

    public void memberTotal(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).memberTotal(competitor)).subscribe(observer);
    }

    public void competitor(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).competitor(competitor)).subscribe(observer);
    }

    public void competitorNameId(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).competitorNameId(competitor)).subscribe(observer);
    }

    public void getCurSaleCard(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getCurSaleCard(competitor)).subscribe(observer);
    }

    public void getSaleCardCode(Context context, Competitor competitor, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getSaleCardCode(competitor)).subscribe(observer);
    }

    public void getFollowList(Context context, FollowInfoParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getFollowList(param)).subscribe(observer);
    }

    public void saveFollowInfo(Context context, FollowInfoParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).saveFollowInfo(param)).subscribe(observer);
    }

    public void removeFollowInfo(Context context, FollowInfoParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).removeFollowInfo(param)).subscribe(observer);
    }

    // ---- messages

    public void queryPushingMessage(Context context, PushingMessageParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).queryPushingMessage(param)).subscribe(observer);
    }

    public void queryMessageDetails(Context context, MessageQueryDetailParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).queryMessageDetails(param)).subscribe(observer);
    }

    public void queryMessageUpdateState(Context context, MessageUpdateStateParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).queryMessageUpdateState(param)).subscribe(observer);
    }

    public void queryUnReadMessageCount(Context context, MessageUnReadCountParam param, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).queryUnReadMessageCount(param)).subscribe(observer);
    }

    public Flowable<BaseModel> updateMarketRemindMsgState(Context context, MarketMsgStateUpdateParam param) {
        // Returned unsubscribed, so updating the message state is left to the caller's chain.
        return schedule(zc(context).updateMarketRemindMsgState(param));
    }

    // ---- breakfast and coupons

    public void getBreakfastInfo(Context context, Competitor entity, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getBreakfastInfo(entity)).subscribe(observer);
    }

    public Flowable<BaseModel> getBreakfastInfo(Context context, Competitor entity) {
        // The same query as the observer overload above, for callers that chain it with other
        // requests.
        return schedule(zc(context).getBreakfastInfo(entity));
    }

    public void getBreakfastPrice(Context context, Competitor entity, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getBreakfastPrice(entity)).subscribe(observer);
    }

    public void getBreakfastReport(Context context, Competitor entity, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).getBreakfastReport(entity)).subscribe(observer);
    }

    public Flowable<BaseModel> queryRoomNoByCardNo(Context context, Competitor entity) {
        // Only offered as a Flowable; the caller subscribes.
        return schedule(zc(context).queryRoomNoByCardNo(entity));
    }

    public void buyBreakfastForIstore(Context context, Competitor entity, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).buyBreakfastForIstore(entity)).subscribe(observer);
    }

    public void cancelBreakfastCoupon(Context context, Competitor entity, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).cancelBreakfastCoupon(entity)).subscribe(observer);
    }

    public Flowable<BaseModel> cancelBreakfastCoupon(Context context, Competitor entity) {
        // Flowable form of the cancellation above, for use inside a caller's chain.
        return schedule(zc(context).cancelBreakfastCoupon(entity));
    }

    public void queryBenefitcouponDetail(Context context, CoffeeVerifyQRCode model, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).queryBenefitcouponDetail(model)).subscribe(observer);
    }

    public void consumeBenefitcoupon(Context context, CoffeeVerifyQRCode model, ApiSubscriber<BaseModel> observer) {
        schedule(zc(context).consumeBenefitcoupon(model)).subscribe(observer);
    }
}
