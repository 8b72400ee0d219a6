/*
 * Holds the app's network addresses as static constants: base URLs and bare host names for the
 * backend hosts, request paths that callers append to a base URL, and full web addresses that are
 * opened whole. Most paths under the main host spell the "/zc" prefix out in the literal; only
 * APP_LOGOUT builds it from the private ZC field. A few values here are not addresses: an app id,
 * a key string, a response code and the default page size. Fields declared without final can be
 * reassigned at runtime by other code.
 */
package com.norronor.portal.netWork;

public class UrlConstent {

    /**
     * Full origin of the main host; IP holds the same host without a scheme, so the two must
     * change together.
     */
    public static final String BASE_URL = "https://zc.hotelportal.example";
    /**
     * Origin of the second host, matching IP2.
     */
    public static final String BASE_URL2 = "https://cgi.hotelportal.example";
    /**
     * Scheme prefix for joining with a bare host name below, e.g. HTTPS + IP3 gives an origin for
     * the third host.
     */
    public static final String HTTPS = "https://";

    /**
     * Plain http on a private-network IP and port, unlike the https hosts above; file names are
     * appended directly after the trailing slash.
     */
    public static final String IMAGE_IP = "http://10.0.31.25:8077/StaticFile/store/";  //图片前缀地址
    /**
     * Host names with no scheme or path; IP matches BASE_URL and IP2 matches BASE_URL2.
     */
    public static final String IP = "zc.hotelportal.example";
    public static final String IP2 = "cgi.hotelportal.example";
    /**
     * IP3 has no matching base-URL constant here; QUANXIANSHENQING uses the same host.
     */
    public static final String IP3 = "oneid.hotelportal.example";
    /**
     * Only APP_LOGOUT is built from this prefix, while the other /zc paths write it out, so
     * changing ZC alone moves just that one path.
     */
    private static final String ZC = "/zc";
    /**
     * Paths carry no host and start with "/", so they join directly onto a base URL without a
     * trailing slash, e.g. BASE_URL + USER_DETAIL.
     */
    public static final String HOMEPAGE = "/homepage";
    public static final String WORKBENCH = "/workbench";
    public static final String USER_DETAIL = "/user/detail";
    public static final String SEND_MESSAGE = "/user/app/checkcode/send";
    public static final String POLL_LOGIN = "/zc/poll/login";
    public static final String APP_LOGIN = "/user/app/login";

    public static final String GET_HOTEL_CHOICE = "/zc/hotel/getHotelId";//门店选择切换

    /**
     * Resolves to "/zc/user/appLogOut".
     */
    public static final String APP_LOGOUT = ZC +"/user/appLogOut";//退出登录

    public static final String GET_DESCRIPTION = "/zc/user/getDescription";
    public static final String GET_VISIBLE_MENU = "/zc/user/getVisibleMenu";
    public static final String GET_HOMEPAGE_CURRENT_ROOM_STATUS_SUMMARY = "/zc/roomStatus/getHomepageCurrentRoomStatusSummary";
    public static final String GET_HOMEPAGE_CURRENT_ROOM_STATUS_DETAIL = "/zc/roomStatus/getHomepageCurrentRoomStatusDetail";
    public static final String GET_REALTIME_DATA = "/zc/head/getRealtimeData";
    public static final String GET_HOMEPAGE_KEY_TASK = "/zc/task/getHomepageKeyTask";
    public static final String GET_HOMEPAGE_BUSINESS_REPORTTIME = "/zc/businessReport/getAppHomepageBusinessReportTime";
    public static final String GET_HOMEPAGE_BUSINESS_REPORT_DATA = "/zc/businessReport/getHomepageBusinessReportData";
    public static final String GET_REGION_HOMEPAGE_BUSINESS_REPORT_TIME = "/zc/businessReport/getAppRegionHomepageBusinessReportTime";
    public static final String GET_REGION_HOMEPAGE_BUSINESS_REPORT_DATA = "/zc/businessReport/getRegionHomepageBusinessReportData";
    public static final String GETHOMEPAGESTOREECOLOGYDATA = "/zc/shopEcology/getHomepageStoreEcologyData";               //门店动态详情
    public static final String GETHOTELSUGGESTEDBOARD = "/zc/zc/rms/queryData";                              //酒店收益建议
    public static final String GETDOSSENINDEX= "/zc/get/norronorQuantity/detail";
    public static final String GET_SESSION = "/user/getSession";
    public static final String REFRESH_SESSION = "/user/app/session/refresh";

