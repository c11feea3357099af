/*
 * Creates login tokens and checks whether a token still has session data stored in Redis.
 */
package com.zalvilor.service;

import com.zalvilor.dto.WxLoginDTO;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.RedisKeyUtils;
import com.zalvilor.utils.StringUtil;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TokenManagerUtilService {
    @Autowired
    private RedisUtilService redisUtilService;

    /**
     * 微信端生成token
     *
     * @return
     */
    public String generateToke() {
        // A random UUID with its four dashes removed gives a 32-character hex token.
        return UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * 检查token 是否存活
     *
     * @param token
     * @return
     */
    public JsonResult checkTokenValid(String token) {
        String key = RedisKeyUtils.getWxInfoKey(token);
        String data = (String) redisUtilService.get(key);
        // No stored data for the token is reported as a 403 result rather than returning null.
        if (StringUtil.isEmpty(data)) {
            return JsonResult.build(403, "操作异常，请重试");
        }
        // Otherwise the stored JSON is parsed into a WxLoginDTO and returned as the ok payload.
        return JsonResult.ok(JsonUtils.jsonToPojo(data, WxLoginDTO.class));
    }
}
