/*
 * Returns a new GSYVideoOptionBuilder carrying the request headers that both setUp methods of
 * FullscreenVideoController start from; each call builds a fresh map and builder, so one caller's
 * configuration does not reach another.
 */
package app.player;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.HashMap;
import java.util.Map;

public class VideoRequestFactory {
    public static GSYVideoOptionBuilder createRequestConfig() {
        Map<String, String> header = new HashMap<>();
        header.put("allowCrossProtocolRedirects", "true");
        header.put("Referer", "https://app.example");

        return new GSYVideoOptionBuilder().setMapHeadData(header);
    }
}
