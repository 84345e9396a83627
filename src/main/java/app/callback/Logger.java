/*
 * Logging contract whose twenty-two methods all share one shape: a sub-tag string and varargs
 * arguments. Formatting, output and filtering are left to implementations.
 */
package app.callback;

/**
 * 扩展了级别的日志
 */
public interface Logger {
    /**
     * Each method name marks a category or severity. The interface itself defines no ordering
     * between them and no rule for combining the arguments.
     */
    void logTrace(String subTag, Object... args);

    void logKey(String subTag, Object... args);

    void logVerbose(String subTag, Object... args);

    void logZone(String subTag, Object... args);

    void logZoneEnd(String subTag, Object... args);

    void logLoad(String subTag, Object... args);

    void logSync(String subTag, Object... args);

    void logHeader(String subTag, Object... args);

    void logRead(String subTag, Object... args);

    void logCache(String subTag, Object... args);

    void logRender(String subTag, Object... args);

    void logQueue(String subTag, Object... args);

    void logRequest(String subTag, Object... args);

    void logResult(String subTag, Object... args);

    void logOk(String subTag, Object... args);

    void logFailure(String subTag, Object... args);

    void logTimeout(String subTag, Object... args);


    void logNotice(String subTag, Object... args);

    void logWarning(String subTag, Object... args);

    void logAssert(String subTag, Object... args);

    void logCritical(String subTag, Object... args);

    void logFatal(String subTag, Object... args);


}
