// Stand-in for the Qiniu Android SDK (com.qiniu.android): upload settings. The upload host is the app's
// own service address (its setting: ServiceFactory.getCommonServiceUrl(), looked up by name so the stand-in builds without it), where the backend takes uploads under "upload".
package com.qiniu.android.storage;

public final class Configuration {

    public static final int RESUME_UPLOAD_VERSION_V1 = 0;
    public static final int RESUME_UPLOAD_VERSION_V2 = 1;

    public final int resumeUploadVersion;
    public final boolean useHttps;
    public final int retryMax;

    private Configuration(Builder builder) {
        resumeUploadVersion = builder.resumeUploadVersion;
        useHttps = builder.useHttps;
        retryMax = builder.retryMax;
    }

    /** The URL uploads are posted to, read from the app's service address setting at each upload. */
    String uploadUrl() throws java.io.IOException {
        String base;
        try {
            Class<?> factory = Class.forName("com.evrodor.doctor.module.base.net.ServiceFactory");
            Object instance = factory.getMethod("getInstance").invoke(null);
            base = (String) factory.getMethod("getCommonServiceUrl").invoke(instance);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new java.io.IOException("no upload host setting", e);
        }
        return (base.endsWith("/") ? base : base + "/") + "upload";
    }

    public static final class Builder {
        private int resumeUploadVersion = RESUME_UPLOAD_VERSION_V1;
        private boolean useHttps = true;
        private int retryMax = 1;

        public Builder resumeUploadVersion(int version) {
            resumeUploadVersion = version;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder retryMax(int retryMax) {
            this.retryMax = retryMax;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
