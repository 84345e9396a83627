package app.player;

import videooption.VideoOptionBuilder;

import java.util.HashMap;
import java.util.Map;

public class VideoRequestFactory {
    /**
     * Each call returns a new builder with its own header map, so callers can modify it freely.
     */
    public static VideoOptionBuilder createRequestConfig() {
        Map<String, String> header = new HashMap<>();
        header.put("allowCrossProtocolRedirects", "true");
        header.put("Referer", "https://app.example");

        return new VideoOptionBuilder().setMapHeadData(header);
    }
}
