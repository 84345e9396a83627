/*
 * A Result whose data is raw JSON; getDataValue pulls one primitive field by key and converts it
 * to primitiveType, which BaseJsonPrimitiveCallBack sets.
 */
package com.evrodor.doctor.module.base.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.evrodor.common.util.GsonUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonPrimitiveResult<T> extends Result<JsonElement> {

    public Type primitiveType;

    private T mDataValue;

    @Nullable
    public T getDataValue(@NonNull String key) {
        // The first non-null value is cached and returned for any later key; for example, after
        // getDataValue("a"), a call with "b" still returns the value of "a".
        if (mDataValue != null) {
            return mDataValue;
        }
        JsonElement element = super.getData();
        if (element != null && element.isJsonObject() && primitiveType != null) {
            JsonElement dataValue = element.getAsJsonObject()
                    .entrySet().stream()
                    .filter(entry -> entry.getKey().equals(key))
                    .findFirst()
                    .map(Map.Entry::getValue)
                    .orElse(JsonNull.INSTANCE);
            // A missing key, JSON null, object or array leaves the value null.
            if (dataValue.isJsonPrimitive()) {
                mDataValue = GsonUtils.fromJsonElement(dataValue, primitiveType);
            }
        }
        return mDataValue;
    }

    public T getDataValue(@NonNull String key, T defaultValue) {
        T value = getDataValue(key);
        // The default is also used when data is not an object or primitiveType is unset.
        return value != null ? value : defaultValue;
    }

}
