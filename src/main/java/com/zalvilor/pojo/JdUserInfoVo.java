/*
 * A bean carrying one nullable Integer role, set and read through its accessors.
 */
package com.zalvilor.pojo;

/**
 * 用户服务返回的角色信息
 */
public class JdUserInfoVo {
    private Integer role;

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }
}
