/*
 * Single point where every router shown turns a path into a RouteRequest through the RouterManager
 * singleton.
 */
package app.router;

import route.RouteRequest;
import routing.RouterManager;

/**
 * 根据路径构建路由请求
 */
public class PathRouter {
    public static RouteRequest buildRoute(String path) {
        return RouterManager.getInstance().build(path);
    }
}