    public static final String USER_BIND = "/oneid/client/user/bind";       //绑定用户
    public static final String USER_UNBIND = "/oneid/client/user/unbind";   //解绑用户
    public static final String CGI_TOKEN = "/cgiToken/get";                 //rams-cgi Token
    public static final String CGI_TOKEN2 = "/authorize/client/token";                 //rams-cgi Token
    public static final String AUTHORIZE = "/oauth/authorize";                 //rams-cgi 授权
    public static final String CHECK_BIND = "/oneid/client/check/bind";     //检测是否绑定
    public static final String APPID = "YOUR_APP_ID";
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1QhjiIm52baYF4mDC1ssW5zotNjGqhargto7fd9GHWsJTLq2ugBzvgWvqCUzfMmMO9Q2kD2YYeCL+SxwMSvEYwatEdYbIq1xLAMNOrkLN6w7NneFtaEVGVKoSGvyWZhqbE2C71G1bEdULHvE5JMS6nyKJ4/l6dtGOeBJ+6VuxFQIDAQAB";
    /**
     * A full address with a query string, used as-is rather than joined to a base URL; not final,
     * so it can be replaced at runtime.
     */
    public static String QUANXIANSHENQING = "https://oneid.hotelportal.example/audit/apply?id=YOUR_AUDIT_APP_ID";
    /**
     * Kept as a String, so it must be compared with equals against string codes, not as a number.
     */
    public static final String CODE_100110 = "100110";                            //二维码失效
    public static final String ONEID_LOGIN = "/oneid/client/login";         //登录
    public static final String LOG_APP = "/zc/log/app/interface";            //app运行日志

    /**
     * A boxed Integer rather than int; it is unboxed where used as a number, giving 20 items per
     * requested page.
     */
    public static final Integer PAGE_SIZE = 20;                            //page请求值

    /**
     * Full addresses from here to SELLCARDFAQ are non-final and used whole; ZAIXIANKEFU1 and
     * SELLCARDFAQ hold the same value, but changing one does not change the other.
     */
    public static String ZAIXIANKEFU = "https://zc.hotelportal.example/roomStatus/current/onlineService";                            //在线客服
    /**
     * The isApp=1 query flag is already in the literal, so further parameters must be appended
     * with & rather than ?.
     */
    public static String H5_AREA_SELECTOR = "https://zc.hotelportal.example/cmshotel/view?isApp=1";       //H5城市选择
    /**
     * Ends with ?, so query parameters can be appended directly.
     */
    public static String TUCAO_URL = "https://support.qq.com/products/57892?";                       //投诉吐槽
    public static String TUIJIANZHICHENG = "https://f.eqxiu.com/s/1qMakVNU";                       //推荐置成
    public static String HOURTICKET_SUNCODE = "https://zc.hotelportal.example/user/hourTicketSunCode";            //计时券批量生成
    public static String ZAIXIANKEFU1 = "https://kfmcs.hotelportal.example";                                      //在线客服
    public static String SELLCARDFAQ = "https://kfmcs.hotelportal.example";                                      //卖品售销常见问题
    public static final String GET_URL = "/zc/hyperlink/getUrl";
    public static final String GET_H5_SHARE = "/zc/hyperlink/getShare";                       //推荐置成转发

    public static final String NEW_VERSION = "/zc/user/newVersion";                                      //检查更新

