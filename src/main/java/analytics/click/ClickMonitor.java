/*
 * Receives element-click reports with a JSON property bag, derives a screen name, page and module
 * id from it through TrackUtils, and passes them to a process-wide registry of click actions. The
 * registry's static map keys each entry by page and module name and holds either one
 * RegisteredClickAction or a list of them. Each click is offered first to the entry for its own
 * key and then to the entry under the null key. An action runs, through DoctorApp.post, only when
 * its matcher accepts the clicked view path. The static block files one accept-all listener under
 * the null key, so each click that reaches trigger is also forwarded to
 * EvaluationManager.onClickParams.
 */
package analytics.click;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrodor.doctor.module.DoctorApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import org.json.JSONObject;

import app.config.EvaluationManager;
import tracker.TrackUtils;

/**
 * 点击事件监听
 */
public final class ClickMonitor extends bridge.JsBridge.FilterFlags {
    public static final boolean ENABLED = true;

    public static final ClickActionRegistry REGISTRY = new ClickActionRegistry();

    static {/**注册page页面级后的自定义事件*/
        //任意页面，都上报页面点击事件。
        REGISTRY.register(null, null, new AcceptAllMatcher(), new ElementClickListener() {
            @Override
            public void onElementClick(@NonNull String page, @NonNull String elementType, @NonNull String path, String name, String position) {
                // Here page is the screen name from the click properties, not an activity name,
                // because trigger passes screenUrl in the page slot.
                EvaluationManager.getInstance().onClickParams(page, path, name);
            }
        });
    }
    public static final String TAG = "ClickEventMonitor";

    @Override
    public void onElementClick(@NonNull String activityName, @Nullable String fragmentName, @NonNull String elementType, @NonNull String path, @Nullable String elementContent, @NonNull JSONObject properties) {
        try {
            // Screen name, page and module id all come from the event properties; the activityName
            // and fragmentName arguments are not used here.
            String screenUrl = TrackUtils.getScreenName(properties);

            String page = TrackUtils.getActivityName(screenUrl);
            String modId = TrackUtils.getFragmentName(screenUrl);
            String modPos = properties.optString("$element_position");

            REGISTRY.trigger(screenUrl, page, modId, elementType, path, elementContent, modPos);
        } catch (Exception ex) {
            // Matchers run synchronously inside trigger, so their exceptions, like those from
            // TrackUtils, are printed and swallowed here; listener bodies run inside tasks given
            // to DoctorApp.post, outside this try.
            ex.printStackTrace();
        }
    }

    public static class ClickActionRegistry {
        // <activityName@fragmentName, RegisteredClickAction>
        public static final Map<String, Object> actions = new HashMap<>();

        public static String buildActionKey(@Nullable String activityName, @Nullable String fragmentName) {
            if (activityName == null) {
                return fragmentName;
            }
            if (fragmentName == null) {
                return activityName;
            }
            return activityName + "@" + fragmentName;
        }

        /**
         * Registrations key on canonical class names, while trigger keys on names that TrackUtils
         * extracts from the screen name, so an action fires for its page only when those strings
         * match exactly. Null for both classes files the action under the null key, which trigger
         * consults on every click.
         */
        public void register(@Nullable Class<? extends Activity> activityClazz, @Nullable Class<? extends Fragment> fragmentClazz, @NonNull Predicate<String> viewTreePathMatcher, @NonNull Runnable action) {
            String actionKey = buildActionKey(activityClazz == null ? null : activityClazz.getCanonicalName(),
                    fragmentClazz == null ? null : fragmentClazz.getCanonicalName());
            Object exist = actions.get(actionKey);
            if (exist == null) { // 第一次注册
                actions.put(actionKey, new RegisteredClickAction(viewTreePathMatcher, action));
            } else if (exist instanceof RegisteredClickAction) { // 第二次注册
                // On the second registration the single entry becomes a list, earlier registration
                // first, so dispatch keeps registration order.
                List<RegisteredClickAction> actionList = new ArrayList<>();
                actionList.add((RegisteredClickAction) exist);
                actionList.add(new RegisteredClickAction(viewTreePathMatcher, action));
                actions.replace(actionKey, actionList);
            } else { // 多次注册:追加
                List<RegisteredClickAction> actionList = (List<RegisteredClickAction>) exist;
                actionList.add(new RegisteredClickAction(viewTreePathMatcher, action));
            }
        }

