package app.upload;

import app.sdk.AnalysisSdk.DebugMode;

/**
 * Sends one batch of analytics events (a JSON array of event records) to the log server.
 * AnalysisSdk calls it from its worker thread; a thrown exception keeps the batch for a later try.
 */
public abstract class EventUploader {

    public abstract void upload(String url, String data, String gzip, DebugMode debugMode, String extraHeader) throws Exception;
}