    public static final String MESSAGE_UPDATE_STATE = "/zc/pushingMessage/update";  //修改消息状态
    public static final String MESSAGE_UN_READ_COUNT = "/zc/pushingMessage/getTotal"; // 获取未读消息量
    public static final String MESSAGE_QUERY_DETAIL = "/zc/pushingMessage/query"; // 获取消息详情

    public static final String MARKET_REMIND_MSG_STATE_UPDATE = "/zc/occPushLog/update"; // 修改营销提醒消息状态

    public static final String SAVE_FOLLOW_INFO = "/zc/follow/saveFollowInfo"; // 添加或者更新关注数据
    public static final String GET_FOLLOW_LIST = "/zc/follow/getFollowList"; // 查询，大于零则已关注，反之则未关注
    public static final String GET_CUR_SALE_CARD = "/zc/cardSelling/getCurSaleCard"; // 查询是否有售卡卡号
    public static final String ORG_TREE = "/zc/userinfo/orgTree/get"; // 根据用户id查询用户权限组织树
    public static final String ORG_TREE_GET_ALL_CHILDREN = "/zc/userinfo/orgTree/getAllChildren"; // 根据organizationId获取该组织所有子酒店id
    public static final String REMOVE_FOLLOW_INFO = "/zc/follow/removeFollowInfo"; // 删除关注数据

    public static final String CANCEL_BREAKFAST_COUPON = "/zc/breakfast/cancelBreakfastCoupon"; // 取消早餐券
    public static final String BUY_BREAKFAST_FOR_ISTORE = "/zc/breakfast/buyBreakfastForIstore"; // istore购买早餐券
    public static final String GET_BREAKFAST_PRICE = "/zc/breakfast/getBreakfastPrice"; // 获取早餐券价格
    public static final String GET_BREAKFAST_INFO = "/zc/breakfast/getBreakfastInfo"; // 获取早餐券使用及购买记录
    public static final String QUERY_ROOM_NO_BY_CARD_NO= "/zc/breakfast/queryRoomNoByCardNo"; // 验证早餐券：根据卡号查询房号
    public static final String GET_BREAKFAST_REPORT = "/zc/breakfast/getBreakfastReport"; // 获取酒店一段时间内的早餐券的收入和使用统计

    public static final String QUERY_PUSHING_MESSAGE = "/zc/pushingMessage/getModule"; // 获取当前酒店按照消息模块分组的消息列表

    public static final String HONOUR_PERSONAL_INFO = "/zc/honour/getPersonal"; // 获取个人荣誉信息

    public static final String GET_SALE_CARD_CODE = "/zc/cardSelling/getSaleCardCode"; // 获取售卡卡号

    public static final String QUERY_BENEFITCOUPON_DETAIL = "/zc/query/benefitcoupon/detail"; // 查询权益券交易明细
    public static final String CONSUME_BENEFITCOUPON = "/zc/consume/benefitcoupon"; // 消费权益券

    public static final String COMPETITOR_NAME_ID = "/zc/competitor/getNameId"; // 获落后酒店列表
    public static final String COMPETITOR = "/zc/competitor/getFirstPageData"; // 获取落后酒店数据

    public static final String MEMBER_TOTAL = "/zc/member/total"; // 获取RAMS会员数量

    public static final String FLASH_SCREEN = "/zc/advertisement/flashScreen/query";

    /**
     * Origin and bare host of the public WeChat API, kept apart from the app's own hosts;
     * GET_WEIXIN_USERINFO is a path on that origin, joined as GET_WEIXIN_BASEURL +
     * GET_WEIXIN_USERINFO.
     */
    public static final String GET_WEIXIN_BASEURL ="https://api.weixin.qq.com";
    public static final String GET_WEIXIN_HOST ="api.weixin.qq.com";
    public static final String GET_WEIXIN_USERINFO = "/sns/userinfo";

}
