/*
 * Handles a finished PPT upload by converting it in two steps, both posted to the same LiveData.
 * First it posts a placeholder item flagged as converting, with a status message. When
 * CourseCreationRepository.convertDocument answers, it posts a second item carrying the built
 * PPTParam. Every item carries the position given at construction.
 */
package app.creation2;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.HashMap;
import java.util.List;

import app.media.BaseUploader;
import app.media2.PPTParamConverter;
import app.util3.NetworkUtil;
import course.creation.CourseCreationRepository;

public class PptUploadCallback implements BaseUploader.CompletionListener {
	public DMutableLiveData<PptItem> pptResult;
	/**
	 * Slot index copied into every PptItem this callback posts.
	 */
	public int position;

	public PptUploadCallback(DMutableLiveData<PptItem> liveData, int pos) {
		pptResult = liveData;
		position = pos;
	}

	@Override
	public void onSuccess(String uploadPath, List<String> storePathUrls) {
		// PPT上传完毕后，实时进行转换
		final String documentUrl = storePathUrls.get(0);
		PptItem pptItem = new PptItem();
		pptItem.converting = true;
		pptItem.position = position;
		pptItem.message = "文档转换中";
		pptResult.postSuccess(pptItem);

		CourseCreationRepository.getInstance().convertDocument(documentUrl, new DataCallback<String[]>() {
			@Override
			public void onSuccess(String[] urls) {
				// The converted URLs go to PPTParamConverter with an empty extra map. The result
				// item has converting false and no message, which tells it apart from the
				// placeholder.
				PPTParam convertData = PPTParamConverter.buildPPTParam(urls, new HashMap<>());
				PptItem result = new PptItem();
				result.position = position;
				result.param = convertData;
				pptResult.postSuccess(result);
			}

			@Override
			public void onError(String code, String message) {
				pptResult.postError(code, message);
			}
		});
	}

	@Override
	public void onFailure(String message) {
		if (!NetworkUtil.isNetworkAvailable()) {
			message = ResUtils.getString(R.string.network_unavailable);
		}
		// Upload failures use the fixed code "-1000", while conversion failures forward the
		// repository's code instead.
		pptResult.postError("-1000", message);
	}
}
