/*
 * Turns a reflected service Method into the settings of one permission request: title, permission
 * list, rationale text and denial text. The Builder reads the method's annotations once, then each
 * parameter's annotations, and keeps a ParamBinder for each parameter whose value is supplied at
 * call time. build() fills in default texts and checks that permissions were declared, and only
 * then produces a PermissionMethod. requestFor() passes the built values to a PermissionRequest
 * for either a Fragment or a FragmentActivity.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrodor.xxpermission.PermissionRequest;
import com.evrodor.xxpermission.ServiceProxyFactory;
import com.evrodor.xxpermission.annotaions.Denial;
import com.evrodor.xxpermission.annotaions.Permissions;
import com.evrodor.xxpermission.annotaions.Rational;
import com.evrodor.xxpermission.annotaions.Title;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;

public class PermissionMethod {
    /**
     * Request proxy.
     */
    public ServiceProxyFactory requester;
    /**
     * Adapted method.
     */
    public Method method;

    /**
     * 授权弹窗标题
     */
    public String title;
    /**
     * 请求的权限列表
     */
    public String[] permissions;
    /**
     * 拒绝授权的提示
     */
    public String rationale;
    /**
     * 永久拒绝后的弹窗提示
     */
    public String denial;

    /**
     * Copies values only, so a later change to the builder does not affect a PermissionMethod that
     * has already been built.
     */
    public PermissionMethod(Builder builder) {
        requester = builder.requester;
        method = builder.method;

        title = builder.title;
        permissions = builder.permissions;
        rationale = builder.rationale;
        denial = builder.denial;
    }

    public static Builder newBuilder(ServiceProxyFactory requester, Method method) {
        return new Builder(requester, method);
    }

    /**
     * permissions is never null here, because build() throws before constructing an instance
     * without them.
     */
    public PermissionRequest requestFor(Fragment fragment) {
        return new PermissionRequest(fragment, title, rationale, denial, Arrays.asList(permissions));
    }

    public PermissionRequest requestFor(FragmentActivity activity) {
        return new PermissionRequest(activity, title, rationale, denial, Arrays.asList(permissions));
    }

    public static class Builder {
        /**
         * Request proxy.
         */
        public ServiceProxyFactory requester;
        /**
         * Adapted method.
         */
        public Method method;
        /**
         * Method's annotations.
         */
        public Annotation[] annotations;
        /**
         * Every method parameter annotation, if there is no annotation is empty array.
         */
        public Annotation[][] parameterAnnotations;
        /**
         * Every method parameter type, so annotation index equals type index.
         */
        public Type[] parameterTypes;

        /**
         * Every parameter need bounder annotation.
         */
        public ParamBinder<?>[] paramBinders;

        /**
         * 授权弹窗标题
         */
        public String title;
        /**
         * 请求的权限列表
         */
        public String[] permissions;
        /**
         * 拒绝授权的提示
         */
        public String rationale;
        /**
         * 永久拒绝后的弹窗提示
         */
        public String denial;

        public Builder(ServiceProxyFactory requester, Method method) {
            this.requester = requester;
            this.method = method;

            this.annotations = method.getAnnotations();
            this.parameterAnnotations = method.getParameterAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();

            // Has one slot per parameter, so a slot keeps the same index as its argument at call
            // time; slots for parameters with no binder stay null.
            paramBinders = new ParamBinder<?>[parameterTypes.length];

            for (Annotation de : annotations) {
                parseMethodAnnotation(de);
            }

            for (int p = 0; p < parameterAnnotations.length; p++) {
                // Annotation parse for parameter of method.
                parseParameterAnnotation(p, parameterTypes[p], parameterAnnotations[p]);
            }
        }

        /**
         * Fills the defaults into the builder itself, so after the first call a rationale or
         * denial stays set for later calls on the same builder.
         */
        public PermissionMethod build() {
            // Without a @Permissions annotation on the method there is nothing to request, so this
            // fails instead of building.
            if (permissions == null) {
                throw new IllegalArgumentException("Manifest Permission need config");
            }
            if (rationale == null) {
                // The default text has a %s placeholder, which the request is expected to fill in.
                rationale = "开启%s服务后才能正常使用功能。";
            }
            if (denial == null) {
                denial = "未获得授权%s服务，\n请在系统设置中打开权限。";
            }
            return new PermissionMethod(this);
        }

        /**
         * Parse method annotations.
         * @param annotation
         */
        public final void parseMethodAnnotation(Annotation annotation) {
            // Each check is a separate if, so an annotation sets at most the one field that
            // matches its type, and annotations of other types are ignored.
            if(annotation instanceof Title) {
                this.title = ((Title) annotation).value();
            }
            if(annotation instanceof Permissions) {
                permissions = ((Permissions) annotation).value();
            }
            if(annotation instanceof Rational) {
                this.rationale = ((Rational) annotation).value();
            }
            if(annotation instanceof Denial) {
                this.denial = ((Denial) annotation).value();
            }
        }

        /**
         * parse parameter annotations.
         * @param p              the parameter index.
         * @param parameterType  the parameter type.
         * @param annotations    the parameter annotations.
         */
        public final void parseParameterAnnotation(int p, Type parameterType, Annotation[] annotations) {
            // The annotation value is stored first as the fallback title; the argument bound at
            // call time replaces it.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Title) {
                    this.title = ((Title) annotation).value();
                    // This is an identity check on Type, so only a plain String parameter passes;
                    // any other declared type fails here, while the method is being parsed.
                    if (parameterType != String.class) {
                        throw new IllegalArgumentException("PermissionService定义的方法可以通过@Title注解指定一个动态的权限请求弹窗标题参数，" +
                                "该参数只能为String类型，而不能是" + parameterType);
                    }
                    paramBinders[p] = new ParamBinder.TitleParamBinder(this);
                }
            }
        }
    }
}
