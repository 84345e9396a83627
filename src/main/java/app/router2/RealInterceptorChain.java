/*
 * Hands a request to the first interceptor in the list, from index onward, that accepts it, and
 * builds a new chain for each one that declines.
 */
package app.router2;

import java.util.List;

/**
 * <pre>
 *     desc   :   拦截器链，交给第一个接受请求的拦截器处理
 * </pre>
 */
public class RealInterceptorChain {
    public List<Interceptor> interceptors;
    public int index;

    public RealInterceptorChain(int index, List<Interceptor> interceptors) {
        this.interceptors = interceptors;
        this.index = index;
    }

    public RouteResult accepts(Request request) {

        // Every interceptor declined, so the request ends in an IllegalArgumentException.
        if (index >= interceptors.size()) {
            throw new IllegalArgumentException("index error: index=" + index);
        }
        Interceptor interceptor = interceptors.get(index);

        if (interceptor.accepts(request)) {
            return interceptor.intercept(request);
        } else {
            // Also increments this chain's own index field before passing the request on.
            return new RealInterceptorChain(++index, interceptors).accepts(request);
        }
    }
}
