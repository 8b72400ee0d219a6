/*
 * Four Strings taken from WeChat's user-info answer, named in WeChat's own lowercase style
 * (openid, unionid, nickname, headimgurl) so that a name-based JSON mapping matches the keys
 * directly. Each is null until set, and Login3Mode spells the same values openID, unionID and
 * nickName.
 */
package com.norronor.portal.bean;

/**
 * WeChat's /sns/userinfo answer (not wrapped in BaseModel).
 */
public class WeiXinInfo {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
