package app.creation2;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.VideoParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.media.BaseUploader;
import app.util3.NetworkUtil;

/**
 * Builds a VideoParam from the uploaded url plus the duration given at construction.
 */
public class VideoUploadCallback implements BaseUploader.CompletionListener {
    public int position;
    public float duration;
    public DMutableLiveData<VideoItem> videoResult;

	public VideoUploadCallback(DMutableLiveData<VideoItem> liveData, int pos, float dur) {
		videoResult = liveData;
		position = pos;
		duration = dur;
	}

	@Override
	public void onSuccess(String domain, List<String> urls) {
		// The first stored path is the video; the cover url joins domain, the path and a frame
		// query, e.g. "h/" and "v.mp4" give "h/v.mp4?vframe/jpg/offset/1".
		String videoPath = urls.get(0);
		VideoItem item = new VideoItem();
		VideoParam param = new VideoParam();
		param.videoUrl = videoPath;
		param.duration = duration;
		// cover image: a frame of the uploaded video
		param.imgUrl = domain + videoPath + "?vframe/jpg/offset/1";
		item.position = position;
		item.param = param;
		videoResult.postSuccess(item);
	}

	@Override
	public void onFailure(String failMsg) {
		if (!NetworkUtil.isNetworkAvailable()) {
			failMsg = ResUtils.getString(R.string.network_unavailable);
		}
		// Upload failures use code -1000, the same as PPT uploads.
		videoResult.postError("-1000", failMsg);
	}
}
