/*
 * Builds the handler for one method of a permission service interface and runs it for each call.
 * create() rejects return types that contain type variables or wildcards, and rejects void, then
 * wraps a PermissionMethod.Builder without building it yet. On each invoke(), the handler finds
 * the Fragment or FragmentActivity argument, hands the other arguments to their parameter binders,
 * builds the PermissionMethod and returns a PermissionBuilder around its request. The same builder
 * is shared by all calls, so a value bound in one call stays in it for the next.
 */
package app.permission;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrodor.xxpermission.PermissionBuilder;
import com.evrodor.xxpermission.ServiceProxyFactory;
import com.evrodor.xxpermission.TypeUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod {
    public static ServiceMethod create(ServiceProxyFactory requester, Method method) {
        Type returnType = method.getGenericReturnType();
        if (TypeUtils.isInvalidReturnType(returnType)) {
            throw new IllegalArgumentException(
                    String.format("Method return type must not include a type variable or wildcard: %s", returnType));
        }
        if (returnType == void.class) {
            throw new IllegalArgumentException("Service methods cannot return void.");
        }

        // Parsing annotations here means that a misconfigured @Title parameter fails when the
        // method is first resolved, not when it is called.
        return FragmentServiceMethod.from(PermissionMethod.newBuilder(requester, method));
    }

    @Nullable public abstract PermissionBuilder invoke(Object[] args);

    public static class FragmentServiceMethod extends ServiceMethod {
        public final PermissionMethod.Builder metadata;

        public FragmentServiceMethod(PermissionMethod.Builder metadata) {
            this.metadata = metadata;
        }

        public static FragmentServiceMethod from(PermissionMethod.Builder builder) {
            return new FragmentServiceMethod(builder);
        }

        @Override @Nullable public PermissionBuilder invoke(Object[] args) {
            int fragmentIndex = findFragmentIndex(args);
            // Accepts one or two arguments, one of which must be a Fragment or FragmentActivity;
            // for example (activity, "Camera") gives fragmentIndex 0.
            if (args.length == 0 || args.length > 2 || fragmentIndex < 0 ) {
                throw new IllegalArgumentException("PermissionService定义的方法只能有个参数为Fragment/FragmentActivity，" +
                        "另外还可以通过@Title注解指定一个动态的权限请求弹窗标题参数。");
            }

            Object fragment = args[fragmentIndex];

            // Hand every other argument to the binder of its parameter.
            ParamBinder binder;
            // args follows the declared parameter order, so i also indexes paramBinders; in the
            // example, the binder at slot 1 sets the title to "Camera".
            for (int i = 0; i < args.length; i++) {
                if (fragmentIndex != i) {
                    binder = metadata.paramBinders[i];
                    if (binder != null) {
                        binder.bind(args[i]);
                    }
                }
            }

            PermissionMethod method = metadata.build();
            PermissionBuilder builder;
            // The index search accepted only these two types, so when the argument is not a
            // FragmentActivity the cast to Fragment holds.
            if (fragment instanceof FragmentActivity) {
                builder = new PermissionBuilder(method.requestFor((FragmentActivity) fragment));
            } else {
                builder = new PermissionBuilder(method.requestFor((Fragment) fragment));
            }

            return builder;
        }

        /**
         * Returns the first match, so with two such arguments the second is treated as an ordinary
         * parameter.
         */
        public final int findFragmentIndex(Object[] args) {
            for (int i = 0; i < args.length; i++) {
                Object item = args[i];
                if (item instanceof FragmentActivity || item instanceof Fragment) {
                    return i;
                }
            }
            return -1;
        }
    }
}
