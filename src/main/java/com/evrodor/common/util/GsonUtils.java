/*
 * Wraps one lazily created Gson instance behind static helpers for parsing JSON into typed
 * objects, serializing objects and building JSON trees. The OrNull variants catch any exception,
 * print its stack trace and return null. fromJson and fromJsonElement let parse errors reach the
 * caller. mergeObjectFieldsWith serializes an object to a tree and copies its top-level fields
 * into an existing JsonObject.
 */
package com.evrodor.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    public static Gson gson;

    /**
     * Synchronized so that concurrent first calls create only one Gson; later calls return
     * whatever the public field holds.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T fromJsonOrNull(String json, Class<T> clazz) throws JsonSyntaxException {
        try {
            return getGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJsonElement(JsonElement jsonElement, Type clazz) throws JsonSyntaxException {
        return getGson().fromJson(jsonElement, clazz);
    }

    public static <T> T fromJsonOrNullType(String json, Type type) {
        try {
            return getGson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        return getGson().fromJson(json, type);
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    /**
     * Mutates and returns the given jsonObject. A null argument returns jsonObject unchanged, and
     * an object that does not serialize to a JSON object adds nothing. Example: fields {a:1,b:2}
     * merged into {a:9} give {a:9,b:2} without override and {a:1,b:2} with it.
     */
    public static JsonObject mergeObjectFieldsWith(Object object, JsonObject jsonObject, boolean override) {
        if (object == null || jsonObject == null) {
            return jsonObject;
        }
        JsonElement jsonElement = toJsonElement(object, object.getClass());
        if (jsonElement.isJsonObject()) {
            JsonObject objs = jsonElement.getAsJsonObject();
            for (String key : objs.keySet()) {
                JsonElement fieldElement = objs.get(key);
                if (jsonObject.has(key)) {
                    if (override) {
                        jsonObject.remove(key);
                    } else {
                        continue;
                    }
                }
                jsonObject.add(key, fieldElement);
            }
        }
        return jsonObject;
    }

    public static JsonObject mergeObjectFields(Object object, JsonObject jsonObject) {
        return mergeObjectFieldsWith(object, jsonObject, true);
    }

    public static JsonElement toJsonElement(Object object, Type type) {
        return getGson().toJsonTree(object, type);
    }
}
