/*
 * Maps one classroom content item from JSON, with Gson mapping the server keys onto shorter field
 * names. The res field holds a JSON text. Each of the four getters parses it once with its own
 * nested parse method and caches the result in a private field. The getters never compare type
 * with the IMAGE, AUDIO, VIDEO and PPT codes, so the caller must pick the getter that matches.
 * Each parse method returns an object even for empty or malformed input.
 */
package com.evrodor.doctor.module.base.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evrodor.doctor.module.base.model.adapter.MonthAgeJsonAdapter;
import com.evrodor.doctor.module.base.model.enums.MonthAge;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂-课堂内容
 *
 */
public class Course {

    // 内容类型 10-图文 20-音频 30-视频 40-PPT
    public static final int IMAGE = 10;
    public static final int AUDIO = 20;
    public static final int VIDEO = 30;
    public static final int PPT = 40;

    @SerializedName("id")
    public long id;
    @SerializedName("chapterId")
    public long chapterId;
    @SerializedName("contentTitle")
    public String title;
    @SerializedName("contentType")
    public int type;
    @SerializedName("contentSource")
    public int source;
    /**
     * Raw JSON text of the resource. The keys it should contain depend on the content type and are
     * read by the nested parse methods.
     */
    @SerializedName("resourcePath")
    public String res;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("shareCover")
    public String shareCover;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userAvatar")
    public String userHeadUrl;
    @SerializedName("description")
    public String des;
    @SerializedName("monthAgeList")
    @JsonAdapter(MonthAgeJsonAdapter.class)
    public List<MonthAge> monthAgeList;

    /**
     * Parse caches filled lazily by the getters. They are never refreshed, so assigning a new res
     * after a getter call still returns the old parsed object.
     */
    private AudioRes audioRes;
    private ImageRes imageRes;

    private VideoRes videoRes;

    private PPTRes pptRes;

    /**
     * Wraps each age's typeName in curly quotes and joins them with the Chinese enumeration comma.
     * Names A and B give “A”、“B”; a null or empty list gives an empty string.
     */
    public String getMonthListStrings() {
        if (monthAgeList == null) {
            return "";
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (MonthAge item : monthAgeList) {
                list.add("“" + item.typeName + "”");
            }
            return TextUtils.join("、", list);
        }
    }

    /**
     * 解析音频课堂内容
     *
     * @return 音频资源
     */
    public AudioRes getAudioRes() {
        // Does not return null even for an empty or malformed res; in that case every field of the
        // AudioRes stays at its default.
        if (audioRes == null) {
            audioRes = AudioRes.parse(res);
        }
        return audioRes;
    }

    /**
     * 解析图文课堂内容
     *
     * @return 图文资源
     */
    public ImageRes getImageRes() {
        // Same lazy pattern as getAudioRes, reading only imgUrl from res.
        if (imageRes == null) {
            imageRes = ImageRes.parse(res);
        }
        return imageRes;
    }

    /**
     * 解析视频课堂内容
     *
     * @return 视频资源
     */
    public VideoRes getVideoRes() {
        // Same lazy pattern, reading videoUrl and imgUrl.
        if (videoRes == null) {
            videoRes = VideoRes.parse(res);
        }
        return videoRes;
    }

    public PPTRes getPptRes() {
        // Same lazy pattern; the returned object may still have a null contentArr.
        if (pptRes == null) {
            pptRes = PPTRes.parse(res);
        }
        return pptRes;
    }

    /**
     * Empty common base for the four resource shapes; it declares no members.
     */
    public static abstract class Res {
    }

    public static class AudioRes extends Res {
        public String voice;//音频地址
        public int duration;//音频时长，秒
        public String imgUrl;//声音图标
        public String fileName;

