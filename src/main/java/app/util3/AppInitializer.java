package app.util3;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Start-up of the common layer, run by CommonApp.onCreate before any screen: installs the app-wide
 * EventBus that the app's events go through.
 */
public final class AppInitializer {

    private static boolean initialized;

    private AppInitializer() {
    }

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Events without a subscriber (e.g. AppEvent before the main screen exists) are normal here.
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            // Something already used EventBus.getDefault(): that bus stays the app's bus.
        }
    }
}
