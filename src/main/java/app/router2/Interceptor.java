package app.router2;

/**
 * <pre>
 *     desc   :   拖截器
 * </pre>
 */
public interface Interceptor {
    //是否处理
    boolean accepts(Request request);

    //处理
    RouteResult intercept(Request request);
}
