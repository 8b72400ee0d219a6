package com.norronor.portal.netWork;

import com.norronor.portal.base.BaseBean;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CoffeeVerifyQRCode;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.GetHomepageCurrentRoomStatusSummary;
import com.norronor.portal.bean.GetHomepageKeyTask2;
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

import f.a.l_2;

import m.s.a;
import m.s.f_2;
import m.s.o;
import m.s.t;

/**
 * Endpoint declarations. Each method's annotation carries its path, and every call returns l_2.
 * Most paths sit under /zc, login and session calls under /user, and account binding under /oneid.
 * Only getCurrentIncome declares a typed BaseModel body. getWeixinBaseurl returns WeiXinInfo
 * directly and sends access_token and openid as query values. All other calls return a raw
 * BaseModel that callers must convert themselves. getCgiToken and getCgiToken2 use different paths
 * and parameter types, so they are not interchangeable.
 */
public interface GankService {

    //收益总览
    @o("/zc/head/getRealtimeData")
    l_2<BaseModel<CurrentIncome>> getCurrentIncome(@a CurrentIncomeParam param);


    @o("/zc/honour/getPersonal")
    l_2<BaseModel<HonourPersonal>> getNorronorHonor(@a HonourPersonalParam param);

    @o("/zc/hotel/getHotelId")
    l_2<BaseModel> getHotelChoice(@a HotelChoiceParam param);

    //关注功能
    @o("/zc/follow/saveFollowInfo")
    l_2<BaseModel> saveFollowInfo(@a FollowInfoParam param);

    /**
     * Save, remove and list all take the same FollowInfoParam.
     */
    @o("/zc/follow/removeFollowInfo")
    l_2<BaseModel> removeFollowInfo(@a FollowInfoParam param);

    @o("/zc/follow/getFollowList")
    l_2<BaseModel> getFollowList(@a FollowInfoParam param);

    //消息推送
    @o("/zc/pushingMessage/getModule")
    l_2<BaseModel> queryPushingMessage(@a PushingMessageParam param);

    /**
     * Listing, updating and counting pushed messages each take their own parameter type.
     */
    @o("/zc/pushingMessage/query")
    l_2<BaseModel> queryMessageDetails(@a MessageQueryDetailParam param);

    @o("/zc/pushingMessage/update")
    l_2<BaseModel> queryMessageUpdateState(@a MessageUpdateStateParam param);

    @o("/zc/pushingMessage/getTotal")
    l_2<BaseModel> queryUnReadMessageCount(@a MessageUnReadCountParam param);

    @o("/zc/occPushLog/update")
    l_2<BaseModel> updateMarketRemindMsgState(@a MarketMsgStateUpdateParam param);

    /**
     * Many home-page, report and breakfast calls share Competitor as their body type.
     */
    @o("/zc/shopEcology/getHomepageStoreEcologyData")
    l_2<BaseModel> getHomePageStoreEcologyData(@a Competitor competitor);

    //房态概览  库存房概况
    @o("/zc/roomStatus/getHomepageCurrentRoomStatusSummary")
    l_2<BaseModel> getHomepageCurrentRoomStatusSummary(@a GetHomepageCurrentRoomStatusSummary param);

    /**
     * Store-level and region-level report time and data use separate paths with the same
     * Competitor body.
     */
    @o("/zc/businessReport/getAppHomepageBusinessReportTime")
    l_2<BaseModel> getHomepageBusinessReportTime(@a Competitor CompetitorId);

    //日营业情况
    @o("/zc/businessReport/getHomepageBusinessReportData")
    l_2<BaseModel> getHomepageBusinessReportData(@a Competitor CompetitorId);

    @o("/zc/businessReport/getAppRegionHomepageBusinessReportTime")
    l_2<BaseModel> getRegionHomepageBusinessReportTime(@a Competitor CompetitorId);

    @o("/zc/businessReport/getRegionHomepageBusinessReportData")
    l_2<BaseModel> getRegionHomepageBusinessReportData(@a Competitor CompetitorId);

    /**
     * Detail takes the same body type as the room-status summary.
     */
    @o("/zc/roomStatus/getHomepageCurrentRoomStatusDetail")
    l_2<BaseModel> getHomepageCurrentRoomStatusDetail(@a GetHomepageCurrentRoomStatusSummary param);

    @o("/zc/task/getHomepageKeyTask")
    l_2<BaseModel> getHomepageKeyTask(@a GetHomepageKeyTask2 param);


    @o("/zc/get/norronorQuantity/detail")
    l_2<BaseModel> getNorronorIndex(@a Competitor CompetitorId);

    //建议
    @o("/zc/zc/rms/queryData")
    l_2<BaseModel> getHotelSuggestedBoard(@a Competitor competitor);

    // 会员信息
    @o("/zc/member/total")
    l_2<BaseModel> memberTotal(@a Competitor competitor);

    //竞争对手
    @o("/zc/competitor/getFirstPageData")
    l_2<BaseModel> competitor(@a Competitor competitor);

    @o("/zc/competitor/getNameId")
    l_2<BaseModel> competitorNameId(@a Competitor competitor);

