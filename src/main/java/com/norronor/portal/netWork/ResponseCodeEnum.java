/*
 * Maps each named business code to its number through intValue, so callers compare a response code
 * with YZMCW.intValue() and the like rather than with bare numbers.
 */
package com.norronor.portal.netWork;

/**
 * Business codes of the backend's response envelope that the app treats on their own.
 */
public enum ResponseCodeEnum {
    YZMCW(1101),          // 验证码错误
    QUANXIANBUZU(1201),   // 权限不足
    QUANXIANBUZU2(1202),
    YHMYFPZZJG(1203),     // 用户没有分配组织机构
    ZZSQ(1204),
    ZZSP(1205);

    private final int code;

    ResponseCodeEnum(int code) {
        this.code = code;
    }

    public int intValue() {
        return code;
    }
}
