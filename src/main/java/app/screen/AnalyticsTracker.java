/*
 * Bridges the analytics SDK and page-path bookkeeping. After init, a callback sees every SDK
 * event. Auto-tracked page events are parsed into a Screen, which updates a stack of
 * ScreenRecords: pushed on create or view, retitled on view or leave, removed on close. They are
 * then passed to EventListeners. Custom events get a "path" property built from that stack and go
 * to CustomListeners. Manual tracking and path lookups read the same stack and config maps under a
 * one-permit semaphore, while listener and config changes are deferred through
 * AnalysisSdk.enqueue. config, sdkConfig and both DAOs stay null until init runs.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventCallback;
import app.analytics.PathReport;
import app.screen.Screen.ScreenFragment;
import app.storage.CustomEventDao;
import app.storage.PagePathConfigDao;
import app.storage.PathDatabaseHelper;

import app.sdk.AnalysisOptions;
import app.sdk.AnalysisSdk;
import app.view.ContextUtils;
import app.util.JsonUtils;

import com.evrodor.bigdata.pathreport.bean.CustomEventBean;
import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigProvider;
import app.config.CustomListener;
import app.config.EventListener;
import app.config.PathConfig;
import app.config.SdkOptions;

public final class AnalyticsTracker implements AnalyticsApi {

    /**
     * Names of the SDK's auto-tracked events; handleAutoTrackEvent dispatches on them and
     * isSkippedEvent decides from them which events the SDK drops.
     */
    public static final String APP_CLICK = "$AppClick";
    public static final String APP_PAGE_CREATE = "$AppPageCreate";
    public static final String APP_VIEW_SCREEN = "$AppViewScreen";
    public static final String APP_PAGE_LEAVE = "$AppPageLeave";
    public static final String APP_PAGE_CLOSED = "$AppPageClosed";

    /**
     * Keys read from each SDK event JSON; PATH_KEY is the property into which built paths are
     * written, replacing any value already there.
     */
    public static final String EVENT_KEY = "event";
    public static final String PROPERTIES_KEY = "properties";
    public static final String PATH_KEY = "path";

    /**
     * Open activity records keyed by activity path; pushScreen adds, handlePageClosed removes, and
     * every path builder reads it.
     */
    public final ScreenStack screenStack = new ScreenStack();
    /**
     * Path configs merged from stored beans, looked up per screen when a screen is pushed or when
     * configs are reloaded.
     */
    public final HashMap<String, PathConfig> pageConfigs = new HashMap<>();
    /**
     * Loaded custom events keyed by eventKey; any key here makes hasCustomEvent true for that
     * name.
     */
    public final HashMap<String, CustomEventBean> customEvents = new HashMap<>();
    /**
     * Single permit taken while auto-tracked or custom events are handled and while paths are
     * built, so stack updates and path reads run one at a time when the permit is obtained.
     */
    public final Semaphore lock = new Semaphore(1);
    /**
     * Changed only from tasks queued by the add/remove methods; iterated on every matching event.
     */
    public final List<EventListener> eventListeners = new ArrayList<>();
    public final List<CustomListener> customListeners = new ArrayList<>();

    /**
     * Passed to PathCreator on every path build; initSdk resets it to null.
     */
    @Nullable
    public String pathKey;
    /**
     * Set by initSdk; its being non-null is what makes a second init call return at once.
     */
    public ConfigProvider config;
    public SdkOptions sdkConfig;
    public PagePathConfigDao pathConfigManager;
    public CustomEventDao eventConfigManager;

    public static final class SingletonHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call.
         */
        public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

        public static AnalyticsTracker get() {
            return INSTANCE;
        }
    }

    public AnalyticsTracker() {
    }

    public static AnalyticsApi getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public void init(Context context, @NonNull SdkOptions options, @Nullable ConfigProvider configProvider) {
        if (config != null) {
            return;
        }
        // The database helper and SDK get the application context rather than the caller's, which
        // may be an activity.
        final Context appContext = context.getApplicationContext();
        // Order matters: initSdk sets config, which buildSdkOptions and initSdkOptions read for
        // the debug flag; the callback is registered only after AnalysisSdk.init has run.
        initSdk(appContext, configProvider);
        initSdkOptions(appContext, options);
        registerListeners();
    }

    /**
     * Routes each SDK event by name. Events without a property object are ignored. The five
     * auto-tracked names wait at most 500 ms for the lock, while custom names wait for it
     * indefinitely. Any other name is left alone.
     */
    public final void registerListeners() {
        AnalysisSdk.getInstance().addEventCallback(new EventCallback() {
            @Override
            public void onEvent(JSONObject event) {
                final String eventName = event.optString(EVENT_KEY);
                final JSONObject properties = event.optJSONObject(PROPERTIES_KEY);
                if (properties == null) {
                    return;
                }
                if (isTrackedEventName(eventName)) {
                    boolean acquired = false;
                    try {
                        // goes on without the lock if it cannot be taken in time
                        acquired = lock.tryAcquire(500, TimeUnit.MILLISECONDS);
                        handleAutoTrackEvent(eventName, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (acquired) {
                            lock.release();
                        }
                        // Runs after auto-track handling whether or not it threw; the custom-event
                        // branch does not recycle its properties.
                        JsonUtils.recycle(properties);
                    }
                } else if (hasCustomEvent(eventName)) {
                    boolean acquired = false;
                    try {
                        // Blocks until the permit is free; if interrupted, the exception is
                        // caught, acquired stays false and nothing is released.
                        lock.acquire();
                        acquired = true;
                        handleCustomEvent(eventName, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (acquired) {
                            lock.release();
                        }
                    }
                }
            }
        });
        // The SDK consults isSkippedEvent for each event to decide whether to drop it.
        AnalysisSdk.getInstance().setEventFilter(event -> AnalyticsTracker.this.isSkippedEvent(event));
    }

    @NonNull
    public final AnalysisOptions buildSdkOptions(@NonNull SdkOptions sdkOptions) {
        final AnalysisOptions options = sdkOptions.createAnalysisOptions();
        options.clear();
        options.setFlushInterval(15);
        options.setEnableTracking(true);
        options.setDebugEnabled(config.isDebug());
        options.apply();
        return options;
    }

    /**
     * Exact match against the five names; a null or empty name gives false.
     */
    public final boolean isTrackedEventName(String eventName) {
        return APP_CLICK.equals(eventName) || APP_PAGE_CREATE.equals(eventName) ||
                APP_VIEW_SCREEN.equals(eventName) || APP_PAGE_LEAVE.equals(eventName) ||
                APP_PAGE_CLOSED.equals(eventName);
    }

    /**
     * Before init only the loaded map is consulted, since config is still null.
     */
    public final boolean hasCustomEvent(String eventName) {
        return customEvents.containsKey(eventName) ||
                (config != null && config.getEventFilter().isCustomEvent(eventName));
    }

    /**
     * Event filter handed to the SDK.
     * Clicks and screen views are filtered when tracking is not enabled; page create and
     * page closed events are always filtered.
     */
    private boolean isSkippedEvent(JSONObject eventJson) {
        final String eventName = eventJson.optString(EVENT_KEY);
        // Example: $AppPageLeave is neither a click/view nor a create/closed event, so it gives
        // false and is kept; $AppViewScreen while sdkConfig is null gives true and is skipped.
        return (APP_CLICK.equals(eventName) || APP_VIEW_SCREEN.equals(eventName)) ?
                (sdkConfig == null || !sdkConfig.isTrackingEnabled()) :
                (APP_PAGE_CREATE.equals(eventName) || APP_PAGE_CLOSED.equals(eventName));
    }

    public static String activityKey(@NonNull Activity activity) {
        // The identity hash separates two live instances of the same activity class, so each gets
        // its own stack record.
        return Screen.toActivityName(activity.getClass().getCanonicalName(), activity.hashCode());
    }

    public static String fragmentKey(@NonNull Fragment fragment) {
        return ScreenFragment.toFragmentName(fragment.getClass().getCanonicalName(), fragment.hashCode());
    }

    public final void initSdk(Context context, @Nullable ConfigProvider provider) {
        // Both DAOs share one database helper; a null provider falls back to a default
        // ConfigProvider.
        final PathDatabaseHelper databaseHelper = new PathDatabaseHelper(context);
        config = provider != null ? provider : new ConfigProvider();
        pathConfigManager = new PagePathConfigDao(databaseHelper, config);
        eventConfigManager = new CustomEventDao(databaseHelper);
        PathReport.setLogLevel(config.getLogLevel());
        setPathKey(null);
    }

    @Override
    public void removeCustomListeners(CustomListener... listeners) {
        if (listeners != null) {
            // A null varargs array is ignored; the removal itself runs later through the SDK
            // queue, not on the caller's thread.
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.removeCustomListenersInternal(listeners));
        }
    }

    private void removeCustomListenersInternal(CustomListener[] listeners) {
        // removeAll drops every occurrence of each given listener, including duplicates added
        // earlier.
        customListeners.removeAll(Arrays.asList(listeners));
    }

    @Override
    public void addCustomListeners(CustomListener... listeners) {
        if (listeners != null) {
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.addCustomListenersInternal(listeners));
        }
    }

    private void addCustomListenersInternal(CustomListener[] listeners) {
        // Duplicates are kept, so a listener added twice is called twice per event.
        customListeners.addAll(Arrays.asList(listeners));
    }

    /**
     * Replaces the whole map; if two beans share an eventKey, the later one in the list wins.
     */
    public final void setCustomEventBeans(List<CustomEventBean> customEventBeans) {
        customEvents.clear();
        for (CustomEventBean eventBean : customEventBeans) {
            customEvents.put(eventBean.eventKey, eventBean);
        }
    }

    public final void setPathConfigBeans(List<PagePathConfigBean> pageConfigBeans) {
        pageConfigs.clear();
        // Configs are rebuilt from the full bean list each time, so a bean absent from the list
        // loses its entry.
        pageConfigs.putAll(PathConfigMerger.buildPathMap(pageConfigBeans, config));
        // refresh the configs of the screens already on the stack
        for (ScreenRecord screenRecord : screenStack.getScreens()) {
            final Screen screen = screenRecord.getActivity();
            // The record's activity config is re-resolved, and getPageConfig is handed over so the
            // record can look up configs for its fragments too.
            screenRecord.updatePageConfig(PathConfigMerger.findPath(pageConfigs, screen), (fragment) -> getPageConfig(fragment));
        }
    }

    @Override
    public void updateSdkConfig(Consumer<SdkOptions> consumer) {
        if (sdkConfig != null && consumer != null) {
            consumer.accept(sdkConfig);
            syncSdkState(sdkConfig);
        }
    }

    /**
     * Only the server URL and project name are pushed; other option changes made by a consumer are
     * not sent to the SDK here.
     */
    public final void syncSdkState(@NonNull SdkOptions sdkConfig) {
        AnalysisSdk.getInstance().setServerUrl(sdkConfig.getServerUrl());
        AnalysisSdk.getInstance().setProjectName(sdkConfig.getProjectName());
    }

    public final void initSdkOptions(Context context, @NonNull SdkOptions sdkConfig) {
        this.sdkConfig = sdkConfig;
        final AnalysisOptions options = buildSdkOptions(sdkConfig);
        // Persistence is switched on only here, after buildSdkOptions has already called apply on
        // the options.
        options.setPersistEnabled(true);
        AnalysisSdk.init(context, options);
        AnalysisSdk.getInstance().startTracking();
        // DEBUG_AND_TRACK is used when the provider reports debug; otherwise debug is off.
        AnalysisSdk.getInstance().setDebugMode(config.isDebug() ? AnalysisSdk.DebugMode.DEBUG_AND_TRACK : AnalysisSdk.DebugMode.DEBUG_OFF);
        syncSdkState(sdkConfig);
    }

    @Override
    public void addEventListeners(EventListener... listeners) {
        if (listeners != null) {
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.addEventListenersInternal(listeners));
        }
    }

    private void addEventListenersInternal(EventListener[] listeners) {
        eventListeners.addAll(Arrays.asList(listeners));
    }

    @Override
    public void removeEventListeners(EventListener... listeners) {
        if (listeners != null) {
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.removeEventListenersInternal(listeners));
        }
    }

    @Override
    public void flush() {
        AnalysisSdk.getInstance().flush();
    }

    @Override
    public void trackActivity(@NonNull Activity activity, String pageTitle) {
        trackScreenPath(activity, pageTitle);
    }

    @Override
    public void trackFragment(@NonNull Fragment fragment, String pageTitle) {
        trackScreenPath(fragment, pageTitle);
    }

    // updates the title recorded for an activity or fragment on the stack
    public final void trackScreenPath(@NonNull Object screen, String pageTitle) {
        String activityKey = null;
        String fragmentKey = null;
        // Anything that is not an Activity is cast to Fragment, so other types throw
        // ClassCastException.
        if (screen instanceof Activity) {
            activityKey = activityKey((Activity) screen);
        } else {
            final Fragment fragment = (Fragment) screen;
            fragmentKey = fragmentKey(fragment);
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activityKey = activityKey(activity);
            }
        }
        // A fragment with no activity yields no activity key, so no title update is queued.
        if (activityKey != null) {
            final String finalActivityKey = activityKey;
            final String finalFragmentKey = fragmentKey;
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.updateScreenPath(finalActivityKey, finalFragmentKey, pageTitle));
        }
    }

    @Nullable
    @Override
    public String getFragmentPath(@NonNull Fragment fragment, boolean useTitle) {
        // Computed on the caller's thread, unlike trackFragment, whose update is queued; a
        // detached fragment passes a null activity key.
        final FragmentActivity activity = fragment.getActivity();
        final String activityKey = activity != null ? activityKey(activity) : null;
        final String fragmentKey = fragmentKey(fragment);
        return getRuntimeFromPath(activityKey, fragmentKey, null, null, useTitle);
    }

    @Nullable
    @Override
    public String getActivityPath(@NonNull Context context, boolean useTitle) {
        final Activity activity = ContextUtils.getActivity(context);
        final String activityKey = activity != null ? activityKey(activity) : null;
        // A context with no resolvable activity passes a null key to the path builder.
        return getFromPath(activityKey, null, null, useTitle);
    }

    @Nullable
    @Override
    public String getViewPath(@NonNull View view, boolean useTitle) {
        final Fragment fragment = ContextUtils.getFragment(view);
        final Activity activity = ContextUtils.getActivity(view);
        final String activityKey = activity != null ? activityKey(activity) : null;
        final JSONObject elementInfo = new JSONObject();
        // Element info is written into a scratch object; optString yields an empty string when a
        // field is missing.
        ContextUtils.fillElementInfo(view, elementInfo);
        final String content = elementInfo.optString("$element_content");
        final String elementPath = elementInfo.optString("$element_path");
        final boolean isFragment = fragment != null;
        final String fragmentKey = fragment != null ? fragmentKey(fragment) : null;
        // A view inside a fragment goes through the fragment path builder; otherwise the
        // activity-level one is used.
        return isFragment ?
                getRuntimeFromPath(activityKey, fragmentKey, elementPath, content, useTitle) :
                getFromPath(activityKey, elementPath, content, useTitle);
    }

    /**
     * Runs from the SDK queue; an activity not on the stack is ignored, and a null fragment key
     * means the title belongs to the activity itself.
     */
    private void updateScreenPath(String activityKey, String fragmentKey, String pageTitle) {
        final ScreenRecord screen = screenStack.getScreen(activityKey);
        if (screen != null) {
            if (fragmentKey == null) {
                screen.updateActivityTitle(pageTitle);
            } else {
                screen.updateFragmentTitle(fragmentKey, pageTitle);
            }
        }
    }

    @Override
    public void trackCustom(@Nullable Context context, @NonNull String eventName, @NonNull JSONObject properties) {
        Activity activity = ContextUtils.getActivity(context);
        // A null or non-activity context gives a null activity key, so putPath builds the path
        // without an activity.
        trackEvent(eventName, properties, activity == null ? null : activityKey(activity), null, null, true);
    }

    @Override
    public void trackClick(@NonNull View view, @NonNull String eventName, @NonNull JSONObject properties) {
        final Activity activity = ContextUtils.getActivity(view);
        // handleViewClick treats a null fragment as an activity-level click.
        ContextUtils.withFragment(view, fragment -> handleViewClick(activity, view, eventName, properties, fragment));
    }

    @Override
    public void trackFragmentEvent(@NonNull Fragment fragment, @NonNull String eventName, @NonNull JSONObject properties) {
        final FragmentActivity activity = fragment.getActivity();
        final String activityKey = activity != null ? activityKey(activity) : null;
        final String fragmentKey = fragmentKey(fragment);
        trackFragmentPathEvent(eventName, properties, activityKey, fragmentKey, null, null, true);
    }

    public void setPathKey(@Nullable String key) {
        this.pathKey = key;
    }

    @Override
    public void setPathConfigs(List<PagePathConfigBean> pathConfigs) {
        // A null or empty list is ignored, so this call cannot clear configs already stored.
        if (pathConfigs != null && !pathConfigs.isEmpty()) {
            AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.updatePathConfigs(pathConfigs));
        }
    }

    private void updatePathConfigs(List<PagePathConfigBean> pathConfigs) {
        // Saves the new beans, then reloads everything the DAO returns rather than using the
        // passed list directly.
        if (pathConfigManager != null) {
            pathConfigManager.saveAll(pathConfigs);
            setPathConfigBeans(pathConfigManager.queryAll());
        }
    }

    @Override
    public void setCustomEvents(List<CustomEventBean> events) {
        // No null or empty check here, unlike setPathConfigs; the stored events are replaced by
        // the given list.
        AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.updateCustomEvents(events));
    }

    private void updateCustomEvents(List<CustomEventBean> events) {
        if (eventConfigManager != null) {
            eventConfigManager.replaceAll(events);
            setCustomEventBeans(eventConfigManager.queryAll());
        }
    }

    @Override
    public void setEventKeyConsumer(Consumer<String> consumer) {
        AnalysisSdk.getInstance().enqueue(() -> AnalyticsTracker.this.consumeConfig(consumer));
    }

    private void consumeConfig(Consumer<String> updateListener) {
        if (pathConfigManager != null) {
            // The consumer gets the stored update time before both maps are reloaded from storage.
            updateListener.accept(pathConfigManager.getLatestUpdateTime());
            setPathConfigBeans(pathConfigManager.queryAll());
        }
        if (eventConfigManager != null) {
            setCustomEventBeans(eventConfigManager.queryAll());
        }
    }

    public final void handleAutoTrackEvent(String eventName, JSONObject properties) {
        // Events whose properties cannot be parsed into a Screen are dropped before any listener
        // sees them.
        final Screen screen = Screen.fromJson(properties);
        if (screen == null) {
            return;
        }
        if (PathReport.debugEnabled) {
            logDebug("handleAutoTrackEvent[: " + eventName + "]");
            logVerbose(screen.toString());
        }
        switch (eventName) {
            case APP_PAGE_CREATE -> handlePageCreate(screen, properties);
            case APP_VIEW_SCREEN -> handleScreenView(screen, properties);
            case APP_PAGE_LEAVE -> handlePageLeave(screen, properties);
            case APP_PAGE_CLOSED -> handlePageClosed(screen, properties);
            case APP_CLICK -> handleClick(screen, properties);
        }
    }

    public final void handleCustomEvent(String eventName, JSONObject properties) {
        logDebug("handleCustomEvent: \n" + "\teventName: " + eventName);
        // The path covers the whole stack (no activity key, titles used), not a particular screen.
        final String path = PathCreator.createPathForScreen(screenStack, null, true, pathKey);
        if (PathReport.debugEnabled) {
            PathReport.logEvent(eventName, path);
        }
        try {
            // An empty path leaves the properties untouched; otherwise any existing path value is
            // overwritten.
            if (!TextUtils.isEmpty(path)) {
                if (PathReport.debugEnabled) {
                    final String existPath = properties.optString(PATH_KEY);
                    if (!TextUtils.isEmpty(existPath)) {
                        logVerbose("replace existPath: [" + existPath + "] with new path : [" + path + "]");
                    }
                }
                properties.put(PATH_KEY, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are called even when no path could be built or the put failed.
        for (CustomListener listener : customListeners) {
            listener.onCustomEvent(eventName, properties);
        }
    }

    public ScreenRecord getScreen(@NonNull String screenKey) {
        return screenStack.getScreen(screenKey);
    }

    public boolean removeScreen(@NonNull String screenKey) {
        // The removed record is reset before being reported as removed; an unknown key returns
        // false.
        final ScreenRecord record = screenStack.removeKey(screenKey);
        if (record != null) {
            record.reset();
            return true;
        }
        return false;
    }

    public final void handleClick(Screen screen, JSONObject properties) {
        final String origin = properties.optString("$element_path", "");
        // The raw element path passes through the configured filter before it is recorded or
        // reported.
        final String elementPath = config.getElementPathFilter().filter(origin);
        final String elementType = properties.optString("$element_type");
        if (PathReport.debugEnabled) {
            PathReport.logClick(elementType, elementPath);
        }
        final String elementContent = properties.optString("$element_content");
        final String activityKey = screen.getActivityPath();
        final ScreenRecord record = screenStack.getScreen(activityKey);
        String fragmentKey = null;
        // If the activity is not on the stack, nothing is recorded and listeners get a null
        // fragment key even for fragment screens.
        if (record != null) {
            if (screen instanceof ScreenFragment) {
                fragmentKey = ((ScreenFragment) screen).getFragmentPath();
                record.clickFragmentView(fragmentKey, elementPath, elementContent);
            } else {
                record.clickActivityView(elementPath, elementContent);
            }
        }
        for (EventListener listener : eventListeners) {
            listener.onClick(activityKey, fragmentKey, elementType, elementPath, elementContent, properties);
        }
    }

    public final void handleScreenView(Screen screen, JSONObject properties) {
        if (PathReport.debugEnabled) {
            PathReport.logScreenResume(screen.getTitle(), screen.getScreenName());
        }
        // The screen is pushed first, so a view event for an unseen activity still creates its
        // record before titles are synced and page names filled.
        pushScreen(screen);
        final String activityKey = screen.getActivityPath();
        final String fragmentKey = screen instanceof ScreenFragment ? ((ScreenFragment) screen).getFragmentPath() : null;
        syncPageStack(screen, activityKey, fragmentKey);
        fillPageNames(properties, activityKey, fragmentKey, true);
        for (EventListener listener : eventListeners) {
            listener.onScreenView(activityKey, fragmentKey, properties);
        }
    }

    public final void handlePageCreate(Screen screen, JSONObject properties) {
        if (PathReport.debugEnabled) {
            PathReport.logScreenCreate(screen.getTitle(), screen.getScreenName());
        }
        // Create only pushes and notifies; titles and page names are handled on view and leave.
        pushScreen(screen);
        final String activityKey = screen.getActivityPath();
        final String fragmentKey = screen instanceof ScreenFragment ? ((ScreenFragment) screen).getFragmentPath() : null;
        for (EventListener listener : eventListeners) {
            listener.onPageCreate(activityKey, fragmentKey, properties);
        }
    }

    public final void handlePageLeave(Screen screen, JSONObject properties) {
        final String activityKey = screen.getActivityPath();
        final String fragmentKey = screen instanceof ScreenFragment ? ((ScreenFragment) screen).getFragmentPath() : null;
        // Leave does not push, so a fragment or activity missing from the stack gets no title
        // sync; page names are still filled.
        syncPageStack(screen, activityKey, fragmentKey);
        fillPageNames(properties, activityKey, fragmentKey, false);
        for (EventListener listener : eventListeners) {
            listener.onPageLeave(activityKey, fragmentKey, properties);
        }
    }

    public final void handlePageClosed(Screen screen, JSONObject properties) {
        final String activityKey = screen.getActivityPath();
        // Listeners run before the record is removed and reset, and receive only the activity key.
        for (EventListener listener : eventListeners) {
            listener.onPageClosed(activityKey, properties);
        }
        removeScreen(activityKey);
    }

    private void removeEventListenersInternal(EventListener[] listeners) {
        eventListeners.removeAll(Arrays.asList(listeners));
    }

    private PathConfig getPageConfig(ScreenFragment fragment) {
        return PathConfigMerger.findPath(pageConfigs, fragment);
    }

    /**
     * Titles change only when they differ; a fragment must already be in its activity's record to
     * be retitled.
     */
    public final void syncPageStack(Screen screen, String activityKey, String fragmentKey) {
        final ScreenRecord record = screenStack.getScreen(activityKey);
        if (record != null) {
            final String title = screen.getTitle();
            if (screen instanceof ScreenFragment) {
                final Screen fragmentScreen = record.getFragmentByKey(fragmentKey);
                if (fragmentScreen != null && !Objects.equals(fragmentScreen.getTitle(), title)) {
                    record.updateFragmentTitle(fragmentKey, title);
                }
            } else if (!Objects.equals(record.getActivity().getTitle(), title)) {
                record.updateActivityTitle(title);
            }
        }
    }

    public final void pushScreen(Screen screen) {
        final String activityKey = screen.getActivityPath();
        final ScreenRecord record = screenStack.getScreen(activityKey);
        final PathConfig pathConfig = PathConfigMerger.findPath(pageConfigs, screen);
        // A fragment is added only if its activity already has a record; an activity is added
        // once, and later pushes for the same key are ignored.
        if (screen instanceof ScreenFragment) {
            if (record != null) {
                record.addFragment((ScreenFragment) screen, pathConfig);
            }
        } else {
            if (record == null) {
                logVerbose("push activity = " + activityKey);
                screenStack.add(new ScreenRecord(screen, pathConfig, config));
            }
        }
    }

    public final void fillPageNames(JSONObject properties, String activityKey, String fragmentKey, boolean isResume) {
        // The referrer is the record at offset 1 from the top, plus its last clicked fragment if
        // any. For example, if that record is activity A whose last clicked fragment is F, the
        // referrer is getScreenPath(A, F); with no such record it is written as an empty string.
        final String pageName = ScreenRecordApi.getScreenPath(activityKey, fragmentKey);
        String referrerPageName = null;
        final ScreenRecord preScreen = screenStack.getScreenFromTop(1);
        if (preScreen != null) {
            final Screen screen = preScreen.getActivity();
            final ScreenFragment lastFragment = preScreen.getLastClickedFragment();
            final String upActivityKey = screen.getActivityPath();
            final String upFragmentKey = lastFragment != null ? lastFragment.getFragmentPath() : null;
            referrerPageName = ScreenRecordApi.getScreenPath(upActivityKey, upFragmentKey);
        }
        try {
            properties.put("$page_name", pageName != null ? pageName : "");
            properties.put("$referrer_page_name", referrerPageName != null ? referrerPageName : "");
            if (PathReport.debugEnabled) {
                logDebug((isResume ? "onResume: " : "onPause: ") + "pageName = " + pageName + ", referrerPageName = " + referrerPageName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleViewClick(Activity activity, View view, String eventName, JSONObject properties, Fragment fragment) {
        final String activityKey = activity != null ? activityKey(activity) : null;
        final JSONObject elementInfo = new JSONObject();
        ContextUtils.fillElementInfo(view, elementInfo);
        final String content = elementInfo.optString("$element_content");
        final String elementPath = elementInfo.optString("$element_path");
        final boolean isFragment = fragment != null;
        final String fragmentKey = isFragment ? fragmentKey(fragment) : null;
        if (isFragment) {
            trackFragmentPathEvent(eventName, properties, activityKey, fragmentKey, elementPath, content, true);
        } else {
            trackEvent(eventName, properties, activityKey, elementPath, content, true);
        }
    }

    public final void trackEvent(@NonNull String eventName, @NonNull JSONObject properties, String activityKey, String elementPath, String content, boolean usePathKey) {
        // The path is built inside the callback handed to track, not before the call.
        AnalysisSdk.getInstance().track(eventName, () -> AnalyticsTracker.this.putPath(activityKey, elementPath, content, usePathKey, eventName, properties));
    }

    public final void trackFragmentPathEvent(@NonNull String eventName, @NonNull JSONObject properties, String activityKey, String fragmentKey, String elementPath, String content, boolean usePathKey) {
        AnalysisSdk.getInstance().track(eventName, () -> AnalyticsTracker.this.putRuntimePath(activityKey, fragmentKey, elementPath, content, usePathKey, eventName, properties));
    }

    private JSONObject putPath(String activityKey, String elementPath, String content, boolean usePathKey, String eventName, JSONObject properties) throws Exception {
        final String path;
        // an activity that is not on the stack does not take part in the path
        if (!screenStack.hasKey(activityKey)) {
            path = getFromPath(null, elementPath, content, usePathKey);
        } else {
            path = getFromPath(activityKey, elementPath, content, usePathKey);
        }
        if (PathReport.debugEnabled) {
            PathReport.logEvent(eventName, path);
        }
        // JSONObject.put with a null value removes the key, so a failed path build leaves no path
        // property.
        properties.put(PATH_KEY, path);
        return properties;
    }

    private JSONObject putRuntimePath(String activityKey, String fragmentKey, String elementPath, String content,
                                      boolean usePathKey, String eventName, JSONObject properties) throws Exception {
        final String path;
        if (!screenStack.hasKey(activityKey)) {
            path = getRuntimeFromPath(null, fragmentKey, elementPath, content, usePathKey);
        } else {
            path = getRuntimeFromPath(activityKey, fragmentKey, elementPath, content, usePathKey);
        }
        if (PathReport.debugEnabled) {
            PathReport.logEvent(eventName, path);
        }
        properties.put(PATH_KEY, path);
        return properties;
    }

    /**
     * Waits at most 500 ms for the lock; if the build throws, the exception is printed and null is
     * returned.
     */
    @Nullable
    public String getFromPath(@Nullable String activityKey, @Nullable String elementPath, @Nullable String content, boolean useTitle) {
        logDebug("\n\n===========start getFromPath = " + activityKey + "===========\n");
        String fromPath = null;
        boolean acquired = false;
        try {
            // goes on without the lock if it cannot be taken in time
            acquired = lock.tryAcquire(500, TimeUnit.MILLISECONDS);
            fromPath = PathCreator.createPathWithTitle(screenStack, activityKey, elementPath, content, useTitle, pathKey);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                lock.release();
            }
        }
        logDebug("\n\n=========== fromPath = '" + fromPath + "' ===========\n");
        return fromPath;
    }

    /**
     * Builds the path for a fragment.
     */
    @Nullable
    public String getRuntimeFromPath(@Nullable String activityKey, @Nullable String fragmentKey, @Nullable String elementPath, @Nullable String content, boolean useTitle) {
        logDebug("\n\n===========start getFromPath = " + fragmentKey + "===========\n");
        String fromPath = null;
        boolean acquired = false;
        try {
            // Same timed lock as getFromPath, but createFullPath also takes the fragment key into
            // account.
            acquired = lock.tryAcquire(500, TimeUnit.MILLISECONDS);
            fromPath = PathCreator.createFullPath(screenStack, activityKey, fragmentKey, elementPath, content, useTitle, pathKey);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                lock.release();
            }
        }
        logDebug("\n\n=========== fromPath = '" + fromPath + "' ===========\n");
        return fromPath;
    }

    /**
     * Messages are passed to PathReport only while its debug flag is on.
     */
    public static void logDebug(String message) {
        if (PathReport.debugEnabled)
            PathReport.logDebug("ScreenPathReporter", message);
    }

    public static void logVerbose(String message) {
        if (PathReport.debugEnabled)
            PathReport.logFull("ScreenPathReporter", message);
    }
}
