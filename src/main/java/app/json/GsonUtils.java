/*
 * Shares one Gson, created lazily under the class lock, for all parsing and tree conversion.
 * fromJson turns any failure into a printed stack trace and a null result, while fromJsonType lets
 * parse errors reach the caller.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson 工具类
 */
public class GsonUtils {

    /**
     * Stays null until getGson first runs, so reading the field directly can see null.
     */
    public static Gson gson = null;

    /**
     * 判断是否有Gson引用<br>
     * 如果为null，进行初始化
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * 将给定的json字符串转换为指定的类型对象，失败时返回 null
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        try {
            return getGson().fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike fromJson, parse errors reach the caller.
     */
    public static <T> T fromJsonType(String json, Type theType) throws JsonSyntaxException {
        return getGson().fromJson(json, theType);
    }

    /**
     * 将给定的对象转换为Json树
     */
    public static JsonElement toJsonTree(Object obj, Type theType) {
        return getGson().toJsonTree(obj, theType);
    }

}
