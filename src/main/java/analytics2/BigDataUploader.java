/*
 * Turns a JSON array of tracking events into a compact keyed schema and posts it as one signed,
 * gzip-compressed batch. upload rewrites each event in place, so the array ends up holding only
 * reformatted records, then passes its text to sendRequest. sendRequest adds signature, timestamp
 * and optional dry-run or cookie headers and posts through the shared HTTP_CLIENT. Redirects are
 * turned off on that client, so sendRequest follows a redirect itself, at most once, by calling
 * itself. The app id, secret and channel are read once when the instance is constructed.
 */
package analytics2;

import android.text.TextUtils;

import app.sdk.AnalysisSdk.DebugMode;
import logging.Logger;

import app.device.DeviceInfo;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.net.CertificatePinningPolicy;

import app.config.BuildFlags;

import app.session.UserSession;

import exceptions.ErrorCodeException;
import exceptions.ServiceException;
import exceptions.WrappedException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.session.ChannelManager;

import app.upload.EventUploader;

import app.network.GzipUtils;
import app.network.MessageFormatter;
import app.http.HttpUtils;

public class BigDataUploader extends EventUploader {
    public final static String LOG_TAG = "YM.BigDataUploader";
    /**
     * Shared by every instance and built once in the static block below, so its timeouts and
     * pinning hold for all uploads.
     */
    public final static OkHttpClient HTTP_CLIENT;

    static {
        // Automatic redirects are off so that sendRequest sees 3xx codes and can resend the whole
        // signed request to the Location target itself.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(false);
        applyCertificatePinning(builder);
        HTTP_CLIENT = builder.build();
    }

