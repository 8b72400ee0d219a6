// Stand-in for Umeng share's SHARE_MEDIA (Umeng share is not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ
}
