/*
 * Pairs an uploaded video's parameters with the slot position it belongs to.
 */
package app.creation2;

import com.evrodor.doctor.module.base.service.creation.param.VideoParam;

public class VideoItem {
    public int position;
    public VideoParam param;
}
