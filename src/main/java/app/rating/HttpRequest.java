/*
 * Carries one signed JSON POST call. Callers add body fields through the put methods, and
 * RatingClient sets the app id, secret, base URL, user agent and common fields. execute then
 * merges and signs the fields in buildParams with md5 and toHex, sends them, reads the reply or
 * the error stream and parses it into a JsonResponse. Server errors, unparsable replies and I/O
 * failures reach the listener through onError as an HError, and a successful JsonResponse goes to
 * onSuccess.
 */
package app.rating;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evrodor.rating.api.response.HError;
import com.evrodor.rating.api.response.JsonResponse;
import com.evrodor.rating.api.response.ResponseListener;

import app.config.DebugFlags;
import app.json.GsonUtils;
import app.json.ResponseTypes;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

public class HttpRequest {
    public static final String TAG = "Rating-HttpRequest";

    public static final String CHARSET = "UTF-8";

    public final String path;
    /**
     * Request-specific body fields; buildParams merges them after commonParams, so a key with the
     * same name here wins.
     */
    public final JsonObject params;

    public String appId;
    public String secret;
    public String baseUrl;
    public String userAgent;
    public JsonObject commonParams;
    public ResponseListener listener;

    public HttpRequest(String path) {
        this.path = path;
        params = new JsonObject();
    }

    /**
     * Copies the stream to its end in 8192-byte chunks; an empty stream yields an empty array, and
     * closing the stream is left to the caller.
     */
    public static byte[] readAllBytes(InputStream inStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while (-1 != (len = inStream.read(buffer, 0, buffer.length))) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        return baos.toByteArray();
    }

    /**
     * Each put method skips null values, so the key is absent from the body instead of being sent
     * as JSON null; putting the same name twice keeps the later value.
     */
    public void putBoolean(String name, Boolean value) {
        if (value != null) {
            params.addProperty(name, value);
        }
    }

    public void putInteger(String name, Integer value) {
        if (value != null) {
            params.addProperty(name, value);
        }
    }

    public void putLong(String name, Long value) {
        if (value != null) {
            params.addProperty(name, value);
        }
    }

    public void putObject(String name, Object value) {
        if (value != null) {
            // Serializes by the value's runtime class, so the fields of a subclass are included.
            params.add(name, GsonUtils.toJsonTree(value, value.getClass()));
        }
    }

    public void putString(String name, String value) {
        if (value != null) {
            params.addProperty(name, value);
        }
    }

