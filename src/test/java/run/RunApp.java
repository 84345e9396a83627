/*
 * Runs the whole app once under Robolectric and reports what it shows. run writes the test
 * backend's address into the default preferences, then creates the lazily loaded application,
 * optionally logs a user in, and starts the first screen. open, uncover and build keep a
 * bottom-to-top list of activity controllers, as a device's back stack would, while settle lets
 * the looper and real network time pass between hops. show then draws the top screen and any
 * showing dialog into a PNG and prints their texts.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.session.UserSession;
import backend.BackendServer;
import com.evrodor.doctor.module.player.PlayService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The run command (README): starts the backend stand-in, points the app's base-URL setting at it,
 * starts the app from its launcher activity (or -Drun.activity=class, or -Drun.route=/path through
 * the app's own PathRouter), lets the looper and timers run, follows the activities that start
 * (up to -Drun.hops; -Drun.login=<userId> starts logged in), then writes a PNG of the top screen (-Drun.out) and prints its class and texts.
 * Kept out of the test suite; run it with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    /**
     * The app's package name, used to build both the data directory and the name of the default
     * preferences file.
     */
    private static final String PACKAGE = "com.evrodor.doctor";

    @Test
    public void run() throws Exception {
        // The backend is closed when run ends, after the requests it received have been printed.
        try (BackendServer backend = BackendServer.start()) {
            String qualifiers = System.getProperty("run.qualifiers");
            if (qualifiers != null) {
                // Qualifiers from -Drun.qualifiers replace the @Config ones, which by default give
                // a 360 by 640 dp xhdpi screen.
                RuntimeEnvironment.setQualifiers(qualifiers);
            }
            // This must come before getApplication: with lazy loading, the application is only
            // created there, and its start reads the URLs from this file.
            writeBaseUrl(backend.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // Bound before any screen starts, so that a screen binding PlayService on creation
            // finds it.
            bindPlayService(app);
            String login = System.getProperty("run.login");
            if (login != null && !login.isEmpty()) {
                // -Drun.login=<userId>: start as a user who logged in before (token and user kept by UserSession, the
                // profile as the stand-in keeps that doctor's, stored as after the login)
                com.evrodor.doctor.module.base.database.entity.UserEntity user = new com.evrodor.doctor.module.base.database.entity.UserEntity();
                user.userId = Long.parseLong(login);
                UserSession.getInstance().setToken("token-" + login);
                UserSession.getInstance().setUserEntity(user);
                UserSession.getInstance().reloadUser();
            }
            // Gives the application's start, and the reload if there was one, time to get answers
            // before the first screen.
            settle();

            List<ActivityController<? extends Activity>> started = new ArrayList<>();
            Throwable failure = null;
            try {
                Intent first = firstIntent(app);
                // A null intent means a route opened its own screen; that start is then picked up
                // as the first hop.
                if (first != null) {
                    started.add(build(first));
                }
                // Each turn of the loop is one hop, whether it opened a screen, went back or
                // skipped an outside intent; the default is 6.
                int hops = Integer.getInteger("run.hops", 6);
                for (int i = 0; i < hops; i++) {
                    settle();
                    // getNextStartedActivity removes the intent it returns, so each start is
                    // handled once.
                    Intent next = shadowOf(app).getNextStartedActivity();
                    if (next == null) {
                        // With no new start, the run goes back to the screen under a closed top
                        // screen, and stops when none comes back.
                        if (!uncover(started)) {
                            break;
                        }
                        continue;
                    }
                    Class<? extends Activity> cls = activityClass(app, next);
                    if (cls == null) {
                        // An intent that resolves to no activity of this package, such as a system
                        // screen, is only printed.
                        System.out.println("[run] started outside the app: " + next);
                        continue;
                    }
                    System.out.println("[run] started " + cls.getName());
                    open(started, next);
                }
            } catch (Throwable t) {
                // The failure is kept so that the screen reached so far is still drawn and the
                // requests printed; it is rethrown at the end.
                failure = t;
                t.printStackTrace();
            }

            Activity top = null;
            for (ActivityController<? extends Activity> controller : started) {
                // Picks the topmost screen still open; if every screen is finishing, the bottom
                // one is kept so that something is drawn. For example, [A open, B finishing] gives
                // A.
                if (!controller.get().isFinishing() || top == null) {
                    top = controller.get();
                }
            }
            System.out.println("[run] open screens, bottom to top: " + started.stream().map(ActivityController::get)
                    .filter(screen -> !screen.isFinishing()).map(screen -> screen.getClass().getSimpleName()).toList());
            if (top != null) {
                show(top);
            }
            System.out.println("[run] backend requests: " + backend.requests().stream().map(BackendServer.Request::path).toList());
            if (failure != null) {
                throw new AssertionError("the app failed while starting a screen", failure);
            }
            if (top == null) {
                throw new AssertionError("no screen was started");
            }
        }
    }

    /** The base URL goes into the app's default preferences ("SERVICE_base_url") before the app is created. */
    /** Robolectric starts no services: the host binds the app's real PlayService for the screens that bind it. */
    public static void bindPlayService(Application app) {
        // Builds and creates the real service, then registers its binder for that component, so a
        // bindService call to PlayService connects to this instance.
        Intent intent = new Intent(app, PlayService.class);
        PlayService service = Robolectric.buildService(PlayService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(intent));
    }

    private static void writeBaseUrl(String url) throws Exception {
        // This is Robolectric's temporary data directory for the package;
        // shared_prefs/<package>_preferences.xml is the file that the default SharedPreferences
        // read.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        // The main API and the rating service get the same backend address, and the log URL is
        // that address with log/ appended.
        Files.write(prefs.resolve(PACKAGE + "_preferences.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map>\n    <string name=\"SERVICE_base_url\">" + url + "</string>\n"
                + "    <string name=\"SERVICE_rating_base_url\">" + url + "</string>\n"
                + "    <string name=\"SERVICE_log_url\">" + url + "log/</string>\n</map>\n").getBytes(StandardCharsets.UTF_8));
    }

    private static Intent firstIntent(Application app) throws Exception {
        String activity = System.getProperty("run.activity");
        String route = System.getProperty("run.route");
        // -Drun.activity takes precedence over -Drun.route, which takes precedence over the
        // manifest's launcher activity.
        if (activity != null && !activity.isEmpty()) {
            return new Intent().setClassName(app, activity);
        }
        if (route != null && !route.isEmpty()) {
            // the app's own entry point for routes: PathRouter.buildRoute(path).open(context)
            Object request = Class.forName("app.router.PathRouter").getMethod("buildRoute", String.class).invoke(null, route);
            for (java.lang.reflect.Method open : request.getClass().getMethods()) {
                // Takes the first public open method whose single parameter type accepts the
                // Application, that is, open(Context).
                if (open.getName().equals("open") && open.getParameterCount() == 1 && open.getParameterTypes()[0].isInstance(app)) {
                    open.invoke(request, app);
                    // Opening the route starts its screen through the application, and the hop
                    // loop then reads that start.
                    return null;
                }
            }
            throw new AssertionError("the route request has no open(Context)");
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity; give -Drun.activity or -Drun.route");
        }
        return launcher;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved through the package manager, and only an answer from this
        // app's package counts.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    /**
     * As on a device: a screen that the manifest launches singleTop (open on top) or singleTask (open anywhere, the
     * screens above it closing) takes the intent in onNewIntent; any other intent starts a new screen over the top one.
     * An intent that no screen of the app answers starts nothing here.
     */
    public static void open(List<ActivityController<? extends Activity>> started, Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> cls = activityClass(app, intent);
        if (cls == null) {
            return;
        }
        // LAUNCH_MULTIPLE, the standard mode, skips the search below, so a new screen always
        // starts.
        int mode = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        // Walks from the top down and passes over finishing screens.
        for (int i = started.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            Activity open = started.get(i).get();
            if (open.getClass() == cls && !open.isFinishing()) {
                // The screens above the match are finished and dropped from the list. For example,
                // [A, B, C] with a new intent for a singleTask A leaves [A], and A resumes.
                List<ActivityController<? extends Activity>> above = started.subList(i + 1, started.size());
                boolean covered = !above.isEmpty();
                above.forEach(screen -> screen.get().finish());
                above.clear();
                // newIntent hands the intent to the existing screen's onNewIntent.
                started.get(i).newIntent(intent);
                // Only a screen that was covered needs resuming; a screen already on top stays
                // resumed.
                if (covered) {
                    started.get(i).resume();
                }
                return;
            }
            // For singleTop, only the topmost open screen may match, so a different open screen
            // there ends the search.
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && !open.isFinishing()) {
                break;
            }
        }
        Activity covered = started.isEmpty() ? null : started.get(started.size() - 1).get();
        // The screen being covered pauses first, as on a device; a finishing screen is left alone.
        if (covered != null && !covered.isFinishing()) {
            started.get(started.size() - 1).pause();
        }
        started.add(build(intent));
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        Class<? extends Activity> cls = activityClass(RuntimeEnvironment.getApplication(), intent);
        // Unlike open, this treats an intent that no activity answers as an error, since a first
        // screen is required.
        if (cls == null) {
            throw new AssertionError("no activity of the app answers " + intent);
        }
        // setup takes the screen through create, start and resume until it is visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        System.out.println("[run] activity " + cls.getName());
        return controller;
    }

    /** As on a device: when the top screen has closed, the screen under it resumes. False when none came back. */
    private static boolean uncover(List<ActivityController<? extends Activity>> started) {
        int last = started.size() - 1;
        // This needs at least two screens and a finishing top screen; otherwise nothing comes
        // back.
        if (last < 1 || !started.get(last).get().isFinishing()) {
            return false;
        }
        for (int i = last - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                // Drops every closed screen above the first open one. For example, [A, B closing,
                // C closing] becomes [A], and A then resumes.
                started.subList(i + 1, started.size()).clear();
                System.out.println("[run] back to " + started.get(i).get().getClass().getName());
                started.get(i).resume();
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper while the backend answers and timers (splash delays) pass. */
    private static void settle() throws InterruptedException {
        // The default is 4 s of clock in 250 ms steps, which is 16 steps with 100 ms of real sleep
        // each, about 1.6 s of real time.
        long idleMs = Long.getLong("run.idle", 4000);
        for (long passed = 0; passed < idleMs; passed += 250) {
            // Runs what is due now, gives network threads real time, and then advances the clock
            // so that delayed posts run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // A last idle runs whatever the final clock step queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The display size in pixels; with the default qualifiers, 360 by 640 dp at xhdpi's factor
        // of 2, this is 720 by 1280.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // the screen's own density (BaseActivity resets it), so that scaled images draw at their size
        bitmap.setDensity(activity.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The decor is measured exactly to the screen size so that the whole window fills the
        // bitmap.
        layout(decor, w, h, View.MeasureSpec.EXACTLY);
        decor.draw(canvas);
        System.out.println("[run] screen " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        texts(decor, "  ");

        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog wrap its content; it is then centred by half the leftover
            // space in each direction.
            layout(dialogView, w, h, View.MeasureSpec.AT_MOST);
            // A translucent black layer with alpha 0x99 dims the screen under the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dialogView.getWidth()) / 2f, (h - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
            System.out.println("[run] dialog " + dialog.getClass().getName());
            texts(dialogView, "  ");
        }
        // Only the text of the latest toast is reported, and only if a toast was shown.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[run] toast: " + ShadowToast.getTextOfLatestToast());
        }
        // -Drun.out sets the file, and any missing parent directories are made.
        File out = new File(System.getProperty("run.out", "target/screen.png"));
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[run] wrote " + out.getAbsolutePath());
    }

    private static void layout(View view, int w, int h, int mode) {
        // Layout uses the measured size, so with AT_MOST the view may come out smaller than w by
        // h.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Prints the shown texts and content descriptions of the view tree. */
    private static void texts(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print their
            // prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children print at the same indent, so the output is a flat list in tree order.
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
