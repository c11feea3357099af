/*
 * A Spring service that reads values from Redis through the injected StringRedisTemplate.
 */
package com.zalvilor.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisUtilService {
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 取 key 对应的值, 不存在时为 null
     */
    public Object get(String key) {
        // The template works on strings, so the result is a String or null even though the
        // declared type is Object.
        return stringRedisTemplate.opsForValue().get(key);
    }
}