    public void execute() {
        HttpURLConnection conn = null;
        BufferedOutputStream bos = null;
        OutputStream os = null;
        InputStream is = null;
        byte[] buf;
        try {
            // The path is joined to baseUrl as it is, so baseUrl must end with the separator the
            // path lacks; a null baseUrl throws NullPointerException, which the IOException
            // handler does not catch.
            URL url = new URL(baseUrl.concat(path));
            conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                if (DebugFlags.debugMode) {
                    Log.i(TAG, String.format("can not connect %s, it shouldn't happen", url), null);
                }
                return;
            }

            // Redirects are not followed, so a 3xx reply fails isSuccessCode and reaches the
            // listener as -1000 with the raw body.
            conn.setInstanceFollowRedirects(false);

            String body = buildParams(params).toString();
            if (DebugFlags.debugMode) {
                Log.i(TAG, String.format("请求参数: %s, path: %s ", body, url));
            }
            buf = body.getBytes("utf8");
            // Fixed-length mode must be set before getOutputStream; the length counts UTF-8 bytes,
            // not characters, so non-ASCII fields are sized correctly.
            conn.setFixedLengthStreamingMode(buf.length);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            if (userAgent != null) {
                conn.setRequestProperty("userAgent", userAgent);
            }
            // 传递的参数格式
            conn.setRequestProperty("Content-Type", "text/plain;charset=utf-8");
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            os = conn.getOutputStream();
            bos = new BufferedOutputStream(os);

            bos.write(buf);
            bos.flush();
            int code = conn.getResponseCode();
            // If getInputStream throws FileNotFoundException, the error stream is read instead; a
            // null error stream gives an empty response text.
            try {
                is = conn.getInputStream();
            } catch (FileNotFoundException fe) {
                is = conn.getErrorStream();
            }
            byte[] result = is == null ? new byte[0] : readAllBytes(is);
            if (is != null) {
                is.close();
            }
            // already closed, so it is not closed again below
            is = null;
            String response = new String(result, CHARSET);
            if (DebugFlags.debugMode) {
                Log.i(TAG, String.format(Locale.CHINA, "返回结果: code %s : %s，path: %s", code, response, url));
            }

            if (listener != null) {
                if (isSuccessCode(code)) {
                    // The listener's runtime class is passed to ResponseTypes to choose the type
                    // the reply is parsed into.
                    Type responseType = ResponseTypes.getResponseType(listener.getClass());
                    JsonResponse jsonResponse = GsonUtils.fromJsonType(response, responseType);
                    // A reply that parses to null is reported as -1002; a parsed but unsuccessful
                    // reply passes the server's own code and message through.
                    if (jsonResponse == null) {
                        listener.onError(new HError("-1002", "系统异常,请稍候重试"));
                    } else if (jsonResponse.isSuccessful()) {
                        listener.onSuccess(jsonResponse);
                    } else {
                        listener.onError(new HError(jsonResponse.code, jsonResponse.errorMsg));
                    }
                } else {
                    listener.onError(new HError("-1000", response));
                }
            }

        } catch (IOException e) {
            // Any IOException, from opening the connection to reading the reply, is reported as
            // -1002.
            if (DebugFlags.debugMode) {
                Log.i(TAG, String.format("request failed, path: %s", path), e);
            }
            if (listener != null) {
                listener.onError(new HError("-1002", "系统异常,请稍候重试"));
            }
        } finally {
            closeQuietly(bos, os, is, conn);
        }
    }

    /**
     * Closes each resource in its own try, so one failing close does not skip the rest; failures
     * are only logged.
     */
    public final void closeQuietly(BufferedOutputStream bos, OutputStream os, InputStream is, HttpURLConnection conn) {
        if (bos != null) {
            try {
                bos.close();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        }
        if (os != null) {
            try {
                os.close();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        }
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        }
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        }
    }

    public static boolean isSuccessCode(int code) {
        // True for 200 through 299: 204 passes, while 300 and 404 do not.
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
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
        this.commonParams = commonParams;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Fields are merged in a fixed order: common fields first, then request fields that override
     * them, then timestamp and appId that override both. The sign is the MD5 of that JSON text
     * followed by the secret, and it is computed before sign is added, so it covers every other
     * field. The entries go into a new object, so commonParams and params are left unchanged.
     */
    public final JsonObject buildParams(JsonObject params) {
        JsonObject data = new JsonObject();
        if (commonParams != null) {
            for (Map.Entry<String, JsonElement> entry : commonParams.entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        if (params != null) {
            for (Map.Entry<String, JsonElement> entry : params.getAsJsonObject().entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }

        long timestamp = System.currentTimeMillis();
        data.addProperty("timestamp", timestamp);
        data.addProperty("appId", appId);

        String paramsForSp = data.toString();
        String sign = md5(paramsForSp + secret);
        data.addProperty("sign", sign);
        return data;
    }

    /**
     * Joins the arguments, hashes their UTF-8 bytes with MD5 and returns the 16-byte digest as 32
     * lowercase hex characters; if the algorithm or encoding is unavailable, it prints the stack
     * trace and returns an empty string.
     */
    public final String md5(String... para) {
        StringBuilder buffer = new StringBuilder();
        for (String aPara : para) {
            buffer.append(aPara);
        }
        try {
            byte[] key = buffer.toString().getBytes("utf8");
            MessageDigest error = MessageDigest.getInstance("MD5");
            error.update(key, 0, key.length);
            byte[] bytes = error.digest();
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, and the loop's update step
     * switches word to the low nibble. The mask with 15 after the unsigned shift drops sign
     * extension, so byte -1 gives "ff" and byte 10 gives "0a".
     */
    public final String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        byte[] data = bytes;
        int length = bytes.length;

        for (int index = 0; index < length; ++index) {
            byte b = data[index];
            int word = b >>> 4 & 15;

            for (int j = 0; j < 2; word = b & 15) {
                if (word >= 0 && word <= 9) {
                    result.append((char) (48 + word));
                } else {
                    result.append((char) (97 + (word - 10)));
                }

                ++j;
            }
        }

        return result.toString();
    }

}
