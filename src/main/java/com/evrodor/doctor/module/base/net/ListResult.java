/*
 * Reads a list out of a response whose data is a JSON object: the first entry whose value is an
 * array, optionally matching a key, is converted with Gson into the type in listType and kept for
 * later calls.
 */
package com.evrodor.doctor.module.base.net;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evrodor.common.util.GsonUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ListResult<T extends List<?>> extends Result<JsonElement> {
    /**
     * Target type for Gson; while it is null, parsing gives null and nothing is cached, so it must
     * be set before getListData.
     */
    public Type listType;
    @Nullable
    private T mListData;

    private T parseList(JsonElement data) {
        if (listType == null) {
            return null;
        }
        return GsonUtils.fromJsonElement(data, listType);
    }

    /**
     * 只支持解析一项
     */
    @Nullable
    public T getListData(@NonNull String key) {
        if (mListData != null) {
            return mListData;
        }
        JsonElement data = super.getData();
        if (data != null && data.isJsonObject()) {
            JsonObject jsonObject = data.getAsJsonObject();
            // A null or empty key takes the first array entry in the object's order; once a
            // non-null list is cached, later calls return it whatever key they pass.
            mListData = jsonObject.entrySet().stream().filter(entry -> {
                return (TextUtils.isEmpty(key) || entry.getKey().equals(key)) && entry.getValue().isJsonArray();
            }).findFirst().map(Map.Entry::getValue).map(this::parseList).orElse(null);
        }
        return mListData;
    }
}
