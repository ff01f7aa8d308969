/*
 * Thin wrappers create a new Gson instance on each call to parse JSON into an object or a typed
 * list, or to serialize an object to JSON.
 */
package com.evterio.zhaoqing.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        // getParameterized builds List<cls> at run time. A raw List type would lose the element
        // type, and Gson would then fill the list with maps instead of cls objects.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
