/*
 * Converts objects to and from JSON with one shared Jackson ObjectMapper. Jackson failures in
 * either direction come back as null instead of an exception.
 */
package com.zalvilor.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON 转换, 忽略未知字段, 失败时返回 null
 */
public class JsonUtils {
    /**
     * Unknown properties are skipped when reading, so JSON with extra fields, such as a stored
     * nickName, still maps onto a class that lacks them.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String objectToJson(Object data) {
        try {
            // Jackson's JsonProcessingException is an IOException, so serialization errors end up
            // in this catch.
            return MAPPER.writeValueAsString(data);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T jsonToPojo(String json, Class<T> beanType) {
        try {
            return MAPPER.readValue(json, beanType);
        } catch (IOException e) {
            return null;
        }
    }
}
