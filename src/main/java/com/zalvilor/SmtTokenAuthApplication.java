/*
 * Starts the token-authentication Spring Boot application, either as a standalone process through
 * main or as a war in a servlet container through configure. Both paths register this same class
 * as the source. So in either case the DataSource and Hibernate JPA auto-configurations stay
 * excluded, and Feign clients are scanned only in the config.feign package.
 */
package com.zalvilor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

/**
 * 排除数据源与JPA自动配置
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class})
@EnableFeignClients(basePackages = {"com.zalvilor.config.feign"})
public class SmtTokenAuthApplication extends SpringBootServletInitializer {

    public static void main(String[] args) {
        // Used when run directly; a war deployment enters through configure instead.
        SpringApplication.run(SmtTokenAuthApplication.class, args);
    }

    /**
     * 继承 SpringBootServletInitializer 并重写 configure 方法，以便部署为war
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        // 注意这里要指向原先用main方法执行的Application启动类
        return application.sources(SmtTokenAuthApplication.class);
    }
}
