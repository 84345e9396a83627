/*
 * Builds an OkHttp CertificatePinner that pins one SHA-256 hash to the host of every URL given and
 * installs it on a client builder; with no URLs the builder is left as it was.
 */
package com.evrodor.doctor.module.base.net;

import java.net.URI;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * 证书锁定策略
 * 说明：
 * 1. 解析 URL 真实 Host 后，为每个 Host 附加同一个 pin
 * 2. 未传入 URL 时不附加 CertificatePinner
 */
public class CertificatePinningPolicy {

    private final String primaryPin; // sha256 pin（含 sha256/ 前缀）

    public CertificatePinningPolicy(String primaryPin) {
        // Callers pass the bare hash; the sha256/ prefix that OkHttp expects is added here.
        this.primaryPin = "sha256/" + primaryPin;
    }

    /* ================= 内部工具 ================= */

    private String extractHost(String url) {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            // A URL with no host, such as a relative path, is rejected the same way as an
            // unparseable one.
            if (host == null) throw new IllegalArgumentException("Invalid URL: " + url);
            return host;
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid URL: " + url, e);
        }
    }

    /* ================= 对外方法 ================= */

    public void applyIfNeeded(OkHttpClient.Builder builder, String... urls) {
        if (urls == null || urls.length == 0) return;
        CertificatePinner.Builder pinningBuilder = new CertificatePinner.Builder();
        for (String url : urls) {
            pinningBuilder.add(extractHost(url), primaryPin);
        }
        // Replaces any pinner already set on the builder.
        builder.certificatePinner(pinningBuilder.build());
    }
}
