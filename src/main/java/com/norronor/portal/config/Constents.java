/*
 * Holds app-wide string constants and two mutable static fields that all readers share. The
 * constants cover key names, follow and organization type codes, period labels, menu titles and
 * menu module codes. isShop and organizationName are plain static fields, so a write from any
 * screen is seen by every later reader in the same process and is lost when the process ends.
 */
package com.norronor.portal.config;

public class Constents {

    /**
     * Not final, so any code can flip it, and it starts as false.
     */
    public static boolean isShop=false;
    public static String organizationName = "请选择组织架构";//默认头部显示的字样
    /**
     * Key names, not values, and each one equals its constant name in lowercase, for example
     * "region_id" for REGION_ID.
     */
    public static final String LOGIN_TEL = "login_tel";
    public static final String REGION_ID = "region_id";
    public static final String SHARE_INFO = "share_info";
    /**
     * Follow types are strings, not ints, so compare them with equals, as in "1".equals(type) for
     * an area.
     */
    public static final String FOLLOW_ORGANIZATION_TYPE_AREA = "1";      //关注组织类型，区域，首页和个人
    public static final String FOLLOW_ORGANIZATION_TYPE_SHOP = "2";      //关注组织类型，门店，首页和个人

    public static final String SQQX = "申请权限";
    public static final String ZXKF = "在线客服";
    public static final String MENU_ZBQB = "周边情报";

    public static final String TJZC = "推荐智呈";
    public static final String GNTC = "功能吐槽";

    /**
     * Type codes are upper-case ASCII words that differ from the display labels elsewhere in this
     * class, so a comparison must use the exact code, such as "SHOP".
     */
    public static final String ORGANIZATION_TYPE_BIGAREA = "BIGAREA";        //组织的类型，大区
    public static final String ORGANIZATION_TYPE_SMALLAREA = "SMALLAREA";    //组织的类型，小区
    public static final String ORGANIZATION_TYPE_GROUP = "GROUP";            //组织的类型，集团
    public static final String ORGANIZATION_TYPE_WARZONE = "WARZONE";        //组织的类型，战区
    public static final String ORGANIZATION_TYPE_SHOP = "SHOP";              //组织的类型，门店





    public static final String DAY = "日";
    public static final String WEEK = "周";
    public static final String MONTH = "月";



    /**
     * Module codes nest by prefix. MENU_01_02 to MENU_01_06, MENU_01_A, MENU_01_B and MENU_01_22
     * to MENU_01_26 all extend MENU_01, and every MENU_02_... code extends MENU_02.
     */
    public static final String MODULED_CODE_GZT = "MENU_02";
    public static final String MODULED_CODE_SY = "MENU_01";
    public static final String MODULED_CODE_SY0102 = "MENU_01_02";
    public static final String MODULED_CODE_SY0103 = "MENU_01_03";
    public static final String MODULED_CODE_SY0104 = "MENU_01_04";
    public static final String MODULED_CODE_SY0105 = "MENU_01_05";
    public static final String MODULED_CODE_SY0106 = "MENU_01_06";
    public static final String MODULED_CODE_SY01A = "MENU_01_A";
    public static final String MODULED_CODE_SY01B = "MENU_01_B";
    public static final String MODULED_CODE_SY0122 = "MENU_01_22";
    public static final String MODULED_CODE_SY0123 = "MENU_01_23";
    public static final String MODULED_CODE_SY0124 = "MENU_01_24";//周边情报
    public static final String MODULED_CODE_SY0125 = "MENU_01_25";//早餐券
    public static final String MODULED_CODE_SY0126 = "MENU_01_26";//智呈止咳糖浆的使用
    public static final String MENU_02_02_02 = "MENU_02_02_02";     //工作坊主页
    public static final String MENU_02_02_03 = "MENU_02_02_03";     //工作坊搜索
    public static final String MENU_02_02_06 = "MENU_02_02_06";     //小智能手册
    public static final String MENU_02_02_07 = "MENU_02_02_07";     //小智聊聊
    public static final String MENU_02_02_08 = "MENU_02_02_08";     //轮播图的未读消息
    public static final String MENU_02_02_10 = "MENU_02_02_10";     //加油站标签
    public static final String MENU_02_04_01 = "MENU_02_04_01";     //最新
    public static final String MENU_02_04_02 = "MENU_02_04_02";     //修改资料
    public static final String MENU_02_04_03 = "MENU_02_04_03";     //退出
    public static final String MENU_02_05 = "MENU_02_05";           //消息中心
    /**
     * From here on, the constant names do not spell out their values. To find the constant for a
     * code such as MENU_01_07, search by value: MENU_CURRENT_INCOME holds it.
     */
    public static final String MENU_CURRENT_INCOME = "MENU_01_07"; //我的收益
    public static final String MENU_NORRONOR_HONOUR = "MENU_01_08";   //我的荣誉
    /**
     * Holds MENU_02_02_09, so it belongs in the MENU_02_02 series between MENU_02_02_08 and
     * MENU_02_02_10 even though its name doesn't show that.
     */
    public static final String ZAOCANXIAOFEI = "MENU_02_02_09";   //早餐消费
    public static final String MENU_MY_STORE_MEMBER = "MENU_01_09";   //我的门店会员
}
