/*
 * Holds the process-wide rating settings and copies them onto each HttpRequest just before running
 * it. The single instance lives in the nested Holder class and is created when Holder is first
 * loaded. The setters must run before applyTo, because each request takes only the values current
 * at that moment.
 */
package app.rating;

import com.google.gson.JsonObject;

public class RatingClient {
    public String appId;
    public String secret;
    public String userAgent;
    public String baseUrl;
    public JsonObject commonParams;

    public static class Holder {
        public static final RatingClient INSTANCE = new RatingClient();

        public static RatingClient getInstance() {
            return INSTANCE;
        }
    }

    public static RatingClient getInstance() {
        return Holder.getInstance();
    }

    public void applyTo(HttpRequest request) {
        request.setAppId(appId);
        request.setSecret(secret);
        request.setBaseUrl(baseUrl);
        request.setUserAgent(userAgent);
        request.setCommonParams(commonParams);
        request.execute();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCommonParams(JsonObject commonParams) {
        if (commonParams != null) {
            // A null argument is ignored and the previous fields are kept; otherwise a deep copy
            // is stored, so later changes to the caller's object do not reach requests.
            this.commonParams = commonParams.deepCopy();
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
