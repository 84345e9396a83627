/*
 * Builds and sends analytics events: a packet collects named fields in a map, with the event name
 * under "_ei", plus an optional target such as a Context, View, Fragment or String. The static
 * obtain methods create packets, the fluent setters fill them through put, and send turns the map
 * into JSON and passes it to postPacket. postPacket takes the name out of the JSON, adds a page
 * duration for visit events (names ending "_v"), and wraps the remaining fields as one string
 * under "$business". It then picks a tracker call from the target's type through dispatch. For
 * views not yet attached to a window, it waits for the main thread before doing so.
 */
package analytics.event;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.sdk.AnalysisSdk;

import app.view.ContextUtils;

import com.evrodor.common.CommonActivity;
import com.evrodor.common.util.StringUtils;

import com.evrodor.doctor.module.base.ui.BaseFragment;

import analysis.AnalysisPacket;

import app.screen.AnalyticsTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPacket implements AnalysisPacket<EventPacket> {
    public static final String TAG = "AnalysisPacket";
    /**
     * Bound to the main looper, so posted sends run on the UI thread after the current message,
     * when a detached view may have been attached.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Field store for one event; "_ei" holds the event name from the constructor and every other
     * key becomes part of the business JSON.
     */
    public final Map<String, Object> params = new HashMap<>();
    /**
     * Decides which tracker call dispatch uses and where the visit duration is read from; a String
     * target is also written into the payload as "path".
     */
    @Nullable
    public Object target;

    /**
     * Case-insensitive suffix check, so "Home_Banner_C" and "share_click" both count as click
     * names; null is never a click name.
     */
    public static boolean isClickName(String eventName) {
        return eventName != null && (StringUtils.endsWithIgnoreCase(eventName, "_c") || StringUtils.endsWithIgnoreCase(eventName, "_click"));
    }

    public static boolean isExposureName(String eventName) {
        return eventName != null && (StringUtils.endsWithIgnoreCase(eventName, "_s") || StringUtils.endsWithIgnoreCase(eventName, "_show"));
    }

    public static boolean isVisitName(String eventName) {
        return eventName != null && StringUtils.endsWithIgnoreCase(eventName, "_v");
    }

    /**
     * Runs on the main thread for views that were detached at post time, so the owning fragment is
     * looked up only now; the activity found earlier is the fallback.
     */
    public static void sendForView(View view, Activity activity, String eventName, JSONObject properties) {
        Object target = ContextUtils.findFragment(view);
        if (target == null) {
            target = activity;
        }
        EventPacket.dispatch(target, eventName, properties);
    }

    /**
     * Only logs a warning when the name is null or looks like a click, visit or exposure event; a
     * packet is still returned in every case.
     */
    public static EventPacket obtainChecked(String eventName) {
        if (eventName == null) {
            Log.e(TAG, "empty event name");
        } else if (EventPacket.isClickName(eventName)) {
            Log.e(TAG, "Please invoke obtainClick() method instead");
        } else if (EventPacket.isVisitName(eventName)) {
            Log.e(TAG, "Please invoke obtainVisit() method instead");
        } else if (EventPacket.isExposureName(eventName)) {
            Log.e(TAG, "Please invoke obtainExposure() method instead");
        }
        return new EventPacket(eventName, null);
    }

    public static EventPacket obtainPlain(String eventName) {
        return new EventPacket(eventName, null);
    }

    public static EventPacket obtainWithContext(String eventName, Context context) {
        return new EventPacket(eventName, context);
    }

    public static EventPacket obtainWithView(String eventName, View view) {
        return new EventPacket(eventName, view);
    }

    public static EventPacket obtainWithFragment(String eventName, Fragment fragment) {
        return new EventPacket(eventName, fragment);
    }

    /**
     * The path string becomes the target, which postPacket writes into the payload under "path"
     * and dispatch sends to the plain SDK track call.
     */
    public static EventPacket obtainWithPath(String eventName, String path) {
        return new EventPacket(eventName, path);
    }

    public static EventPacket obtainWithAppContext(String eventName, Context context) {
        return new EventPacket(eventName, context);
    }

    public static EventPacket obtainWithViewTarget(String eventName, View view) {
        return new EventPacket(eventName, view);
    }

    public static EventPacket obtainWithFragmentTarget(String eventName, Fragment fragment) {
        return new EventPacket(eventName, fragment);
    }

    /**
     * The label is stored as the target, not as a field, so like obtainWithPath it ends up under
     * "path".
     */
    public static EventPacket obtainWithLabel(String eventName, String label) {
        return new EventPacket(eventName, label);
    }

    /**
     * mTarget may be replaced while routing a View target, so the dispatch at the end can receive
     * a fragment or activity instead of the view.
     */
    public static void postPacket(JSONObject jsonObject, @Nullable Object mTarget) {
        if (jsonObject == null) {
            return;
        }
        // Removing the name keeps it out of the business JSON; a missing, non-String or empty name
        // drops the whole event without logging.
        Object eventObj = jsonObject.remove("_ei");
        String eventName = null;
        if (eventObj instanceof String) {
            eventName = (String) eventObj;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        final boolean isVisitEvent = isVisitName(eventName);
        JSONObject param = new JSONObject();
        try {
            // An explicit "_dur" set through duration() is kept; otherwise the page duration is
            // taken from the target, its fragment or its activity.
            if (isVisitEvent && !jsonObject.has("_dur")) {
                // 时长字段以秒为单位，保留三位小数
                long pageDuration = 0;
                if (mTarget instanceof BaseFragment) {
                    pageDuration = ((BaseFragment) mTarget).getPageDuration();
                } else if (mTarget instanceof CommonActivity) {
                    pageDuration = ((CommonActivity) mTarget).getPageDuration();
                } else if (mTarget instanceof View) {
                    Fragment fragment = ContextUtils.findFragment((View) mTarget);
                    if (fragment instanceof BaseFragment) {
                        pageDuration = ((BaseFragment) fragment).getPageDuration();
                    } else {
                        Activity activity = ContextUtils.findActivity((View) mTarget);
                        if (activity instanceof CommonActivity) {
                            pageDuration = ((CommonActivity) activity).getPageDuration();
                        }
                    }
                }
                // Zero means no duration was found, so the field is left out; for example 12345 ms
                // becomes 12345 / 1000f = 12.345, formatted to "12.345" and stored as 12.345
                // seconds.
                if (pageDuration > 0) {
                    try {
                        double seconds = Double.parseDouble(String.format(Locale.CHINA, "%.3f", pageDuration / 1000f));
                        jsonObject.put("_dur", seconds);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            // Added after the duration step and before serialising, so the path is part of the
            // $business string.
            if (mTarget instanceof String) {
                jsonObject.put("path", mTarget);
            }
            String businessInfo = jsonObject.toString();
            if (AnalysisSdk.getInstance().isDebugMode()) {
                Log.d(TAG, "post: {" + eventName + ':' + businessInfo + '}');
            }
            // 业务数据统一放在$business字段下
            param.put("$business", businessInfo);
        } catch (JSONException e) {
            // On failure param may lack "$business", but the event is still dispatched below.
            e.printStackTrace();
        }
        // Visit events keep their original target; for other events a View target is resolved to
        // its fragment, or failing that its activity, before dispatch.
        if (!isVisitEvent && mTarget instanceof View) {
            final View view = (View) mTarget;
            final Activity activity = ContextUtils.getActivity(view.getContext());
            // Returning after the post stops the same event from also being dispatched now with
            // the unresolved view.
            if (!view.isAttachedToWindow()) {
                // 视图尚未附加到窗口时，延迟到主线程发送，届时再找到所属的fragment来发送事件
                final String name = eventName;
                MAIN_HANDLER.post(() -> sendForView(view, activity, name, param));
                return;
            } else {
                mTarget = ContextUtils.findFragment(view);
                if (mTarget == null) {
                    mTarget = activity;
                }
            }
        }

        dispatch(mTarget, eventName, param);
    }

    public static void dispatch(@Nullable Object mTarget, String eventName, JSONObject param) {
        // Order matters: an Activity is a Context and is handled first; null and String targets
        // fall through to the plain SDK call.
        if (mTarget instanceof Context) {
            AnalyticsTracker.getInstance().trackCustom((Context) mTarget, eventName, param);
        } else if (mTarget instanceof Fragment) {
            AnalyticsTracker.getInstance().trackFragmentEvent((Fragment) mTarget, eventName, param);
        } else if (mTarget instanceof View) {
            AnalyticsTracker.getInstance().trackClick((View) mTarget, eventName, param);
        } else {
            AnalysisSdk.getInstance().track(eventName, param);
        }
    }

    @Override
    public EventPacket pushTime(Object val) {
        return put("pushTime", val);
    }

    @Override
    public EventPacket reason(Object val) {
        return put("reason", val);
    }

    @Override
    public EventPacket scene(Object val) {
        return put("scene", val);
    }

    @Override
    public EventPacket searchWay(Object val) {
        return put("search_way", val);
    }

    @Override
    public EventPacket sectionId(Object val) {
        return put("sectionId", val);
    }

    @Override
    public EventPacket sharePlat(Object val) {
        return put("share_plat", val);
    }

    public EventPacket source(Object val) {
        return put("source", val);
    }

    @Override
    public EventPacket spt(Object val) {
        return put("spt", val);
    }

    @Override
    public EventPacket subId(Object val) {
        return put("sub_id", val);
    }

    @Override
    public EventPacket success(Object val) {
        return put("success", val);
    }

    @Override
    public EventPacket type(Object val) {
        return put("type", val);
    }

    @Override
    public EventPacket url(Object val) {
        return put("url", val);
    }

    @Override
    public EventPacket vCate(Object val) {
        return put("v_cate", val);
    }

    @Override
    public EventPacket vCode(Object val) {
        return put("v_code", val);
    }

    @Override
    public EventPacket vId(Object val) {
        return put("v_id", val);
    }

    @Override
    public EventPacket vM(Object val) {
        return put("v_m", val);
    }

    @Override
    public EventPacket vSubc(Object val) {
        return put("v_subc", val);
    }

    @Override
    public EventPacket vccId(String vccId) {
        return put("vcc_id", vccId);
    }

    /**
     * Fields already set here win over the other packet's values, and the other packet's event
     * name ("_ei") and "_et" are never copied.
     */
    public EventPacket mergeFrom(EventPacket other) {
        for (String key : other.params.keySet()) {
            if ("_ei".equals(key) || "_et".equals(key)) {
                continue;
            }
            if (!params.containsKey(key)) {
                params.put(key, other.params.get(key));
            }
        }
        return this;
    }

    @NonNull
    public JSONObject toJsonObject() {
        // Snapshot of the field map as JSON; send passes this object to postPacket, which removes
        // the event name from it.
        return new JSONObject(params);
    }

    /**
     * The name is stored even when null; postPacket later discards events whose name is null or
     * empty.
     */
    public EventPacket(String eventName, @Nullable Object obj) {
        super();
        target = obj;
        try {
            params.put("_ei", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public EventPacket put(String key, Object val) {
        // Null keys or values are ignored, so an optional field can be passed through without
        // checking; a Spannable is stored as its plain text.
        if (key != null && val != null) {
            try {
                if (val instanceof Spannable) {
                    params.put(key, val.toString());
                } else {
                    params.put(key, val);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    @Override
    public EventPacket putAll(Map<String, Object> map) {
        // Unlike put, null values are stored; a key that is not a String throws and ends the loop,
        // leaving earlier entries in place.
        if (map != null) {
            try {
                String key;
                for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                    key = (String) iterator.next();
                    Object val = map.get(key);
                    if (val instanceof Spannable) {
                        params.put(key, val.toString());
                    } else {
                        params.put(key, val);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public EventPacket activityId(Object val) {
        return put("activityId", val);
    }

    @Override
    public EventPacket adId(Object val) {
        return put("adId", val);
    }

    @Override
    public EventPacket adi(Object val) {
        return put("adi", val);
    }

    @Override
    public EventPacket appointmentCode(String val) {
        return put("appointmentCode", val);
    }

    @Override
    public EventPacket articleId(Object val) {
        return put("articleId", val);
    }

    @Override
    public EventPacket articleIds(Object val) {
        return put("articleIds", val);
    }

    @Override
    public EventPacket cId(Object val) {
        return put("c_id", val);
    }

    @Override
    public EventPacket categoryId(Object val) {
        return put("categoryId", val);
    }

    @Override
    public EventPacket childId(Long val) {
        return put("child_id", val);
    }

    @Override
    public EventPacket doctorId(Object val) {
        return put("doctorId", val);
    }

    @Override
    public EventPacket duration(long duration) {
        // Non-positive durations are ignored; a positive value is stored as given under "_dur",
        // which stops postPacket from computing a page duration.
        if (duration > 0) {
            return this.put("_dur", duration);
        }
        return this;
    }

    /**
     * Uses the target given at creation; the event name and fields must be set before this call,
     * because the map is read only now.
     */
    public void send() {
        postPacket(toJsonObject(), target);
    }

    @Override
    public EventPacket hCode(Object val) {
        return put("h_code", val);
    }

    @Override
    public EventPacket hId(Object val) {
        return put("h_id", val);
    }

    @Override
    public EventPacket id(Object val) {
        return put("id", val);
    }

    @Override
    public EventPacket idAndType(Object val, Object type) {
        // Sets both fields through the same null-skipping put path, so a null id or type is simply
        // left out.
        return id(val).type(type);
    }

    @Override
    public EventPacket keywords(CharSequence val) {
        return put("keywords", val);
    }

    public EventPacket label(Object val) {
        return put("label", val);
    }

    public EventPacket putInputText(String val) {
        return put("input_text", val);
    }

    public EventPacket setInviteType(String val) {
        return put("invite_type", val);
    }

    @Override
    public EventPacket lat(Object val) {
        return put("_lat", val);
    }

    @Override
    public EventPacket lng(Object val) {
        return put("_lng", val);
    }

    @Override
    public EventPacket loginPlat(Object val) {
        return put("login_plat", val);
    }

    @Override
    public EventPacket mbNumber(Object val) {
        return put("mb_number", val);
    }

    @Override
    public EventPacket moduleId(Object val) {
        return put("moduleId", val);
    }

    @Override
    public EventPacket msgId(Object val) {
        return put("msgId", val);
    }

    @Override
    public EventPacket msgType(Object val) {
        return put("msgType", val);
    }

    @Override
    public EventPacket navId(Object val) {
        return put("navId", val);
    }

    @Override
    public EventPacket orderNo(Object orderNo) {
        return put("orderNo", orderNo);
    }

    @Override
    public EventPacket packageName(Object pack) {
        return put("package", pack);
    }

    @Override
    public EventPacket page(Object val) {
        return put("page", val);
    }

    @Override
    public EventPacket position(Object val) {
        return put("position", val);
    }

    @Override
    public EventPacket putJson(JSONObject jsonObj) {
        if (jsonObj != null) {
            Object val;
            Iterator iterator = jsonObj.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // opt returns null for a missing key, and such entries are skipped.
                val = jsonObj.opt(key);
                if (val instanceof Spannable) {
                    params.put(key, val.toString());
                    continue;
                }

                if (val != null) {
                    params.put(key, val);
                }
            }

        }

        return this;
    }

}