    @o("/zc/cardSelling/getCurSaleCard")
    l_2<BaseModel> getCurSaleCard(@a Competitor competitor);

    //安卓获取登录信息
    @o("/zc/user/getDescription")
    l_2<BaseModel> getDescription(@a Login login);

    //登陆
    @o("/user/app/login")
    l_2<BaseModel> appLogin(@a Login login);

    //闪屏广告
    @o("/zc/advertisement/flashScreen/query")
    l_2<BaseModel> flashScreen(@a String id);

    //记录app 日志
    @o("/zc/log/app/interface")
    l_2<BaseModel> logApp(@a LogApp params);


    //更新APP
    @o("/zc/user/newVersion")
    l_2<BaseModel> newVersion(@a Login login);

    //第三方登陆。查询是否已经登陆或绑定
    @o("/zc/poll/login")
    l_2<BaseModel> pollLogin(@a Login3Mode mode);


    //获取主页菜单
    @o("/zc/user/getVisibleMenu")
    l_2<BaseModel> getVisibleMenu(@a Login login);

    /**
     * Shares the cardSelling path prefix and the Competitor body with getCurSaleCard.
     */
    @o("/zc/cardSelling/getSaleCardCode")
    l_2<BaseModel> getSaleCardCode(@a Competitor competitor);


    /**
     * The single-level and all-children org tree calls take the same ParameterBean.
     */
    @o("/zc/userinfo/orgTree/get")
    l_2<BaseModel> orgTree(@a OrgTreeModel.ParameterBean entity);

    @o("/zc/userinfo/orgTree/getAllChildren")
    l_2<BaseModel> orgTreeAllChildren(@a OrgTreeModel.ParameterBean entity);


    @o("/zc/hyperlink/getUrl")
    l_2<BaseModel> getUrl(@a GetUrl entity);


    @o("/zc/hyperlink/getShare")
    l_2<BaseModel> getH5Share(@a H5ShareParam param);


    /**
     * 获取token
     */
    @o("/cgiToken/get")
    l_2<BaseModel> getCgiToken(@a BaseBean params);


    /**
     * 获取token
     */
    @o("/authorize/client/token")
    l_2<BaseModel> getCgiToken2(@a GetTokenBean params);
    /**
     * 微信基础信息
     */
    @f_2("/sns/userinfo")
    l_2<WeiXinInfo> getWeixinBaseurl(@t("access_token") String wxtoken,
                                     @t("openid") String wxokpen);

    /**
     * 用户绑定微信号
     */
    @o("/oneid/client/user/bind")
    l_2<BaseModel> userBind(@a Login3Mode endtity);

    /**
     * 用户解除绑定
     */
    @o("/oneid/client/user/unbind")
    l_2<BaseModel> userUnBind(@a Login3Mode endtity);

    /**
     * 验证绑定
     */
    @o("/oneid/client/check/bind")
    l_2<BaseModel> checkBind(@a Login3Mode endtity);

    /**
     * 验证App登录状态
     */
    @o("/oneid/client/login")
    l_2<BaseModel> oneidLogin(@a Login endtity);

    /**
     * Every breakfast call, including buying and cancelling, takes a Competitor body.
     */
    @o("/zc/breakfast/getBreakfastInfo")
    l_2<BaseModel> getBreakfastInfo(@a Competitor entity);

    @o("/zc/breakfast/getBreakfastReport")
    l_2<BaseModel> getBreakfastReport(@a Competitor entity);

    @o("/zc/breakfast/getBreakfastPrice")
    l_2<BaseModel> getBreakfastPrice(@a Competitor entity);

    @o("/zc/breakfast/queryRoomNoByCardNo")
    l_2<BaseModel> queryRoomNoByCardNo(@a Competitor entity);

    @o("/zc/breakfast/buyBreakfastForIstore")
    l_2<BaseModel> buyBreakfastForIstore(@a Competitor entity);

    @o("/zc/breakfast/cancelBreakfastCoupon")
    l_2<BaseModel> cancelBreakfastCoupon(@a Competitor entity);

    /**
     * Consuming a coupon and querying its detail share CoffeeVerifyQRCode.
     */
    @o("/zc/consume/benefitcoupon")
    l_2<BaseModel> consumeBenefitcoupon(@a CoffeeVerifyQRCode model);

    @o("/zc/query/benefitcoupon/detail")
    l_2<BaseModel> queryBenefitcouponDetail(@a CoffeeVerifyQRCode model);



    /**
     * Session refresh takes its own Refresh body, unlike login, which takes Login.
     */
    @o("/user/app/session/refresh")
    l_2<BaseModel> refreshSession(@a Refresh refresh);

    /**
     * The only call here declared with no parameter at all.
     */
    @o("/user/getSession")
    l_2<BaseModel> getSession();

    /**
     * Logout and sending a check code reuse Login, the same body type as appLogin.
     */
    @o("/zc/user/appLogOut")
    l_2<BaseModel> appLogOut(@a Login model);
    @o("/user/app/checkcode/send")
    l_2<BaseModel> sendMessage(@a Login model);

}
