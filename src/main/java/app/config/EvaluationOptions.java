/*
 * Collects the settings that EvaluationManager.init reads: credentials, environment, popup source,
 * user id, debug flag, and extra JSON parameters. Setters return this so calls can be chained. The
 * environment defaults to RELEASE.
 */
package app.config;

import com.google.gson.JsonObject;

public class EvaluationOptions {

    public final String appKey;
    public final String appSecret;
    public Environment environment = Environment.RELEASE;
    /**
     * Sent as common request params and also used as session JSON. Adding the same key again
     * overwrites the earlier value.
     */
    public final JsonObject extras = new JsonObject();
    public int source;
    public String userId;
    public boolean debug;

    public EvaluationOptions(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public EvaluationOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public EvaluationOptions setEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    /**
     * A null key or value is ignored, so the extras hold only non-null entries.
     */
    public EvaluationOptions putInt(String key, Integer value) {
        if (key != null && value != null) {
            extras.addProperty(key, value);
        }
        return this;
    }

    public EvaluationOptions putLong(String key, Long value) {
        if (key != null && value != null) {
            extras.addProperty(key, value);
        }
        return this;
    }

    public EvaluationOptions putString(String key, String value) {
        if (key != null && value != null) {
            extras.addProperty(key, value);
        }
        return this;
    }

    public EvaluationOptions setSource(int source) {
        this.source = source;
        return this;
    }

    public EvaluationOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
