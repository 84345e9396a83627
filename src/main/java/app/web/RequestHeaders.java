/*
 * Static helpers for web requests: one fills a header map with authorization and client headers,
 * and the other checks whether a host belongs to a fixed set of domains.
 */
package app.web;

import com.evrodor.doctor.module.base.net.RequestUtils;
import com.evrodor.doctor.module.base.net.interceptor.ParameterInterceptorUtil;

import java.util.Locale;
import java.util.Map;

public class RequestHeaders {

    public static void addAuthHeaders(Map<String, String> additionalHttpHeaders) {
        // A null map is ignored, and put overwrites any existing entries with these names.
        if (additionalHttpHeaders != null) {
            additionalHttpHeaders.put("Authorization", RequestUtils.getAuthorization(""));
            additionalHttpHeaders.put("uniqueNo", ParameterInterceptorUtil.getUniqueNo());
            additionalHttpHeaders.put("User-Agent", RequestUtils.getUserAgent());
            additionalHttpHeaders.put("clientInfo", RequestUtils.getClientInfo());
        }
    }

    public static boolean isTrustedHost(String host) {
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lower-casing independent of the device locale.
        String h = host.toLowerCase(Locale.ROOT);
        return matchesDomain(h, "clinicapp.com.example") || matchesDomain(h, "healthco.com.example") || matchesDomain(h, "clinicapp.net.example") || matchesDomain(h, "clinicapp.net.cn.example") || matchesDomain(h, "healthco.net.example");
    }

    private static boolean matchesDomain(String host, String domain) {
        // A dot boundary is required: api.healthco.com.example matches, but myhealthco.com.example
        // does not.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
