package stat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page that names itself to analytics: its stat page name and params, and the path and data
 * that nested pages (fragments) build on.
 */
public interface StatProvider {

    String getStatPageName();

    default JSONObject getStatParams() throws JSONException {
        return new JSONObject();
    }

    /**
     * Null or empty lets a nested page use the host's class name instead.
     */
    default String getPagePath() {
        return null;
    }

    default JSONObject getStatData() throws JSONException {
        return getStatParams();
    }
}
