/*
 * Loads notice lists, notice details and unread notices from the message repository. Each result
 * is sent to its own LiveData through a LiveDataCallback, and reading a notice is reported without
 * waiting for a result.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import app.session.LiveDataCallback;

import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.NoticeDetail;
import com.evrodor.doctor.module.base.service.message.model.NoticeItem;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class NoticeViewModel extends ViewModel {

    public DMutableLiveData<List<NoticeItem>> noticeList = new DMutableLiveData<>();
    public DMutableLiveData<List<NoticeItem>> unreadNoticeList = new DMutableLiveData<>();

    public DMutableLiveData<NoticeDetail> noticeDetail = new DMutableLiveData<>();


    public void loadNoticeList(int page) {
        MessageRepository.getInstance().getNoticeListByPage(page, new LiveDataCallback<List<NoticeItem>>(noticeList));
    }

    public void loadNoticeDetail(Long noticeId) {
        MessageRepository.getInstance().getNoticeDetail(noticeId, new LiveDataCallback<NoticeDetail>(noticeDetail));
    }

    /**
     * Makes the same page-1 request as loadNoticeList(1) but sends the result to unreadNoticeList,
     * so the two observers do not affect each other.
     */
    public void loadUnreadNotices() {
        MessageRepository.getInstance().getNoticeListByPage(1, new LiveDataCallback<List<NoticeItem>>(unreadNoticeList));
    }

    public void reportNoticeRead(Long id) {
        // Passes a null callback, so nothing in this view model is told whether the report
        // succeeded.
        MessageRepository.getInstance().reportNoticeRead(id, null);
    }
}
