/*
 * Declares the remote user-service endpoints as a Feign client; each method posts a single request
 * parameter and gets back a JsonResult. The service name is resolved from the
 * yun.user.service.name property. When a call times out or fails, the fallback factory supplies
 * the result instead of an exception.
 */
package com.zalvilor.config.feign;

import com.zalvilor.config.feign.impl.UserApiFeignClientFallbackFactory;
import com.zalvilor.utils.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${yun.user.service.name}", fallbackFactory = UserApiFeignClientFallbackFactory.class)
public interface UserApiFeignClient {
    /**
     * 根据登陆token获取用户信息
     *
     * @param token
     * @return
     */
    @PostMapping("/userInfo/api/getBaseUserInfo")
    JsonResult getBaseUserInfo(@RequestParam(name = "token") String token);


    /**
     * 根据登陆token获取角色信息
     *
     * @return
     */
    @PostMapping("/userInfo/api/getRoleUserInfo")
    JsonResult getRoleUserInfo(@RequestParam(name = "token") String token);

    /**
     * 根据openId获取角色信息
     * @param openId
     * @return
     */
    @PostMapping("/userInfo/api/getRoleUserInfoByOpenId")
    JsonResult getRoleUserInfoByOpenId(@RequestParam(name = "openId") String openId);
}
