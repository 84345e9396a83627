/*
 * Wraps one ARouter Postcard so a route can be filled and then used. The with and add methods put
 * extras, flags and transition animations on that postcard and return the same request, so calls
 * chain. open and openForResult then hand the postcard to ARouter navigation, while create builds
 * the route's Fragment itself. Every method works on the one shared postcard, so extras and flags
 * must be set before the open or create call that reads them.
 */
package route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;

import java.io.Serializable;

/**
 * 一次路由请求：携带参数与标志，打开页面或创建 Fragment。页面由 ARouter 打开。
 */
public class RouteRequest {

    private final Postcard postcard;

    public RouteRequest(Postcard postcard) {
        this.postcard = postcard;
    }

    public RouteRequest withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public RouteRequest withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public RouteRequest withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public RouteRequest withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public RouteRequest withSerializable(String key, Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    public RouteRequest withParcelable(String key, Parcelable value) {
        postcard.withParcelable(key, value);
        return this;
    }

    public RouteRequest with(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public RouteRequest withFlags(int flags) {
        postcard.withFlags(flags);
        return this;
    }

    public RouteRequest addFlags(int flags) {
        postcard.addFlags(flags);
        return this;
    }

    public RouteRequest withTransition(int enterAnim, int exitAnim) {
        postcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    /**
     * Returns whatever ARouter navigation gives back for the route.
     */
    public Object open(Context context) {
        return postcard.navigation(context);
    }

    public void openForResult(Activity activity, int requestCode) {
        postcard.navigation(activity, requestCode);
    }

    /**
     * 创建路由指向的 Fragment，参数作为 arguments；路径不是 Fragment 时返回 null。
     */
    public Object create() {
        // completion fills in the postcard's route type and destination class from the routes
        // registered with ARouter, and the next lines read both.
        LogisticsCenter.completion(postcard);
        if (postcard.getType() != RouteType.FRAGMENT) {
            return null;
        }
        try {
            // getConstructor finds only a public no-argument constructor. A missing constructor or
            // a failed instantiation is a ReflectiveOperationException and becomes the
            // IllegalStateException below, which names the path.
            Object instance = postcard.getDestination().getConstructor().newInstance();
            // RouterManager.typeOf marks every class that is not an Activity or provider as
            // FRAGMENT. Such an instance that is not an androidx Fragment is returned without
            // arguments.
            if (instance instanceof Fragment) {
                ((Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + postcard.getPath(), e);
        }
    }
}
