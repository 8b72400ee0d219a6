/*
 * Holds a user account ID and a list of third-party bindings, each entry giving a nickname, a type
 * string and a bound flag.
 */
package com.norronor.portal.bean;

import java.util.List;

public class CheckBind {

    private String userAccountID;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> thirdBindList;

    public List<DataBean> getThirdBindList() {
        return thirdBindList;
    }

    public void setThirdBindList(List<DataBean> thirdBindList) {
        this.thirdBindList = thirdBindList;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public static class DataBean {

        /**
         * Values to compare DataBean.type against; type is a free string, so nothing here rejects
         * other values.
         */
        public static final String WECHAT="WECHAT";
        public static final String QQ="QQ";
        public static final String DINGTALK="DINGTALK";

        private String nickName;
        private String type;
        private boolean bind;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Boolean getter named getBind rather than isBind; the field is primitive, so it reads
         * false until set.
         */
        public boolean getBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
