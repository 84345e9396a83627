/*
 * Serves a page's request for the device location through the Baidu location helper and replies
 * with coordinates and region names. handle checks the callback, reads the request type and posts
 * doLocate to the handler. doLocate finds the hosting CommonActivity, registers a listener and
 * starts either a cached or a fresh request. Each listener outcome ends in buildLocationResponse
 * or respondError, and both reply to the callback field, so the most recent handle call owns the
 * reply.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.common.CommonActivity;
import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.location.AddressDetail;
import com.evrodor.location.BaiduLocationRequestHelper;
import com.evrodor.location.BaiduListenerHelper;

import app.location2.CallbackDispatcher;
import app.location2.LocationService;
import app.util3.ActivityUtil;
import data.area.AreaManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHandler extends JsBridgeHandler {

    /**
     * Written by each handle call and read when the asynchronous result arrives; a second call
     * before the first finishes sends the first request's reply to the newer callback.
     */
    public String callback;
    public int locationType;

    public LocationHandler(Handler handler, MWebView mWebView) {
        super(handler, mWebView);
    }

    @Override
    public boolean handle(String params, String callback) {
        // Without a callback there is nobody to answer, so the call is refused.
        if (callback == null) {
            return false;
        }
        this.callback = callback;
        // Type defaults to 1; only the value 2 selects the cached request and the type-specific
        // denial message.
        locationType = 1;
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                locationType = jsonObject.optInt("type", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the locationType field when the task runs, not its value when the task was
                // posted.
                doLocate(locationType);
            }
        });
        return true;
    }

    /**
     * 开始定位
     */
    public final void doLocate(final int locationType) {
        CommonActivity commonActivity = ActivityUtil.findActivity(webView.getContext(), CommonActivity.class);
        // No usable activity means no location request and no reply to the page.
        if (commonActivity == null || commonActivity.isFinishing()) {
            return;
        }
        final CommonActivity activity = commonActivity;
        BaiduLocationRequestHelper baiduLocationRequestHelper = new BaiduLocationRequestHelper(activity, true);
        baiduLocationRequestHelper.setTarget(new BaiduLocationRequestHelper.BaiduListener() {
            @Override
            public void onResult(AddressDetail defLocation, LocationService.LocationInfo bdLocation) {
                // Every path that ends the request calls initData first; a permission grant only
                // calls showLoading and waits for the result.
                activity.initData();
                // bdLocation and defLocation arrive in the opposite order from
                // buildLocationResponse's parameters, so the swap here is required.
                buildLocationResponse(bdLocation, defLocation);
            }

            @Override
            public void onLocationFailed() {
                activity.initData();
                respondError(401, "定位失败");
            }

            @Override
            public void onRationale() {
                activity.initData();
                respondError(401, "GPS定位服务未开启");
            }

            @Override
            public void onRestored() {
                activity.showLoading();
            }

            @Override
            public void onDenied() {
                activity.initData();
                // Status 999 marks a denied permission, apart from the 401 used for failure and a
                // disabled GPS service.
                respondError(999, locationType == 2 ? "用户拒绝定位授权" : "未获得定位权限");
            }

            @Override
            public void onPrepare() {
                BaiduListenerHelper.notifyIdle(this);
            }

            @Override
            public void onLocation(AddressDetail defLocation, LocationService.LocationInfo bdLocation, boolean isCache) {
                CallbackDispatcher.dispatch(this, defLocation, bdLocation, isCache);
            }
        });
        if (locationType == 2) {
            baiduLocationRequestHelper.requestLocationCached();
        } else {
            baiduLocationRequestHelper.requestLocation();
        }
    }

    /**
     * Example: a region with id 5 whose parent is city 3, whose parent is province 1, gives lat,
     * lng, regionId, region, city and province; a lookup that returns null drops that level and
     * every level above it.
     */
    public final void buildLocationResponse(LocationService.LocationInfo bdLocation, AddressDetail defLocation) {
        try {
            JSONObject data = new JSONObject();
            // A null location still replies success, with an empty object.
            if (bdLocation != null) {
                data.put("lat", bdLocation.lat);
                data.put("lng", bdLocation.lng);
                if (defLocation != null) {
                    data.put("regionId", defLocation.getId());
                    data.put("region", defLocation.getName());
                    AddressDetail area = AreaManager.getInstance().getAreaById(defLocation.getParentId());
                    if (area != null) {
                        data.put("city", area.getName());
                        AddressDetail province = AreaManager.getInstance().getAreaById(area.getParentId());
                        if (province != null) {
                            data.put("province", province.getName());
                        }
                    }
                }
            }
            replySuccessWithData(callback, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void respondError(int status, String errInfo) {
        replyWithStatus(callback, status, errInfo);
    }
}
