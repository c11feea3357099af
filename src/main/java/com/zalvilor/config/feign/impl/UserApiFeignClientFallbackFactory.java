/*
 * Builds the Feign fallback used when a user-service call fails or times out. create receives the
 * cause, and every method of the returned client logs that cause's message and answers with status
 * 503 and the shared error message instead of throwing. Callers must therefore check the status
 * rather than catch exceptions.
 */
package com.zalvilor.config.feign.impl;

import com.zalvilor.config.feign.UserApiFeignClient;
import com.zalvilor.utils.JsonResult;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UserApiFeignClientFallbackFactory implements FallbackFactory<UserApiFeignClient> {
    Logger logger = LoggerFactory.getLogger(UserApiFeignClientFallbackFactory.class);
    public final String COMMON_ERROR_MESSAGE = "user服务开小差了，请稍后重试...";
    @Override
    public UserApiFeignClient create(Throwable throwable) {
        // A new anonymous client is built for each failure so its methods can log the throwable
        // captured here.
        return new UserApiFeignClient(){

            @Override
            public JsonResult getBaseUserInfo(String token) {
                logger.error("获取getBaseUserInfo超时或异常:{}", throwable.getMessage());
                return JsonResult.build(503, COMMON_ERROR_MESSAGE);
            }

            @Override
            public JsonResult getRoleUserInfo(String token) {
                logger.error("获取getRoleUserInfo超时或异常:{}", throwable.getMessage());
                return JsonResult.build(503, COMMON_ERROR_MESSAGE);
            }

            @Override
            public JsonResult getRoleUserInfoByOpenId(String openId) {
                logger.error("获取getRoleUserInfoByOpenId超时或异常:{}", throwable.getMessage());
                return JsonResult.build(503, COMMON_ERROR_MESSAGE);
            }
        };
    }
}
