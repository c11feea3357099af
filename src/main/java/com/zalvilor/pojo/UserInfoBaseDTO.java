/*
 * Holds only the nested Role enum, whose single constant Customer reports index 0 through
 * getIndex.
 */
package com.zalvilor.pojo;

public class UserInfoBaseDTO {
    /**
     * 用户角色
     */
    public enum Role {
        Customer(0);

        private final int index;

        Role(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
