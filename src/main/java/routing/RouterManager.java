package routing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import route.RouteRequest;

/**
 * 页面路由：初始化 ARouter 并登记应用的路由表，按路径构建路由请求。
 */
public class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * ARouter finds its route index classes by scanning the app's dex files, which a JVM host does
     * not have. Its own index (interceptor and autowired services) is listed in ARouter's router
     * map cache before init; the app's routes are added as route groups after init.
     */
    public static void init(Application application) {
        Set<String> index = new HashSet<>();
        index.add(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi");
        index.add(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi");
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE)
                .edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, index).commit();
        // updateVersion stores the version that isNewVersion read, so it must run after it.
        PackageUtils.isNewVersion(application);
        PackageUtils.updateVersion(application);
        ARouter.init(application);
        for (Map.Entry<String, Map<String, RouteMeta>> group : loadRouteGroups().entrySet()) {
            final Map<String, RouteMeta> routes = group.getValue();
            ARouter.getInstance().addRouteGroup(new IRouteGroup() {
                @Override
                public void loadInto(Map<String, RouteMeta> atlas) {
                    atlas.putAll(routes);
                }
            });
        }
    }

    /**
     * Routes of the route table whose class is in the build, by group (the first path segment).
     */
    private static Map<String, Map<String, RouteMeta>> loadRouteGroups() {
        Map<String, Map<String, RouteMeta>> groups = new LinkedHashMap<>();
        for (String[] route : RouteTable.ROUTES) {
            String path = route[0];
            String group = path.substring(1, path.indexOf('/', 1));
            Map<String, RouteMeta> routes = groups.get(group);
            if (routes == null) {
                routes = new LinkedHashMap<>();
                groups.put(group, routes);
            }
            if (routes.containsKey(path)) {
                continue;
            }
            Class<?> destination;
            try {
                destination = Class.forName(route[1]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            routes.put(path, RouteMeta.build(typeOf(destination), destination, path, group, -1, Integer.MIN_VALUE));
        }
        return groups;
    }

    private static RouteType typeOf(Class<?> destination) {
        if (Activity.class.isAssignableFrom(destination)) {
            return RouteType.ACTIVITY;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            return RouteType.PROVIDER;
        }
        return RouteType.FRAGMENT;
    }

    public RouteRequest build(String path) {
        return new RouteRequest(ARouter.getInstance().build(path));
    }
}
