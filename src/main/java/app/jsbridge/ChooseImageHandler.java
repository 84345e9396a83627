/*
 * Parses a choose-image request from the page, hands it to ImagePickerHandler's source dialog, and
 * turns the picker's three outcomes into bridge replies. handle returns true at once, and the
 * parsing runs in a task posted to handler. The later replies use the callbackId field that
 * showSourceDialog stores, not the parameter.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseImageHandler extends ImagePickerHandler {

    public ChooseImageHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        // With no callback id there is nobody to answer, so the request is refused before any
        // dialog appears.
        if (callbackId == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String datatype = "base64";
                int[] sources = null;
                int max = 1;
                int cameraDevice = CAMERA_DEVICE_BACK;
                // Any parse failure, including null params, is only logged. The defaults, or the
                // values read so far, are still passed to the dialog.
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    if (jsonObject.has("sources")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("sources");
                        sources = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            sources[i] = jsonArray.getInt(i);
                        }
                    }
                    // optString returns an empty string when the key is missing, which replaces
                    // the "base64" default. handlePhotos treats that like base64, because only
                    // "url" selects upload.
                    datatype = jsonObject.optString("datatype");
                    max = jsonObject.optInt("max", 1);
                    cameraDevice = jsonObject.optInt("cameraDevice", CAMERA_DEVICE_BACK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSourceDialog(sources, callbackId, datatype, max, cameraDevice);
            }
        });
        return true;
    }

    @Override
    public void onError(String message) {
        replyServerError(callbackId, message);
    }

    @Override
    public void onCancel() {
        // Status 999 with the cancel message is sent for the cancel item, for a dismissed dialog,
        // or for a camera result with the picker's request code that is not OK.
        replyWithStatus(callbackId, 999, "用户取消");
    }

    @Override
    public void onImagesReady(String baseUrl, List<String> imgArray) {
        // The reply payload holds the chosen source (1 for camera, 2 for album), the requested
        // data type, the upload base URL (null on the base64 path) and the image list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", sourceType);
            jsonObject.put("datatype", dataType);
            jsonObject.put("domain", baseUrl);
            jsonObject.put("imgs", new JSONArray(imgArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replySuccessWithData(callbackId, jsonObject);
    }

}
