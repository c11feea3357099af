/*
 * Runs against the full Spring context and calls UserService for real. Its assertions depend on
 * the user data containing a row for token-admin with openId openid-admin and role 2.
 */
package com.zalvilor;

import com.zalvilor.service.UserService;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Goes through Feign and Ribbon to stubs/UserServiceStub, which serves stubs/users.txt.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
public class UserServiceTest {
    @Autowired
    private UserService userService;

    @Test
    public void getRoleByTokenGivesRoleOrCustomer() {
        assertEquals(2, userService.getRoleByToken("token-admin").intValue());
        // For an unknown token the stub answers status 404 with null data, and the test expects
        // role 0 in that case.
        assertEquals(0, userService.getRoleByToken("no-such-token").intValue());
    }

    @Test
    public void userInfoComesFromTheService() {
        // The comparison is on a string, so field order matters. Both endpoints must return openId
        // first and then role, in the order the stub writes them.
        String admin = "{\"openId\":\"openid-admin\",\"role\":2}";
        JsonResult base = userService.getJdUserBaseInfoByToken("token-admin");
        assertEquals(200, base.getStatus().intValue());
        assertEquals(admin, JsonUtils.objectToJson(base.getData()));
        JsonResult role = userService.getRoleUserInfoByOpenId("openid-admin");
        assertEquals(200, role.getStatus().intValue());
        assertEquals(admin, JsonUtils.objectToJson(role.getData()));
    }
}