    /**
     * Runs only when the build flag is on; any exception is printed and the client is then built
     * without pinning rather than failing class loading.
     */
    public static void applyCertificatePinning(OkHttpClient.Builder builder) {
        if (BuildFlags.ENABLE_PINNING) {
            try {
                String host = "https://dc-log.example/";
                CertificatePinningPolicy policy = new CertificatePinningPolicy("PZ6ZUGc2vZGZLJZ5X5n0BUwwGXMvFIqlmDcXugZNOfQ=");
                policy.applyIfNeeded(builder, host);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sent as the appId header and as the first part of the signed string.
     */
    public final String appId;

    /**
     * Never sent as a header; it only enters the MD5 signature between appId and the timestamp.
     */
    public final String signKey;

    /**
     * Copied into every event as _cha; read once here, so a later channel change is not seen by
     * this instance.
     */
    public final String channel;

    /**
     * Reads the three values from the app.bigdata config manager, not from the StatConfigManager
     * class in this package.
     */
    public BigDataUploader() {
        this.appId = app.bigdata.StatConfigManager.getInstance().getAppId();
        this.signKey = app.bigdata.StatConfigManager.getInstance().getAppSecret();
        this.channel = ChannelManager.getInstance().getChannel();
    }

    /**
     * Any event that lacks "properties" or "event" throws JSONException, which aborts the whole
     * batch as a WrappedException before anything is sent.
     */
    @Override
    public void upload(String url, String data, String gzip, DebugMode debugMode, String extraHeader) throws WrappedException, ErrorCodeException, ServiceException {

        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                JSONObject newObj = new JSONObject();
                JSONObject properties = obj.getJSONObject("properties");
                String event = obj.getString("event");
                // Four built-in names map to fixed short names; for example "$AppViewScreen"
                // becomes "app_page_v".
                if (event.equals("$AppStart")) {
                    event = "app_start";
                } else if (event.equals("$AppEnd")) {
                    event = "app_end";
                } else if (event.equals("$AppViewScreen")) {
                    event = "app_page_v";
                } else if (event.equals("$AppPageLeave")) {
                    event = "app_page_leave";
                } else if (event.equals("$AppClick")) {
                    // Ignore click event: it leaves the batch
                    array.remove(i--);
                    continue;
                } else if (event.startsWith("$")) {
                    event = event.substring(1);
                }

                // _ui is written only for a logged-in session; anonymous events carry no user key.
                if (UserSession.getInstance().isLoggedIn()) {
                    newObj.put("_ui", UserSession.getInstance().getUserId());
                }
                newObj.put("_ei", event);
                // remove returns the old value; when a key is missing it returns null, and the
                // Android JSONObject put with a null value stores no mapping, so absent source
                // fields simply leave out the target key.
                newObj.put("_et", obj.remove("time"));
                newObj.put("_at", obj.remove("_flush_time"));

                // Each remove both copies a value into the new schema and keeps it out of the
                // generic copy into _prop further down.
                newObj.put("_v", properties.remove("$app_version"));
                newObj.put("_p", properties.remove("$os"));
                newObj.put("_osv", properties.remove("$os_version"));
                newObj.put("_dc", DeviceInfo.getDeviceCode());
                Object networkType = properties.remove("$network_type");
                // The literal text "NULL" from the source is replaced so that _ct always names a
                // network type.
                if ("NULL".equals(networkType)) {
                    networkType = "unknown";
                }
                newObj.put("_ct", networkType);
                newObj.put("_sw", properties.remove("$screen_width"));
                newObj.put("_sh", properties.remove("$screen_height"));
                newObj.put("_cha", channel);
                newObj.put("_db", properties.remove("$brand"));
                newObj.put("_m", properties.remove("$model"));
                newObj.put("_lv", properties.remove("$lib_version"));
                newObj.put("_lt", "android");
                newObj.put("_pt", "App");

                newObj.put("_pro", "doc");
                newObj.put("_url", properties.remove("$screen_name"));
                newObj.put("_title", properties.remove("$page_name"));
                newObj.put("_rurl", properties.remove("$referrer"));
                newObj.put("_rtitle", properties.remove("$referrer_page_name"));

                // These keys are dropped only so that the loop below does not copy them into
                // _prop.
                properties.remove("$timezone_offset");
                properties.remove("$lib");
                properties.remove("$title");
                properties.remove("$app_name");
                properties.remove("$url");
                properties.remove("$timezone_offset");
                properties.remove("$manufacturer");
                properties.remove("$wifi");
                properties.remove("$lib_method");
                properties.remove("$app_id");
                properties.remove("$is_first_day");
                properties.remove("$referrer_title");
                properties.remove("$device_id");
                properties.remove("$is_first_time");
                properties.remove("$carrier");
                // A string under $business must itself be a JSON object; malformed text throws and
                // fails the batch, while any non-string value is ignored.
                Object propObj = properties.remove("$business");
                JSONObject eventProp;
                if (propObj instanceof String) {
                    eventProp = new JSONObject((String) propObj);
                } else {
                    eventProp = new JSONObject();
                }

                // hospitalId is written before the generic copy, so a property with the same name
                // would overwrite it.
                UserHospitalInfoEntity hospital = UserSession.getInstance().getUser().getCurrentHospital();
                if (hospital != null) {
                    eventProp.put("hospitalId", hospital.hospitalCode);
                }
                // Converts seconds to milliseconds, for example 1.5 becomes 1500.0. When $business
                // already set _dur, event_duration is left in place and copied as a plain property
                // below.
                if (!eventProp.has("_dur") && properties.has("event_duration")) {
                    Object duration = properties.remove("event_duration");
                    if (duration instanceof Number) {
                        eventProp.put("_dur", ((Number) duration).floatValue() * 1000.0f);
                    }
                }

                // Every remaining property goes into _prop with one leading dollar removed; keys
                // put here overwrite same-named keys from $business.
                Iterator<String> it = properties.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key.startsWith("$")) {
                        eventProp.put(key.substring(1), properties.get(key));
                    } else {
                        eventProp.put(key, properties.get(key));
                    }
                }
                newObj.put("_prop", eventProp);

                // Replacing the element at the same index keeps the array in step with the loop
                // counter.
                array.put(i, newObj);
            }

            // A batch made only of clicks still posts "[]", because that text is not empty.
            sendRequest(url, array.toString(), debugMode, extraHeader, false);
        } catch (JSONException e) {
            throw new WrappedException(e);
        }
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; byte 0x3F gives "3f", so a
     * 16-byte MD5 digest gives 32 characters.
     */
    public final String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // The mask keeps a nibble from 0 to 15 even for negative bytes, because the
            // sign-extended bits are cleared.
            int temp = (b >>> 4) & 0xF;
            int count = 0;
            while (true) {
                if (temp >= 0 && temp <= 9) {
                    result.append((char) ('0' + temp));
                } else {
                    result.append((char) ('a' + (temp - 10)));
                }
                // The loop runs exactly twice per byte: count stops it after the low nibble has
                // been written.
                temp = b & 0xF;
                if (count < 1) {
                    count++;
                } else {
                    break;
                }
            }
        }
        return result.toString();
    }

    /**
     * Joins the arguments with no separator and hashes their UTF-8 bytes; sendRequest passes "&"
     * pieces itself, so appId "a", secret "k" and time 1000 hash "a&k&1000".
     */
    public final String md5(String... args) {
        StringBuilder result = new StringBuilder();
        for (String str : args) {
            result.append(str);
        }

        try {
            byte[] buffer = result.toString().getBytes("utf8");
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer, 0, buffer.length);
            buffer = digest.digest();
            return toHex(buffer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A missing algorithm or charset yields an empty string, not an exception.
        return "";
    }


    /**
     * retry is false on the first call and true on the single redirected call, which keeps at most
     * one redirect hop.
     */
    public final void sendRequest(String url, String data, DebugMode debugMode, String extraHeader, boolean retry) throws ServiceException, ErrorCodeException, WrappedException {
        // Empty data returns without any network call or error.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // The payload is gzip-compressed even though its declared media type is text/plain.
            byte[] content = GzipUtils.compress(data);
            RequestBody body = RequestBody.create(content, MediaType.parse("text/plain;charset=utf-8"));
            long timestamp = System.currentTimeMillis();
            // The same timestamp value goes into both the header and the signature, so the server
            // can rebuild the signed string from the headers and its copy of the secret.
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("timestamp", String.valueOf(timestamp))
                    .addHeader("appId", appId)
                    .addHeader("version", "2.0.0")
                    .addHeader("sign", md5(appId, "&", signKey, "&", String.valueOf(timestamp)));

            // DEBUG_ONLY adds a Dry-Run header; every other mode sends without it.
            if (debugMode == DebugMode.DEBUG_ONLY) {
                builder.addHeader("Dry-Run", "true");
            }

            // A non-empty extraHeader is sent unchanged as the Cookie header.
            if (!TextUtils.isEmpty(extraHeader)) {
                builder.addHeader("Cookie", extraHeader);
            }

            Request request = builder.build();
            Response response = HTTP_CLIENT.newCall(request).execute();
            int responseCode = response.code();
            Logger.debug(LOG_TAG, "responseCode: " + responseCode);

            // Only the first response can be redirected; a second redirect falls through and, as a
            // non-2xx code, raises ErrorCodeException.
            if (!retry && HttpUtils.isRedirectCode(responseCode)) {
                String newLocation = response.header("Location");
                if (!TextUtils.isEmpty(newLocation)) {
                    // The redirect response is closed before the recursive call, because its body
                    // is never read.
                    response.close();
                    sendRequest(newLocation, data, debugMode, extraHeader, true);
                    return;
                }
            }

            // isSuccessful is true only for codes 200 to 299.
            boolean validResponse = response.isSuccessful();
            String responseBody;
            if (response.body() != null) {
                // string() reads the whole body, which is then quoted in the exception message and
                // the debug log.
                responseBody = response.body().string();
            } else {
                responseBody = "";
            }
            // The payload is formatted only when logging is on, so the cost is paid only in that
            // case.
            if (Logger.isEnabled()) {
                String logStr = MessageFormatter.format(data);
                if (validResponse) {
                    Logger.debug(LOG_TAG, "valid message: \n" + logStr);
                } else {
                    Logger.debug(LOG_TAG, "invalid message: \n" + logStr);
                    Logger.debug(LOG_TAG, "ret_code: " + responseCode);
                    Logger.debug(LOG_TAG, "ret_content: " + responseBody);
                }
            }
            if (!validResponse) {
                // The exception carries the numeric response code so callers can tell failures
                // apart.
                throw new ErrorCodeException("flush failure with response '" + responseBody + "', the response code is '" + responseCode + "'", responseCode);
            } else {
                response.close();
            }
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }
}
