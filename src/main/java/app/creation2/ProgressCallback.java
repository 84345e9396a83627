/*
 * Turns uploader progress fractions into ProgressItems tagged with a fixed slot position and posts
 * them to a shared LiveData.
 */
package app.creation2;

import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.media.BaseUploader;

public class ProgressCallback implements BaseUploader.ProgressListener {
    public int position;
    public DMutableLiveData<ProgressItem> liveData;

	public ProgressCallback(DMutableLiveData<ProgressItem> liveData, int pos) {
		this.liveData = liveData;
		position = pos;
	}

	@Override
	public void onProgress(String url, double percent) {
		ProgressItem pItem = new ProgressItem();
		// Scaled by 100 and truncated, so 0.731 becomes 73; the url argument is ignored.
		pItem.percent = new Integer((int) (percent * 100));
		pItem.position = position;
		liveData.postSuccess(pItem);
	}
}
