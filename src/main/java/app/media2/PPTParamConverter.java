/*
 * Converts between slide data in PPTParam and the form's per-slide audio state, keyed by slide
 * index. buildPPTParam merges an image URL array with an index-to-FormFieldState map.
 * buildAudioMap and extractImageUrls split a content list back into those two inputs.
 */
package app.media2;

import android.text.TextUtils;

import com.evrodor.doctor.module.base.service.creation.param.PPTParam;

import app.form.FormFieldState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将ppt的content与form state做转换；
 */

public class PPTParamConverter {

    public static PPTParam buildPPTParam(String[] pptImageArr, Map<Integer, FormFieldState> audioFileUrlMap) {
        // Missing input, including an empty image array, yields null rather than an empty
        // PPTParam.
        if (pptImageArr == null || pptImageArr.length == 0 || audioFileUrlMap == null) {
            return null;
        }
        PPTParam param = new PPTParam();
        List<String> pptImages = Arrays.asList(pptImageArr);
        List<PPTParam.Content> contentList = new ArrayList<>();
        for (int i = 0; i < pptImages.size(); i++) {
            PPTParam.Content content = new PPTParam.Content();
            content.imgUrl = pptImages.get(i);
            // Map keys are slide indexes. Example: images [a, b, c] with {1: error "v", text "l"}
            // give contents a, then b with voiceUrl v and localUrl l, then c, and hasVoice is
            // true.
            FormFieldState formFieldState = audioFileUrlMap.get(i);
            // The audio URL is kept in the state's error field and the local path in text; a slide
            // whose state has no non-empty URL gets no voice.
            if (formFieldState != null && !TextUtils.isEmpty(formFieldState.error)) {
                content.voiceUrl = formFieldState.error;
                content.localUrl = formFieldState.text;
                // Set once any slide has audio and never cleared in this loop.
                param.hasVoice = true;
            }
            contentList.add(content);
        }
        param.contentArr = contentList;
        return param;
    }

    public static Map<Integer, FormFieldState> buildAudioMap(List<PPTParam.Content> contentArr) {
        if (contentArr != null) {
            Map<Integer, FormFieldState> map = new HashMap<>();
            for (int i = 0; i < contentArr.size(); i++) {
                PPTParam.Content content = contentArr.get(i);
                // Slides without a voice URL get no entry, so the map is sparse while its keys
                // still match positions in extractImageUrls' array.
                if (!TextUtils.isEmpty(content.voiceUrl)) {
                    FormFieldState fieldState = new FormFieldState();
                    fieldState.error = content.voiceUrl;
                    fieldState.text = content.localUrl;
                    map.put(i, fieldState);
                }
            }
            return map;
        }
        // A null list yields an empty map, not null.
        return new HashMap<>();
    }

    public static String[] extractImageUrls(List<PPTParam.Content> contentArr) {
        if (contentArr != null) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < contentArr.size(); i++) {
                images.add(contentArr.get(i).imgUrl);
            }
            return images.toArray(new String[0]);
        }
        return new String[0];
    }
}
