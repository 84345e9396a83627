/*
 * Logger implementation in which every method has an empty body, so each call drops its sub-tag
 * and arguments and produces no output. It can be passed anywhere a Logger is required when log
 * output is not wanted.
 */
package app.callback;

/**
 * Holds no fields, so all instances behave identically and one can be reused everywhere.
 */
public class NoOpLogger implements Logger {
    /**
     * Callers still build the varargs array before each call, even though nothing reads it.
     * Arguments that are expensive to compute are paid for even here.
     */
    @Override
    public void logTrace(String subTag, Object... args) {
    }

    @Override
    public void logKey(String subTag, Object... args) {
    }

    @Override
    public void logVerbose(String subTag, Object... args) {
    }

    @Override
    public void logZone(String subTag, Object... args) {
    }

    @Override
    public void logZoneEnd(String subTag, Object... args) {
    }

    @Override
    public void logLoad(String subTag, Object... args) {
    }

    @Override
    public void logSync(String subTag, Object... args) {
    }

    @Override
    public void logHeader(String subTag, Object... args) {
    }

    @Override
    public void logRead(String subTag, Object... args) {
    }

    @Override
    public void logCache(String subTag, Object... args) {
    }

    @Override
    public void logRender(String subTag, Object... args) {
    }

    @Override
    public void logQueue(String subTag, Object... args) {
    }

    @Override
    public void logRequest(String subTag, Object... args) {
    }

    @Override
    public void logResult(String subTag, Object... args) {
    }

    @Override
    public void logOk(String subTag, Object... args) {
    }

    @Override
    public void logFailure(String subTag, Object... args) {
    }

    @Override
    public void logTimeout(String subTag, Object... args) {
    }

    @Override
    public void logNotice(String subTag, Object... args) {
    }

    @Override
    public void logWarning(String subTag, Object... args) {
    }

    @Override
    public void logAssert(String subTag, Object... args) {
    }

    @Override
    public void logCritical(String subTag, Object... args) {
    }

    @Override
    public void logFatal(String subTag, Object... args) {
    }
}
