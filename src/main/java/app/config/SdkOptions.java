package app.config;

import app.sdk.AnalysisOptions;

/**
 * Settings the app hands to the page-path tracker: the log server's URL, the project name, the
 * upload interval and whether page and click events are collected.
 */
public class SdkOptions {

    private String serverUrl;
    private String projectName;
    private long intervalMillis = 15_000;
    private boolean trackingEnabled = true;

    public SdkOptions(String serverUrl, String projectName) {
        this.serverUrl = serverUrl;
        this.projectName = projectName;
    }

    public AnalysisOptions createAnalysisOptions() {
        return new AnalysisOptions(serverUrl, intervalMillis);
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        app.sdk.AnalysisSdk.getInstance().setFlushInterval(intervalMillis);
    }
}