        public final void notifyActions(Object existAction, @NonNull String page, @NonNull String elementType, @NonNull String path, String name, String position) {
            if (existAction != null) {
                if (existAction instanceof RegisteredClickAction) {
                    ((RegisteredClickAction) existAction).dispatch(page, elementType, path, name, position);
                } else {
                    List<RegisteredClickAction> actionList = (List<RegisteredClickAction>) existAction;
                    for (RegisteredClickAction clickAction : actionList) {
                        clickAction.dispatch(page, elementType, path, name, position);
                    }
                }
            }
        }

        /**
         * Actions filed for this page and module run first, then the catch-all actions under the
         * null key; a null modId leaves the key as the page name alone, matching registrations
         * made without a fragment class.
         */
        public void trigger(String screenUrl, String page, String modId, String elementType, String path, String elementContent, String modPos) {
            Object existAction = actions.get(buildActionKey(page, modId));
            notifyActions(existAction, screenUrl, elementType, path, elementContent, modPos);

            existAction = actions.get(null);
            notifyActions(existAction, screenUrl, elementType, path, elementContent, modPos);
        }

        public static class RegisteredClickAction {
            @NonNull
            public final Predicate<String> matcher;
            @NonNull
            public final Runnable action;

            public RegisteredClickAction(@NonNull Predicate<String> viewTreePathMatcher, @NonNull Runnable action) {
                this.matcher = viewTreePathMatcher;
                this.action = action;
            }

            private void invokeClick(String page, String elementType, String path, String name, String position) {
                ((ElementClickListener) this.action).onElementClick(page, elementType, path, name, position);
            }

            private void invokePath(String path) {
                ((PagePathListener) this.action).onPathMatched(path);
            }

            /**
             * The order of the instanceof checks matters: ElementClickListener extends
             * PagePathListener, so testing PagePathListener first would route click listeners to
             * their empty onPathMatched. A PagePathListener posted as a bare Runnable would do
             * nothing, because its run is empty.
             */
            public void dispatch(@NonNull String page, @NonNull String elementType, @NonNull String path, String name, String position) {
                if (matcher.test(path)) {
                    if (this.action instanceof ElementClickListener) {
                        DoctorApp.getInstance().post(() -> invokeClick(page, elementType, path, name, position));
                    } else if (this.action instanceof PagePathListener) {
                        DoctorApp.getInstance().post(() -> invokePath(path));
                    } else {
                        DoctorApp.getInstance().post(this.action);
                    }
                }
            }
        }
    }

    /**
     * A plain substring test on the canonical name of the given View class; for example a class
     * a.b.Btn matches any path containing "a.b.Btn", including one that names a.b.BtnGroup.
     */
    public static class ViewPathMatcher implements Predicate<String> {
        public @NonNull
        String viewPath;

        public ViewPathMatcher(@NonNull Class<? extends View> myViewClazz) {
            // getCanonicalName returns null for anonymous and local classes, so such classes fail
            // here with a NullPointerException at construction.
            viewPath = Objects.requireNonNull(myViewClazz.getCanonicalName());
        }

        @Override
        public boolean test(String currentViewPath) {
            return currentViewPath.contains(viewPath);
        }

    }

    public static class AcceptAllMatcher implements Predicate<String> {

        @Override
        public boolean test(String currentViewPath) {
            return true;
        }

    }

    public static abstract class PagePathListener implements Runnable {
        @Override
        public void run() {
            // never to run
        }

        public abstract void onPathMatched(@NonNull String viewPath);

    }

    public static abstract class ElementClickListener extends PagePathListener {
        @Override
        public void onPathMatched(@NonNull String viewPath) {
        }

        public abstract void onElementClick(@NonNull String page, @NonNull String elementType, @NonNull String path, String name, String position);
    }
}
