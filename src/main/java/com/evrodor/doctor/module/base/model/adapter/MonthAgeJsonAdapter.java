/*
 * Gson deserializer that turns a JSON array of integer codes into a list of MonthAge values,
 * mapping each element through MonthAge.status2Instance in array order. Unrecognised codes become
 * MONTH_UNKNOWN rather than failing.
 */
package com.evrodor.doctor.module.base.model.adapter;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.evrodor.doctor.module.base.model.enums.MonthAge;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 *  自定义月龄类型的反序列化方式：
 *
 */
@Keep
public class MonthAgeJsonAdapter implements JsonDeserializer<List<MonthAge>> {

    @Override
    public List<MonthAge> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // An empty array yields the shared immutable empty list, so callers cannot add to that
        // result.
        if (json.getAsJsonArray().isJsonNull() || json.getAsJsonArray().size() == 0) {
            return Collections.emptyList();
        }

        JsonArray jsonArray = json.getAsJsonArray();
        List<MonthAge> list = new ArrayList<>(jsonArray.size());

        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            // getAsInt throws if an element is not a number; for example [10, 25] gives
            // [MONTH_0_2, MONTH_UNKNOWN].
            MonthAge monthAge = MonthAge.status2Instance(iterator.next().getAsInt());
            list.add(monthAge);
        }

        return list;
    }
}
