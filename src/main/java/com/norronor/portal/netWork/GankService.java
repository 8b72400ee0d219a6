/*
 * Declares the app's HTTP API as a Retrofit service, with each method becoming one request whose
 * body is the serialized parameter object. With the RxJava adapter, a request is sent only when
 * its Flowable is subscribed. Because every path starts with "/", Retrofit resolves it against the
 * host of the configured base URL and drops any path segment that base URL has. Calls cover
 * income, honours, hotel selection, follows, pushed messages, room status and business reports,
 * cards, login and sessions, the org tree, links, tokens, account binding, breakfast and coupons.
 */
package com.norronor.portal.netWork;

import com.norronor.portal.base.BaseBean;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CoffeeVerifyQRCode;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.GetHomepageCurrentRoomStatusSummary;
import com.norronor.portal.bean.GetHomepageKeyTaskParam;
import com.norronor.portal.bean.GetTokenBean;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.H5ShareParam;
import com.norronor.portal.bean.HonourPersonal;
import com.norronor.portal.bean.LogApp;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.PushingMessageParam;
import com.norronor.portal.bean.Refresh;
import com.norronor.portal.bean.WeiXinInfo;
import com.norronor.portal.bean.param.CurrentIncomeParam;
import com.norronor.portal.bean.param.FollowInfoParam;
import com.norronor.portal.bean.param.HonourPersonalParam;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.bean.param.MarketMsgStateUpdateParam;
import com.norronor.portal.bean.param.MessageQueryDetailParam;
import com.norronor.portal.bean.param.MessageUnReadCountParam;
import com.norronor.portal.bean.param.MessageUpdateStateParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoint declarations. Each method's annotation carries its path, and every call returns a Flowable.
 * Most paths sit under /zc, login and session calls under /user, and account binding under /oneid.
 * Only getCurrentIncome declares a typed BaseModel body. getWeixinBaseurl returns WeiXinInfo
 * directly and sends access_token and openid as query values. All other calls return a raw
 * BaseModel that callers must convert themselves. getCgiToken and getCgiToken2 use different paths
 * and parameter types, so they are not interchangeable.
 */
public interface GankService {

    //收益总览
    @POST("/zc/head/getRealtimeData")
    Flowable<BaseModel<CurrentIncome>> getCurrentIncome(@Body CurrentIncomeParam param);


    /**
     * Like getCurrentIncome, this declares a typed result, so the honour data arrives already
     * converted.
     */
    @POST("/zc/honour/getPersonal")
    Flowable<BaseModel<HonourPersonal>> getNorronorHonor(@Body HonourPersonalParam param);

    /**
     * Returns the hotel choice as a raw BaseModel for the caller to read.
     */
    @POST("/zc/hotel/getHotelId")
    Flowable<BaseModel> getHotelChoice(@Body HotelChoiceParam param);

    //关注功能
    @POST("/zc/follow/saveFollowInfo")
    Flowable<BaseModel> saveFollowInfo(@Body FollowInfoParam param);

    /**
     * Save, remove and list all share FollowInfoParam, so one parameter object can drive the whole
     * follow flow.
     */
    @POST("/zc/follow/removeFollowInfo")
    Flowable<BaseModel> removeFollowInfo(@Body FollowInfoParam param);

    /**
     * Returns the follow list as a raw BaseModel, uses the same parameter type as save and remove.
     */
    @POST("/zc/follow/getFollowList")
    Flowable<BaseModel> getFollowList(@Body FollowInfoParam param);

    //消息推送
    @POST("/zc/pushingMessage/getModule")
    Flowable<BaseModel> queryPushingMessage(@Body PushingMessageParam param);

    /**
     * Fetches message details, and each message operation has its own parameter type.
     */
    @POST("/zc/pushingMessage/query")
    Flowable<BaseModel> queryMessageDetails(@Body MessageQueryDetailParam param);

    /**
     * Changes a message's state using MessageUpdateStateParam.
     */
    @POST("/zc/pushingMessage/update")
    Flowable<BaseModel> queryMessageUpdateState(@Body MessageUpdateStateParam param);

    /**
     * Returns the unread message count as a raw BaseModel.
     */
    @POST("/zc/pushingMessage/getTotal")
    Flowable<BaseModel> queryUnReadMessageCount(@Body MessageUnReadCountParam param);

    /**
     * Updates the state of a market reminder message using MarketMsgStateUpdateParam.
     */
    @POST("/zc/occPushLog/update")
    Flowable<BaseModel> updateMarketRemindMsgState(@Body MarketMsgStateUpdateParam param);

