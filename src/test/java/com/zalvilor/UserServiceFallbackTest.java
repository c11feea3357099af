package com.zalvilor;

import com.zalvilor.service.UserService;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The user service is pointed at a closed port, so the fallback factory answers. It gets a name of
 * its own because Ribbon keeps its settings in one JVM-wide store.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = {"yun.user.service.name=yun-user-down", "yun-user-down.ribbon.listOfServers=localhost:1"})
public class UserServiceFallbackTest {
    @Autowired
    private UserService userService;

    @Test
    public void unreachableServiceFallsBack() {
        assertEquals(503, userService.getRoleUserInfoByOpenId("openid-admin").getStatus().intValue());
        assertEquals(0, userService.getRoleByToken("token-admin").intValue());
    }
}
