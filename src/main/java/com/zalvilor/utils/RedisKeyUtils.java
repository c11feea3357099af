package com.zalvilor.utils;

public class RedisKeyUtils {
    /**
     * 微信登录信息(WxLoginDTO 的 JSON)在 Redis 中的 key
     */
    public static String getWxInfoKey(String token) {
        return "wx:info:" + token;
    }
}