    /**
     * Like most homepage calls, this posts a Competitor object as its body.
     */
    @POST("/zc/shopEcology/getHomepageStoreEcologyData")
    Flowable<BaseModel> getHomePageStoreEcologyData(@Body Competitor competitor);

    //房态概览  库存房概况
    @POST("/zc/roomStatus/getHomepageCurrentRoomStatusSummary")
    Flowable<BaseModel> getHomepageCurrentRoomStatusSummary(@Body GetHomepageCurrentRoomStatusSummary param);

    /**
     * Report time and report data are separate calls, each with a region variant below.
     */
    @POST("/zc/businessReport/getAppHomepageBusinessReportTime")
    Flowable<BaseModel> getHomepageBusinessReportTime(@Body Competitor CompetitorId);

    //日营业情况
    @POST("/zc/businessReport/getHomepageBusinessReportData")
    Flowable<BaseModel> getHomepageBusinessReportData(@Body Competitor CompetitorId);

    /**
     * Region counterpart of the report time call, posting the same Competitor body.
     */
    @POST("/zc/businessReport/getAppRegionHomepageBusinessReportTime")
    Flowable<BaseModel> getRegionHomepageBusinessReportTime(@Body Competitor CompetitorId);

    /**
     * Region counterpart of the report data call.
     */
    @POST("/zc/businessReport/getRegionHomepageBusinessReportData")
    Flowable<BaseModel> getRegionHomepageBusinessReportData(@Body Competitor CompetitorId);

    /**
     * Uses the same parameter type as the room status summary call, so one object can request
     * both.
     */
    @POST("/zc/roomStatus/getHomepageCurrentRoomStatusDetail")
    Flowable<BaseModel> getHomepageCurrentRoomStatusDetail(@Body GetHomepageCurrentRoomStatusSummary param);

    /**
     * Returns the homepage key tasks as a raw BaseModel.
     */
    @POST("/zc/task/getHomepageKeyTask")
    Flowable<BaseModel> getHomepageKeyTask(@Body GetHomepageKeyTaskParam param);


    /**
     * Posts a Competitor object and returns the result untyped.
     */
    @POST("/zc/get/norronorQuantity/detail")
    Flowable<BaseModel> getNorronorIndex(@Body Competitor CompetitorId);

    //建议
    @POST("/zc/zc/rms/queryData")
    Flowable<BaseModel> getHotelSuggestedBoard(@Body Competitor competitor);

    // 会员信息
    @POST("/zc/member/total")
    Flowable<BaseModel> memberTotal(@Body Competitor competitor);

    //竞争对手
    @POST("/zc/competitor/getFirstPageData")
    Flowable<BaseModel> competitor(@Body Competitor competitor);

    /**
     * Companion to the competitor call, posting the same Competitor body.
     */
    @POST("/zc/competitor/getNameId")
    Flowable<BaseModel> competitorNameId(@Body Competitor competitor);

    /**
     * The sale card arrives untyped here, so the caller must convert it before updateSaleCard can
     * use it.
     */
    @POST("/zc/cardSelling/getCurSaleCard")
    Flowable<BaseModel> getCurSaleCard(@Body Competitor competitor);

    //安卓获取登录信息
    @POST("/zc/user/getDescription")
    Flowable<BaseModel> getDescription(@Body Login login);

    //登陆
    @POST("/user/app/login")
    Flowable<BaseModel> appLogin(@Body Login login);

    //闪屏广告
    @POST("/zc/advertisement/flashScreen/query")
    Flowable<BaseModel> flashScreen(@Body String id);

    //记录app 日志
    @POST("/zc/log/app/interface")
    Flowable<BaseModel> logApp(@Body LogApp params);


    //更新APP
    @POST("/zc/user/newVersion")
    Flowable<BaseModel> newVersion(@Body Login login);

    //第三方登陆。查询是否已经登陆或绑定
    @POST("/zc/poll/login")
    Flowable<BaseModel> pollLogin(@Body Login3Mode mode);


    //获取主页菜单
    @POST("/zc/user/getVisibleMenu")
    Flowable<BaseModel> getVisibleMenu(@Body Login login);

    /**
     * Shares the card-selling path prefix and Competitor body with getCurSaleCard.
     */
    @POST("/zc/cardSelling/getSaleCardCode")
    Flowable<BaseModel> getSaleCardCode(@Body Competitor competitor);


    /**
     * Both org tree calls post the nested ParameterBean, not the OrgTreeModel around it.
     */
    @POST("/zc/userinfo/orgTree/get")
    Flowable<BaseModel> orgTree(@Body OrgTreeModel.ParameterBean entity);

