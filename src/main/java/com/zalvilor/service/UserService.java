/*
 * Wraps the user-service Feign client for token and openId lookups. Most methods pass the
 * JsonResult straight through, including the fallback's 503 result. getRoleByToken instead reduces
 * the lookup to a role index.
 */
package com.zalvilor.service;

import com.zalvilor.config.feign.UserApiFeignClient;
import com.zalvilor.pojo.JdUserInfoVo;
import com.zalvilor.pojo.UserInfoBaseDTO;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserService {

    @Resource
    private UserApiFeignClient userApiFeignClient;
    private Logger logger = LoggerFactory.getLogger(UserService.class);

    /**
     * 根据 token 获取用户权限信息
     *
     * @param token
     * @return
     */
    public JsonResult getRoleUserInfoByToken(String token) {
        return userApiFeignClient.getRoleUserInfo(token);
    }

    /**
     * 根据用户token获取角色
     *
     * @param token
     * @return
     */
    public Integer getRoleByToken(String token) {
        try {
            JsonResult result = getRoleUserInfoByToken(token);
            if (200 == result.getStatus()) {
                // Round-tripping the data through JSON converts whatever object the decoded result
                // holds into a typed JdUserInfoVo.
                JdUserInfoVo jdUserInfoVo = JsonUtils.jsonToPojo(JsonUtils.objectToJson(result.getData()), JdUserInfoVo.class);
                return jdUserInfoVo.getRole();
            }
            // Any non-200 status, such as the fallback's 503, yields the Customer role index
            // rather than an error.
            return UserInfoBaseDTO.Role.Customer.getIndex();
        } catch (Exception e) {
            e.printStackTrace();
            return UserInfoBaseDTO.Role.Customer.getIndex();
        }
    }

    /**
     * 根据用户token获取用户基础信息
     *
     * @param token
     * @return
     */
    public JsonResult getJdUserBaseInfoByToken(String token) {
        return userApiFeignClient.getBaseUserInfo(token);
    }

    public JsonResult getRoleUserInfoByOpenId(String openId) {
        return userApiFeignClient.getRoleUserInfoByOpenId(openId);
    }
}
