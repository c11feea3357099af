/*
 * The status, msg and data envelope that is serialized into JSON replies. build sets the status
 * and message. ok adds data with status 200 and "OK".
 */
package com.zalvilor.utils;

/**
 * 统一返回结果
 */
public class JsonResult {
    private Integer status;
    private String msg;
    private Object data;

    /**
     * data is left null here, and JsonUtils' default mapper still writes it out as "data":null.
     */
    public static JsonResult build(Integer status, String msg) {
        JsonResult result = new JsonResult();
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }

    /**
     * For example, ok(x) gives {"status":200,"msg":"OK","data":x}, and the token interceptor
     * treats that status as a pass.
     */
    public static JsonResult ok(Object data) {
        JsonResult result = build(200, "OK");
        result.setData(data);
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
