/*
 * A bean with a single openId property, set and read through its accessors.
 */
package com.zalvilor.dto;

/**
 * 微信登录时存入 Redis 的信息
 */
public class WxLoginDTO {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
