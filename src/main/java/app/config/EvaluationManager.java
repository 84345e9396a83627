/*
 * Routes page views, clicks and API calls to rating events taken from a remote configuration, and
 * turns each sent event into a queued rating popup. init() sets up the RatingClient and posts
 * MSG_INIT to a background EventWorker thread, which fetches the configuration and indexes it into
 * the three event maps. Calls that arrive before the configuration is loaded are kept in
 * pendingTasks and replayed by drainPending() after a load. Network results and page timers go to
 * the main thread through mainHandler. Retries happen only when a new task queues a refresh, and
 * stop after three.
 */
package app.config;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.evrodor.application.PageLifecycleTimer;
import com.evrodor.application.EvrodorApp;
import com.evrodor.rating.api.request.params.SubmitInfo;
import com.evrodor.rating.api.response.ClickEventDetail;
import com.evrodor.rating.api.response.EvaluationConfig;
import com.evrodor.rating.api.response.EvaluationConfig.Event;
import com.evrodor.rating.api.response.EvaluationInfo;
import com.evrodor.rating.api.response.HError;
import com.evrodor.rating.api.response.JsonResponse;
import com.evrodor.rating.api.response.JsonResponseListener;

import androidx.annotation.NonNull;
import app.prefs.PrefixedPrefs;
import app.rating.EvaluationApi;
import app.rating.RatingClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class EvaluationManager {

    /**
     * Message codes for WorkerHandler. Each one runs serially on the worker thread.
     */
    public static final int MSG_INIT = 1;
    public static final int MSG_REFRESH = 2;
    public static final int MSG_REPORT = 3;
    public static final int MSG_SUBMIT = 4;

    public static final String BASE_URL = "https://eval.rating.example/api/";
    public static final String TEST_BASE_URL = "https://eval-test.rating.example/api/";
    /**
     * Setting (prefs "SERVICE") that replaces the base URL, so runs and tests reach a local server.
     */
    public static final String KEY_BASE_URL = "rating_base_url";

    /**
     * Timers and popups must start on the UI thread, so work from the worker thread is posted
     * here.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Filled only by applyConfig. View codes can map to several events, click codes map to the
     * whole eventCode string, and API keys are URL fragments matched with contains().
     */
    public final Map<String, List<Event>> viewEvents = new ConcurrentHashMap<>();
    public final Map<String, Event> clickEvents = new ConcurrentHashMap<>();
    public final Map<String, Event> apiEvents = new ConcurrentHashMap<>();

    public final EvaluationApi apiClient = new EvaluationApi();

    /**
     * configLoaded becomes true after a successful fetch, or after a failed fetch once three
     * retries are used. loading is true while a fetch is in flight. ready is set by the first
     * MSG_INIT, and refreshes are ignored until then.
     */
    public final AtomicBoolean configLoaded = new AtomicBoolean();
    public final AtomicBoolean loading = new AtomicBoolean();
    public final AtomicBoolean ready = new AtomicBoolean();

    /**
     * Counts the retries made since the last resetAndLoad. The first fetch does not count.
     */
    public final AtomicInteger retryCount = new AtomicInteger();

    public final RatingClient sdkConfig = RatingClient.getInstance();

    /**
     * Tasks recorded while the configuration is missing. Each one holds a URL, a click code or a
     * page name.
     */
    public final ConcurrentLinkedQueue<TextValue> pendingTasks = new ConcurrentLinkedQueue<>();

    /**
     * Set by init(). Until then the tracking entry points ignore their calls.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Created with the singleton, so the worker thread starts as soon as getInstance() is first
     * called.
     */
    public final EventWorker worker = new EventWorker();
    public final ProfileJsonBuilder session = new ProfileJsonBuilder(this);

    public static EvaluationManager getInstance() {
        return InstanceHolder.getInstance();
    }

    // Replays the tasks that were queued while the configuration was not loaded yet.
    public final void drainPending() {

        TextValue task;
        // Polls until the queue is empty, so tasks added by other threads during the drain are
        // handled in the same pass.
        while ((task = pendingTasks.poll()) != null) {
            if (task instanceof TextValueA) {
                Event event = null;
                // Takes the first key found inside the URL, in the map's iteration order. If
                // nothing matches, event stays null and sendEvent ignores it.
                for (Map.Entry<String, Event> entry : apiEvents.entrySet()) {
                    if (task.text.contains(entry.getKey())) {
                        event = entry.getValue();
                        break;
                    }

                }
                final Event eventToSend = event;
                sendEvent(eventToSend);
                continue;
            }

            if (task instanceof TextValueB) {
                final Event eventToSend = clickEvents.get(task.text);
                sendEvent(eventToSend);
                continue;
            }

            if (task instanceof ViewTask) {
                List<Event> taskEvents = viewEvents.get(task.text);
                if (taskEvents == null || taskEvents.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < taskEvents.size(); i++) {
                    Event event = taskEvents.get(i);
                    if (event == null) {
                        continue;
                    }
                    // Uses the time the task was queued, so the wait for the configuration counts
                    // toward the page's stay time.
                    ViewTask viewTask = (ViewTask) task;
                    scheduleEvent(viewTask.timer, event, viewTask.startedAt);
                }
            }
        }
    }

    public void setDebug(boolean flag) {
        DebugFlags.debugMode = flag;
    }

    public void setUserId(String userId) {
        sdkConfig.setUserAgent(userId);
    }

    /**
     * An eventId of -1 is dropped. A duration of zero or less leaves the Event's default duration.
     */
    public void reportEvent(long eventId, int duration) {
        worker.enqueueEvent(eventId, duration);
    }

    /**
     * Runs on the worker thread. On success the returned EvaluationInfo is posted to the main
     * thread and handed to the popup queue. No error callback is overridden here.
     */
    public final void sendEvent(Event event) {
        if (event == null) {
            return;
        }
        apiClient.submitEvent(event.eventId, event.duration, new JsonResponseListener<EvaluationInfo>() {
            @Override
            public void onSuccess(JsonResponse<EvaluationInfo> response) {
                mainHandler.post(() -> {
                    EvaluationInfo model = response.getData();
                    EvaluationPopupQueue.getInstance().enqueue(model);
                });
            }
        });
    }

    public void submit(SubmitInfo info) {
        worker.postSubmit(info);
    }

    /**
     * A key such as "user/info" matches the URL ".../user/info?x=1". Only the first matching event
     * is reported.
     */
    public void onApiCall(String url) {
        if (!initialized.get()) {
            return;
        }
        if (!configLoaded.get()) {
            pendingTasks.add(new TextValueA(url));
            worker.postRefresh();
            return;
        }

        for (Map.Entry<String, Event> entry : apiEvents.entrySet()) {
            if (url.contains(entry.getKey())) {
                worker.postReport(entry.getValue());
                break;
            }
        }
    }

    /**
     * The detail is recycled on every path, including when not initialized, so callers must not
     * use it afterwards.
     */
    public void onClickDetail(@NonNull ClickEventDetail detail) {
        if (initialized.get()) {
            String params = detail.getEventCode();
            if (params != null) {
                if (!configLoaded.get()) {
                    pendingTasks.add(new TextValueB(detail.getEventCode()));
                    worker.postRefresh();
                } else {
                    final Event event = clickEvents.get(params);
                    if (event != null) {
                        worker.postReport(event);
                    }
                }
            }
        }
        detail.recycle();
    }

    public void onClickCode(@NonNull String code) {
        onClickDetail(ClickEventDetail.obtain(code));
    }

    /**
     * Unlike onClickCode, no detail is obtained while not initialized.
     */
    public void onClickParams(@NonNull String customerId, @NonNull String orderId, String paramsId) {
        if (initialized.get()) {
            onClickDetail(ClickEventDetail.obtain(customerId, orderId, paramsId));
        }
    }

    /**
     * The page name is the activity's simple class name, so view codes in the configuration must
     * equal that name.
     */
    public void trackActivity(final ComponentActivity activity) {
        if (activity != null) {
            final Class<? extends ComponentActivity> aClass = activity.getClass();
            String simpleName = aClass.getSimpleName();
            trackActivityPage(activity, simpleName);
        }
    }

    public void trackActivityPage(final ComponentActivity activity, final String pageName) {
        if (activity == null) {
            return;
        }
        if (initialized.get()) {
            PageLifecycleTimer timer = new PageLifecycleTimer();
            // The timer observes the page lifecycle, so the scheduled events follow the page.
            activity.getLifecycle().addObserver(timer);
            trackPage(pageName, timer);
        }
    }

    public void trackFragment(final Fragment fragment) {
        if (fragment != null) {
            final Class<? extends Fragment> aClass = fragment.getClass();
            String simpleName = aClass.getSimpleName();
            trackFragmentPage(fragment, simpleName);
        }
    }

    public void trackFragmentPage(final Fragment fragment, final String pageName) {
        if (fragment == null) {
            return;
        }
        if (initialized.get()) {
            PageLifecycleTimer timer = new PageLifecycleTimer();
            fragment.getLifecycle().addObserver(timer);
            trackPage(pageName, timer);
        }
    }

    /**
     * Once the configuration is loaded, every event for the page is timed from now. Before that,
     * the page is queued with its timer and a refresh is requested.
     */
    public void trackPage(String pageName, PageLifecycleTimer timer) {
        if (initialized.get()) {
            if (configLoaded.get()) {
                List<Event> taskEvents = viewEvents.get(pageName);
                if (taskEvents == null || taskEvents.isEmpty()) {
                    return;
                }
                for (int i = 0; i < taskEvents.size(); i++) {
                    Event event = taskEvents.get(i);
                    scheduleEvent(timer, event, SystemClock.elapsedRealtime());
                }
            } else {
                pendingTasks.add(new ViewTask(pageName, timer));
                worker.postRefresh();
            }
        }
    }

    public final void scheduleEvent(PageLifecycleTimer timer, Event event, long startedAt) {
        if (event == null) {
            return;
        }
        // Remaining stay time on the page, counted from when the page was tracked.
        long total = (((long) event.duration) * 1000);
        // For example, a duration of 5 with the page tracked 2000 ms ago gives 5000 - 2000 = 3000
        // ms. If it was tracked 7000 ms ago, the result is clamped to 0 and fires at once.
        long interval = Math.max(total - (SystemClock.elapsedRealtime() - startedAt), 0);
        mainHandler.post(() -> scheduleFinish(event, timer, interval));
    }

    private void scheduleFinish(Event event, PageLifecycleTimer timer, long interval) {
        final TimerCallback cb = new TimerCallback(event);
        timer.startTimer(interval, cb);
    }

    public final void loadConfig() {
        // applyConfig runs before configLoaded is set, so tasks are drained inside the callback.
        apiClient.fetchConfig(new JsonResponseListener<EvaluationConfig>() {
            @Override
            public void onSuccess(JsonResponse<EvaluationConfig> response) {
                applyConfig(response.getData());
                loading.set(false);
                configLoaded.set(true);
            }

            @Override
            public void onError(HError error) {
                loading.set(false);
                // Gives up after three retries. The initial fetch fails with retryCount 0, which
                // leaves it unloaded. Once the third retry fails, retryCount is 3, so it is
                // treated as loaded with whatever the maps already hold.
                configLoaded.set(retryCount.get() >= 3);
            }
        });
    }

    public RatingDialog getLastPopup() {
        // Null when no popup is held.
        return EvaluationPopupQueue.getInstance().getPopups().peekLast();
    }

    public ProfileJsonBuilder getSession() {
        return session;
    }

    public List<RatingDialog> getPopupList() {
        LinkedBlockingDeque<RatingDialog> popups = EvaluationPopupQueue.getInstance().getPopups();
        // A copy, so callers can iterate while dialogs are added or removed.
        return new ArrayList<>(popups);
    }

    /**
     * Must run before any tracking. A value saved under KEY_BASE_URL in prefs "SERVICE" wins over
     * the environment's URL. extras serves both as common request params and as session JSON.
     */
    public void init(EvaluationOptions opt) {
        sdkConfig.setAppId(opt.appKey);
        sdkConfig.setSecret(opt.appSecret);
        sdkConfig.setUserAgent(opt.userId);

        EvaluationPopupQueue.getInstance().setSource(opt.source);

        boolean testing = opt.environment == Environment.TEST;
        sdkConfig.setBaseUrl(new PrefixedPrefs("SERVICE").getString(KEY_BASE_URL, testing ? TEST_BASE_URL : BASE_URL));

        JsonObject commonParams = opt.extras;
        sdkConfig.setCommonParams(commonParams);

        session.setJson(opt.extras);

        // Must be set before notifyReady, which returns early otherwise.
        initialized.set(true);

        setDebug(opt.debug);

        notifyReady();
    }

    /**
     * The comma-separated code "a,b" maps both "a" and "b" to the event. A later event with the
     * same code replaces the earlier one. Events with no code are skipped.
     */
    public final void indexApiEvents(List<? extends Event> eventList, Map<String, Event> targetMap) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            final String eventCode = event.eventCode;
            if (eventCode == null) {
                continue;
            }
            String[] codeList = eventCode.split(",");
            for (String code : codeList) {
                targetMap.put(code, event);
            }
        }
    }

    /**
     * The code is not split, so "a,b" stays a single key.
     */
    public final void indexClickEvents(List<? extends Event> eventList, Map<String, Event> targetMap) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            final String eventCode = event.eventCode;
            if (eventCode == null) {
                continue;
            }
            targetMap.put(eventCode, event);
        }
    }

    /**
     * Each code gets a list, and later events are appended rather than replacing earlier ones.
     */
    public final void indexViewEvents(List<? extends Event> eventList, Map<String, List<Event>> targetMap) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            final String eventCode = event.eventCode;
            if (eventCode == null) {
                continue;
            }
            String[] codeList = eventCode.split(",");
            for (String code : codeList) {
                List<Event> events = targetMap.get(code);
                if (events == null) {
                    ArrayList<Event> tmp = new ArrayList<Event>();
                    tmp.add(event);
                    targetMap.put(code, tmp);
                } else {
                    events.add(event);
                }
            }
        }
    }

    /**
     * Clears the old indexes first, so a null config leaves all maps empty before the queued tasks
     * are replayed.
     */
    public final void applyConfig(EvaluationConfig data) {
        viewEvents.clear();
        clickEvents.clear();
        apiEvents.clear();
        if (data != null) {
            List<Event> views = data.viewEventList;
            indexViewEvents(views, viewEvents);

            List<Event> clicks = data.clickEventList;
            indexClickEvents(clicks, clickEvents);

            List<Event> apis = data.apiEventList;
            indexApiEvents(apis, apiEvents);
        }

        drainPending();
    }

    /**
     * Runs on the worker for MSG_INIT. It starts a fresh load with the retry budget reset to zero.
     */
    public final void resetAndLoad() {
        ready.set(true);
        loading.set(true);
        retryCount.set(0);
        loadConfig();
    }

    public void notifyReady() {
        if (!initialized.get()) {
            return;
        }
        worker.postInit();
    }

    // Retries loading the configuration up to three times, then replays the queued tasks.
    public final void refreshIfReady() {
        if (!ready.get()) {
            return;
        }
        if (loading.get()) {
            return;
        }
        // For example, after the initial fetch fails, each queued task's refresh runs retryLoad.
        // Retries 1 to 3 each fetch again, and after that refreshes go straight to drainPending.
        if (!configLoaded.get() && !loading.get() && retryCount.get() < 3) {
            retryLoad();
            return;
        }
        // When reached without a loaded configuration, the maps are empty, so queued tasks are
        // consumed without sending events.
        drainPending();
    }

    /**
     * Guards against starting a second fetch while one is in flight or after the configuration has
     * loaded.
     */
    public final void retryLoad() {
        if (loading.get()) {
            return;
        }
        if (configLoaded.get()) {
            return;
        }
        loading.set(true);
        retryCount.incrementAndGet();
        loadConfig();
    }

    /**
     * The singleton is created lazily, the first time this holder class is used.
     */
    public static class InstanceHolder {

        public static final EvaluationManager instance = new EvaluationManager();

        public static EvaluationManager getInstance() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Owns a low-priority background thread. Every post goes through one Handler, so config loads,
     * refreshes, reports and submits run one at a time in posting order.
     */
    public class EventWorker {

        public final Object lock = new Object();

        public final Handler handler;

        public EventWorker() {
            HandlerThread thread = new HandlerThread("com.evrodor.rating.Worker", Thread.MIN_PRIORITY);
            // The thread must be started before getLooper, which waits for the thread's looper.
            thread.start();
            Looper loop = thread.getLooper();

            this.handler = new WorkerHandler(loop);
        }

        public void postInit() {
            // handler is final and set in the constructor, so the null check only guards against a
            // partly built worker.
            synchronized (lock) {
                final Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(MSG_INIT);
                }
            }
        }

        public void postRefresh() {
            synchronized (lock) {
                final Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(MSG_REFRESH);
                }
            }
        }

        /**
         * Builds a bare Event from the id so external reports go through the same MSG_REPORT path
         * as configured ones.
         */
        public void enqueueEvent(long eventId, int duration) {
            if (eventId == -1) {
                return;
            }
            Event e = new Event();
            e.eventId = eventId;

            if (duration > 0) {
                e.duration = duration;
            }

            postReport(e);
        }

        public void postReport(Event event) {
            synchronized (lock) {
                final Handler h = handler;
                if (h != null) {
                    Message m = Message.obtain();
                    m.what = MSG_REPORT;
                    m.obj = event;
                    h.sendMessage(m);
                }
            }
        }

        public void postSubmit(SubmitInfo info) {
            synchronized (lock) {
                final Handler h = handler;
                if (h != null) {
                    Message m = Message.obtain();
                    m.what = MSG_SUBMIT;
                    m.obj = info;
                    h.sendMessage(m);
                }
            }
        }

        public class WorkerHandler extends Handler {
            public WorkerHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(@NonNull Message msg) {
                // A RuntimeException is logged instead of thrown, so one bad message does not stop
                // the worker thread.
                try {
                    final int what = msg.what;
                    switch (what) {
                        case MSG_INIT: {
                            resetAndLoad();
                            break;
                        }
                        case MSG_REFRESH: {
                            refreshIfReady();
                            break;
                        }
                        case MSG_REPORT: {
                            Event o = (Event) msg.obj;
                            sendEvent(o);
                            break;
                        }
                        case MSG_SUBMIT: {
                            SubmitInfo info = (SubmitInfo) msg.obj;
                            if (info != null) {
                                // The result is shown as a toast, which is posted to the main
                                // thread: a fixed success text, or the server's error message.
                                apiClient.submitFeedback(info, new JsonResponseListener<Void>() {
                                    @Override
                                    public void onSuccess(JsonResponse<Void> response) {
                                        mainHandler.post(() -> showSuccess());
                                    }

                                    @Override
                                    public void onError(HError error) {
                                        mainHandler.post(() -> showError(error));
                                    }

                                    private void showSuccess() {
                                        Toast.makeText(EvrodorApp.getInstance(), "提交成功", Toast.LENGTH_SHORT).show();
                                    }

                                    private void showError(HError error) {
                                        Toast.makeText(EvrodorApp.getInstance(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fires when the page timer finishes and sends the event through the worker.
     */
    public class TimerCallback implements PageLifecycleTimer.FinishCallback {
        public final Event event;

        public TimerCallback(Event event) {
            this.event = event;
        }

        @Override
        public void onFinish() {
            worker.postReport(event);
        }
    }
}
