/*
 * Registers the token-validation interceptor with Spring MVC for every mapping, since no path
 * patterns are given.
 */
package com.zalvilor.config;

import com.zalvilor.interceptor.TokenValidateInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * 配置自定义拦截器
 */
@Configuration
public class MyWebMvcConfigurer extends WebMvcConfigurerAdapter {

    @Bean
    public TokenValidateInterceptor myInterceptor(){
        return new TokenValidateInterceptor();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // 多个拦截器组成一个拦截器链
        registry.addInterceptor(myInterceptor());
        super.addInterceptors(registry);
    }
}
