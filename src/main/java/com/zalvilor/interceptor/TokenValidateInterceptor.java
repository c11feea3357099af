/*
 * Spring MVC interceptor that screens only controller methods marked @TokenValidate. It hands the
 * request's token header to TokenManagerUtilService.checkTokenValid and lets the call continue
 * only when the returned status is 200. Otherwise it writes that JsonResult as the JSON body and
 * stops the chain, so the controller method never runs.
 */
package com.zalvilor.interceptor;

import com.zalvilor.service.TokenManagerUtilService;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 校验标注了 @TokenValidate 的方法的请求头 token, 无效时返回该 JsonResult
 */
public class TokenValidateInterceptor extends HandlerInterceptorAdapter {
    @Autowired
    private TokenManagerUtilService tokenManagerUtilService;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers that are not controller methods, such as static resources, skip the check, and
        // so do methods without the annotation.
        if (!(handler instanceof HandlerMethod) || !((HandlerMethod) handler).hasMethodAnnotation(TokenValidate.class)) {
            return true;
        }
        JsonResult result = tokenManagerUtilService.checkTokenValid(request.getHeader("token"));
        if (200 == result.getStatus()) {
            return true;
        }
        // No HTTP status is set here, so a refused request still gets HTTP 200, and the failure
        // status appears only inside the JSON body.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JsonUtils.objectToJson(result));
        return false;
    }
}