        /**
         * Reads imgUrl, voice, fileName and duration in that order. Each is read only when its key
         * exists and holds a primitive, so a missing key, JSON null, object or array leaves that
         * field at its default.
         */
        public static AudioRes parse(String res) {
            AudioRes audioRes = new AudioRes();
            // A null or empty res skips parsing and returns the blank object.
            if (!TextUtils.isEmpty(res)) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(res);
                    // A top-level array or primitive is ignored rather than treated as an error.
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        JsonElement imgUrlElement = jsonObject.get("imgUrl");
                        if (imgUrlElement != null && imgUrlElement.isJsonPrimitive()) {
                            audioRes.imgUrl = imgUrlElement.getAsString();
                        }
                        JsonElement voiceElement = jsonObject.get("voice");
                        if (voiceElement != null && voiceElement.isJsonPrimitive()) {
                            audioRes.voice = voiceElement.getAsString();
                        }
                        JsonElement fileNameElement = jsonObject.get("fileName");
                        if (fileNameElement != null && fileNameElement.isJsonPrimitive()) {
                            audioRes.fileName = fileNameElement.getAsString();
                        }
                        JsonElement durationElement = jsonObject.get("duration");
                        if (durationElement != null && durationElement.isJsonPrimitive()) {
                            // A non-numeric duration throws here and is caught below. Because
                            // duration is read last, {"voice":"a","duration":"x"} still yields
                            // voice a with duration 0.
                            audioRes.duration = durationElement.getAsInt();
                        }
                    }
                } catch (Exception e) {
                    // A failure is only printed. Fields assigned before it keep their values, and
                    // the object is still returned.
                    e.printStackTrace();
                }
            }
            return audioRes;
        }
    }

    /**
     * 图文
     */
    public static class ImageRes extends Res {
        public String imgUrl;//图片地址

        /**
         * Reads only imgUrl; empty or unparseable input returns an ImageRes whose imgUrl is null.
         */
        public static ImageRes parse(String res) {
            ImageRes imageRes = new ImageRes();
            if (!TextUtils.isEmpty(res)) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(res);
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        JsonElement imgUrlElement = jsonObject.get("imgUrl");
                        if (imgUrlElement != null && imgUrlElement.isJsonPrimitive()) {
                            imageRes.imgUrl = imgUrlElement.getAsString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return imageRes;
        }
    }

    /**
     * 视频
     */
    public static class VideoRes extends Res {
        public String videoUrl;//视频地址
        public String imgUrl;//视频封面图片地址

        /**
         * Reads videoUrl, then imgUrl; if the text fails to parse, both stay null.
         */
        public static VideoRes parse(String res) {
            VideoRes videoRes = new VideoRes();
            if (!TextUtils.isEmpty(res)) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(res);
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        JsonElement videoElement = jsonObject.get("videoUrl");
                        if (videoElement != null && videoElement.isJsonPrimitive()) {
                            videoRes.videoUrl = videoElement.getAsString();
                        }
                        JsonElement imgUrlElement = jsonObject.get("imgUrl");
                        if (imgUrlElement != null && imgUrlElement.isJsonPrimitive()) {
                            videoRes.imgUrl = imgUrlElement.getAsString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return videoRes;
        }
    }

    public static class PPTRes extends Res {
        public boolean hasVoice;//是否有语音
        public List<P> contentArr;

        /**
         * Reads hasVoice and an optional contentArr list of slides, each with an image, a voice
         * URL and a duration.
         */
        public static PPTRes parse(String res) {
            PPTRes pptRes = new PPTRes();
            if (!TextUtils.isEmpty(res)) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(res);
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        JsonElement hasVoiceElement = jsonObject.get("hasVoice");
                        if (hasVoiceElement != null && hasVoiceElement.isJsonPrimitive()) {
                            // On a non-boolean primitive, getAsBoolean parses the string form, so
                            // only text spelled true (in any case) gives true, while 1 gives
                            // false.
                            pptRes.hasVoice = hasVoiceElement.getAsBoolean();
                        }
                        JsonElement contentArrElement = jsonObject.get("contentArr");
                        // contentArr stays null when the key is absent or is not an array; an
                        // array with no object elements gives an empty list.
                        if (contentArrElement != null && contentArrElement.isJsonArray()) {
                            pptRes.contentArr = new ArrayList<>();
                            JsonArray jsonArray = contentArrElement.getAsJsonArray();
                            for (JsonElement element : jsonArray) {
                                // Non-object elements are skipped, so list positions may differ
                                // from array indices: [1,{...}] gives one slide.
                                if (element.isJsonObject()) {
                                    P p = new P();
                                    JsonObject arrJsonObject = element.getAsJsonObject();
                                    JsonElement imgUrlElement = arrJsonObject.get("imgUrl");
                                    if (imgUrlElement != null && imgUrlElement.isJsonPrimitive()) {
                                        p.imgUrl = imgUrlElement.getAsString();
                                    }
                                    JsonElement voiceUrlElement = arrJsonObject.get("voiceUrl");
                                    if (voiceUrlElement != null && voiceUrlElement.isJsonPrimitive()) {
                                        p.voiceUrl = voiceUrlElement.getAsString();
                                    }
                                    JsonElement durationElement = arrJsonObject.get("duration");
                                    if (durationElement != null && durationElement.isJsonPrimitive()) {
                                        // A non-numeric duration throws and ends parsing, leaving
                                        // contentArr with only the slides added before this one.
                                        p.duration = durationElement.getAsInt();
                                    }
                                    pptRes.contentArr.add(p);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pptRes;
        }

        /**
         * One slide: an image, a voice URL and a duration, which is 0 when absent.
         */
        public static class P {
            public String imgUrl;
            public String voiceUrl;
            public int duration;
        }
    }
}