    /**
     * Same parameter type as orgTree, so one object can fetch either level.
     */
    @POST("/zc/userinfo/orgTree/getAllChildren")
    Flowable<BaseModel> orgTreeAllChildren(@Body OrgTreeModel.ParameterBean entity);


    /**
     * Resolves a hyperlink entry from a GetUrl object.
     */
    @POST("/zc/hyperlink/getUrl")
    Flowable<BaseModel> getUrl(@Body GetUrl entity);


    /**
     * Returns share settings for a web page from H5ShareParam.
     */
    @POST("/zc/hyperlink/getShare")
    Flowable<BaseModel> getH5Share(@Body H5ShareParam param);


    /**
     * 获取token
     */
    @POST("/cgiToken/get")
    Flowable<BaseModel> getCgiToken(@Body BaseBean params);


    /**
     * 获取token
     */
    @POST("/authorize/client/token")
    Flowable<BaseModel> getCgiToken2(@Body GetTokenBean params);
    /**
     * 微信基础信息
     */
    @GET("/sns/userinfo")
    Flowable<WeiXinInfo> getWeixinBaseurl(@Query("access_token") String wxtoken,
                                     @Query("openid") String wxokpen);

    /**
     * 用户绑定微信号
     */
    @POST("/oneid/client/user/bind")
    Flowable<BaseModel> userBind(@Body Login3Mode endtity);

    /**
     * 用户解除绑定
     */
    @POST("/oneid/client/user/unbind")
    Flowable<BaseModel> userUnBind(@Body Login3Mode endtity);

    /**
     * 验证绑定
     */
    @POST("/oneid/client/check/bind")
    Flowable<BaseModel> checkBind(@Body Login3Mode endtity);

    /**
     * 验证App登录状态
     */
    @POST("/oneid/client/login")
    Flowable<BaseModel> oneidLogin(@Body Login endtity);

    /**
     * All breakfast operations post a Competitor object, whether they read, buy or cancel.
     */
    @POST("/zc/breakfast/getBreakfastInfo")
    Flowable<BaseModel> getBreakfastInfo(@Body Competitor entity);

    /**
     * Returns the breakfast report, posting the same Competitor body as the other breakfast calls.
     */
    @POST("/zc/breakfast/getBreakfastReport")
    Flowable<BaseModel> getBreakfastReport(@Body Competitor entity);

    /**
     * Returns the breakfast price, posting a Competitor body.
     */
    @POST("/zc/breakfast/getBreakfastPrice")
    Flowable<BaseModel> getBreakfastPrice(@Body Competitor entity);

    /**
     * Looks up a room number by card number, posting a Competitor body.
     */
    @POST("/zc/breakfast/queryRoomNoByCardNo")
    Flowable<BaseModel> queryRoomNoByCardNo(@Body Competitor entity);

    /**
     * Buys breakfast, posting a Competitor body.
     */
    @POST("/zc/breakfast/buyBreakfastForIstore")
    Flowable<BaseModel> buyBreakfastForIstore(@Body Competitor entity);

    /**
     * Cancels a breakfast coupon, posting a Competitor body.
     */
    @POST("/zc/breakfast/cancelBreakfastCoupon")
    Flowable<BaseModel> cancelBreakfastCoupon(@Body Competitor entity);

    /**
     * Consuming and querying a coupon both take CoffeeVerifyQRCode, so a scanned code can be
     * checked and then used.
     */
    @POST("/zc/consume/benefitcoupon")
    Flowable<BaseModel> consumeBenefitcoupon(@Body CoffeeVerifyQRCode model);

    /**
     * Uses the same parameter type as the consume call.
     */
    @POST("/zc/query/benefitcoupon/detail")
    Flowable<BaseModel> queryBenefitcouponDetail(@Body CoffeeVerifyQRCode model);



    /**
     * Sits under the /user prefix with login, not /zc.
     */
    @POST("/user/app/session/refresh")
    Flowable<BaseModel> refreshSession(@Body Refresh refresh);

    /**
     * A POST with no declared body, so Retrofit sends an empty request body.
     */
    @POST("/user/getSession")
    Flowable<BaseModel> getSession();

    /**
     * Logout and the verification-code send both take a Login object.
     */
    @POST("/zc/user/appLogOut")
    Flowable<BaseModel> appLogOut(@Body Login model);
    /**
     * Sends a verification code under the /user prefix.
     */
    @POST("/user/app/checkcode/send")
    Flowable<BaseModel> sendMessage(@Body Login model);

}
