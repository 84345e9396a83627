/*
 * Uploads one audio file and reports the outcome through LiveData. Media type 43 yields an
 * AudioConvertModel carrying the caller's position and the URL on convertResult. Every other type
 * yields the plain URL on url. Success and failure for a type go to the same LiveData, and
 * progress is published only for types 42 and 44.
 */
package app.creation2;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.AudioConvertModel;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.media.BaseUploader;
import app.media.FileUploader;
import app.util3.NetworkUtil;

public class AudioConvertViewModel extends BaseViewModel {
	/**
	 * Receives the uploaded URL, or the error, for every media type other than 43.
	 */
	private final DMutableLiveData<String> url = new DMutableLiveData<>();
	/**
	 * Receives the model, or the error, for media type 43 only.
	 */
	private final DMutableLiveData<AudioConvertModel> convertResult = new DMutableLiveData<>();
	/**
	 * Percent scaled by 100 and truncated, so 0.456 becomes 45; written only for media types 42
	 * and 44.
	 */
	private final DMutableLiveData<Integer> progress = new DMutableLiveData<>();

	public DMutableLiveData<AudioConvertModel> getConvertResult() {
		return convertResult;
	}

	public DMutableLiveData<String> getUrl() {
		return url;
	}

	/**
	 * audioPos plays no part in the upload; it is echoed back as savePosition in the type-43
	 * model.
	 */
	public void uploadAudio(final String audioPath, final int mediaType, final int audioPos) {
		FileUploader fileUploader = new FileUploader(mediaType);
		fileUploader.addPhotoPath(audioPath);
		fileUploader.setUploadCompletionListener(
				new BaseUploader.CompletionListener() {
					@Override
					public void onSuccess(String uploadPath, List<String> storePathUrls) {
						// Only the first stored URL is used, so the list must hold at least one
						// entry.
						final String url = storePathUrls.get(0);
						// media type 43 reports a convert model, the others only the url
						if(mediaType == 43){
							AudioConvertModel audioConvertModel = new AudioConvertModel();
							audioConvertModel.savePosition = audioPos;
							audioConvertModel.url=url;
							AudioConvertViewModel.this.convertResult.postSuccess(audioConvertModel);
						}
					else {
							AudioConvertViewModel.this.url.postSuccess(url);
						}

					}

					@Override
					public void onFailure(String message) {
						// When offline, the uploader's message is replaced by the localized
						// network-unavailable text; both branches then post the fixed code "-100".
						if (!NetworkUtil.isNetworkAvailable()) {
							message = ResUtils.getString(R.string.network_unavailable);
						}
						if(mediaType == 43){
							AudioConvertViewModel.this.convertResult.postError("-100", message);
						}else {
							AudioConvertViewModel.this.url.postError("-100", message);
						}

					}
				});
		// Other media types get no progress listener, so progress stays unchanged for them.
		if (42 == mediaType || 44 == mediaType) {
			fileUploader.setUploadProgressListener(
					new BaseUploader.ProgressListener() {
						@Override
						public void onProgress(final String uploadPath, final double percent) {
							AudioConvertViewModel.this.progress
									.postSuccess(new Integer((int) (percent * 100)));
						}
					});
		}

		// Called last, after both listeners are attached to the uploader.
		fileUploader.startUpload();
	}
}
