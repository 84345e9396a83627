/*
 * Finds the type that a ResponseListener subclass is parameterized with by walking its superclass
 * chain, and caches each resolved result per class.
 */
package app.json;

import com.google.gson.internal.$Gson$Types;
import com.evrodor.rating.api.response.ResponseListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 根据给定的 ResponseListener 实现，获取其对应的泛型 T 类型，并缓存结果
 */
public class ResponseTypes {
    public static final Map<Class<?>, Type> TYPE_CACHE = new ConcurrentHashMap<>();

    /**
     * The first type argument nearest the given class becomes the result, and each parameterized
     * first argument found higher up wraps it in its raw type. For example, Inner extends
     * Wrapper<User> with Wrapper<T> extends ResponseListener<Result<T>> yields User and then
     * Result<User>. The walk stops once current reaches ResponseListener or Object.
     */
    public static Type resolveResponseType(Class<?> responseListenerType) {
        Type responseType = null;

        Class<?> current = responseListenerType;

        // 沿继承链向上遍历，直到 ResponseListener 或 Object
        do {
            Type superType = current.getGenericSuperclass();

            if (superType instanceof ParameterizedType) {
                Type[] typeArgs = ((ParameterizedType) superType).getActualTypeArguments();

                if (typeArgs != null && typeArgs.length > 0) {
                    Type canonized = $Gson$Types.canonicalize(typeArgs[0]);

                    // 外层的泛型类型以其原始类型包装已解析出的类型
                    if (responseType == null) {
                        responseType = canonized;
                    } else if (canonized instanceof ParameterizedType) {
                        Type owner = ((ParameterizedType) canonized).getRawType();
                        responseType = $Gson$Types.newParameterizedTypeWithOwner(null, owner, responseType);
                    }
                }
            }

            current = current.getSuperclass();
        } while (current != ResponseListener.class && current != Object.class);
        
        return responseType;
    }

    public static Type getResponseType(Class responseListenerType) {
        Type responseType = TYPE_CACHE.get(responseListenerType);

        // Unresolved classes return null and are not cached, so they are walked again on every
        // call; two threads may resolve the same class at once, and the later put replaces the
        // earlier one.
        if (responseType == null) {
            responseType = resolveResponseType(responseListenerType);

            // ConcurrentHashMap 不接受 null 值
            if (responseType != null) {
                TYPE_CACHE.put(responseListenerType, responseType);
            }
        }

        return responseType;
    }
}
