/*
 * Boots the full Spring context with MockMvc and a real StringRedisTemplate, so a reachable Redis
 * is needed. It checks that the token interceptor admits a request whose token has login JSON in
 * Redis. It also checks that unknown or absent tokens are refused with a JSON 403 before the
 * controller runs. A nested controller supplies one guarded and one open endpoint, and a static
 * counter records how often the guarded one actually executes. Further tests cover the data
 * checkTokenValid returns and the format generateToke gives.
 */
package com.zalvilor;

import com.zalvilor.interceptor.TokenValidate;
import com.zalvilor.service.TokenManagerUtilService;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class TokenGuardTest {
    /**
     * It is static because the controller is a separate Spring bean. It is never reset, so the
     * tests compare counts taken before and after instead of absolute values.
     */
    static final AtomicInteger handled = new AtomicInteger();

    /**
     * Gives the interceptor both an annotated handler method and an unannotated one to act on.
     */
    @RestController
    public static class GuardedController {
        @TokenValidate
        @GetMapping("/test/guarded")
        public String guarded() {
            handled.incrementAndGet();
            return "handled";
        }

        @GetMapping("/test/open")
        public String open() {
            return "open";
        }
    }

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private TokenManagerUtilService tokenManagerUtilService;

    /**
     * Writes the same "wx:info:" key that RedisKeyUtils.getWxInfoKey builds. The extra nickName
     * field must be ignored when the JSON is read back.
     */
    private String storeLogin(String openId) {
        String token = tokenManagerUtilService.generateToke();
        redis.opsForValue().set("wx:info:" + token, "{\"openId\":\"" + openId + "\",\"nickName\":\"n\"}");
        return token;
    }

    @Test
    public void guardPassesStoredTokenAndRefusesOthers() throws Exception {
        mockMvc.perform(get("/test/guarded").header("token", storeLogin("o1"))).andExpect(content().string("handled"));
        // Read after the first, successful request, so only calls from the refused requests below
        // could raise it.
        int before = handled.get();
        // jsonPath inspects the body, where the interceptor puts the 403, not the HTTP status.
        mockMvc.perform(get("/test/guarded").header("token", "unknown")).andExpect(jsonPath("$.status").value(403))
                .andExpect(content().contentType("application/json;charset=UTF-8"));
        // Without the header, getHeader yields null, and that must be refused the same way.
        mockMvc.perform(get("/test/guarded")).andExpect(jsonPath("$.status").value(403));
        // An unchanged count proves neither refused request reached guarded().
        assertEquals(before, handled.get());
        // An unannotated handler passes even without a token.
        mockMvc.perform(get("/test/open")).andExpect(content().string("open"));
    }

    @Test
    public void checkTokenValidGivesStoredOpenId() {
        JsonResult result = tokenManagerUtilService.checkTokenValid(storeLogin("o2"));
        assertEquals(200, result.getStatus().intValue());
        // The stored nickName must be dropped, so the data serializes to exactly the openId.
        assertEquals("{\"openId\":\"o2\"}", JsonUtils.objectToJson(result.getData()));
    }

    @Test
    public void generateTokeGivesNewHexTokens() {
        String token = tokenManagerUtilService.generateToke();
        assertTrue(token.matches("[0-9a-f]{32}"));
        // Two successive calls must not repeat a token.
        assertNotEquals(token, tokenManagerUtilService.generateToke());
    }
}
