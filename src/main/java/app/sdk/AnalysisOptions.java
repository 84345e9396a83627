package app.sdk;

/**
 * Start-up options of AnalysisSdk. Values set after clear() take effect with apply(); the SDK
 * reads only applied values.
 */
public class AnalysisOptions {

    public final String serverUrl;
    private long flushIntervalMillis;
    private boolean enableTracking;
    private boolean debugEnabled;
    private boolean persistEnabled;

    long appliedFlushIntervalMillis;
    boolean appliedTracking;
    boolean appliedDebug;

    public AnalysisOptions(String serverUrl, long flushIntervalMillis) {
        this.serverUrl = serverUrl;
        this.flushIntervalMillis = flushIntervalMillis;
    }

    public void clear() {
        flushIntervalMillis = 15_000;
        enableTracking = false;
        debugEnabled = false;
        persistEnabled = false;
    }

    /**
     * In seconds.
     */
    public void setFlushInterval(int seconds) {
        this.flushIntervalMillis = seconds * 1000L;
    }

    public void setEnableTracking(boolean enableTracking) {
        this.enableTracking = enableTracking;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Persisted events outlive the process (kept in the analytics provider's events table).
     */
    public void setPersistEnabled(boolean persistEnabled) {
        this.persistEnabled = persistEnabled;
    }

    public boolean isPersistEnabled() {
        return persistEnabled;
    }

    public void apply() {
        appliedFlushIntervalMillis = flushIntervalMillis;
        appliedTracking = enableTracking;
        appliedDebug = debugEnabled;
    }
}
