package app.router2;

import java.util.ArrayList;
import java.util.List;

import link.router.AppLinkHandler;
import link.router.BrowserLinkHandler;
import link.router.TelLinkHandler;
import link.router.WebUrlHandler;
import link.router.WebViewInterceptor;

public class Router {

    public static volatile Router INSTANCE = new Router();

    public final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * Handlers are asked in the order they are added, and the first that accepts wins.
     * WebUrlHandler is tried only after the four before it decline.
     */
    public Router() {
        interceptors.add(new BrowserLinkHandler());
        interceptors.add(new TelLinkHandler());
        interceptors.add(new AppLinkHandler());
        interceptors.add(new WebViewInterceptor());
        interceptors.add(new WebUrlHandler());
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public RouteResult route(Request request) {
        return new RealInterceptorChain(0, interceptors).accepts(request);
    }
}
