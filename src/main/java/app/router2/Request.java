/*
 * Carries what a route needs: the Android Context, the target and referring URLs, the page title
 * and name, a share-button flag and how to open the target. The constructor copies each value from
 * a Builder whose setters return the builder so they can be chained. Fields are assigned once in
 * the constructor, so later setter calls on the same Builder do not change a Request that is
 * already built.
 */
package app.router2;

import android.content.Context;

/**
 * <pre>
 *     desc   :   路由
 * </pre>
 */
public class Request {
    public Context context;
    public String url;//url
    public String referenceUrl; //refer url
    public String title;
    public String pageName; //路由所对应界面的名字
    public boolean showSharedButton;//是否显示分享按钮
    /**
     * Null unless setOpenType was called on the builder.
     */
    public Request.OpenType openType;

    public enum OpenType {
        APP_ROUTER(1),
        BROWSER(2),
        WEBVIEW(3);

        public final int code;

        OpenType(int code) {
            this.code = code;
        }

        /**
         * Maps a numeric code back to its type, so 3 gives WEBVIEW. An unknown code such as 0
         * falls back to APP_ROUTER instead of failing.
         */
        public static OpenType fromCode(int code) {
            for (OpenType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return APP_ROUTER;
        }
    }

    public Request(Builder builder) {
        context = builder.context;
        url = builder.url;
        referenceUrl = builder.referenceUrl;
        title = builder.title;
        pageName = builder.pageName;
        showSharedButton = builder.showSharedButton;
        openType = builder.openType;
    }

    public static class Builder {
        public Context context;
        public String url;
        public String referenceUrl;
        public String title;
        public String pageName; //路由所对应界面的名字
        public boolean showSharedButton;//是否显示分享按钮
        public Request.OpenType openType;

        /**
         * Context is the only value required up front. Every other field keeps its Java default,
         * null or false, until its setter is called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Request build() {
            return new Request(this);
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setReferenceUrl(String referenceUrl) {
            this.referenceUrl = referenceUrl;
            return this;
        }

        public Builder setShowSharedButton(boolean showSharedButton) {
            this.showSharedButton = showSharedButton;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOpenType(OpenType openType) {
            this.openType = openType;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

}
