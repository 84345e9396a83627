/*
 * Shows LibraryCourse items as list rows and handles taps on them. onBindViewHolder stores the
 * bound course as a tag on the row and on its operate button. The click listeners, set once in
 * onCreateViewHolder, read the current item back from those tags. A tap on the operate button goes
 * to the OnCourseOperateListener. A tap on the row plays an audio course through
 * AudioPlayerManager, or otherwise opens the course's shareUrl. isAllChosen checks the items
 * loaded so far.
 */
package courseadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Course;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import java.util.Locale;

import app.media.PageRouter;
import app.player.PlayRequest;
import tracking.ClickTracker;
import tracking.TrackClick;

/**
 * 知识库课程列表：标题、月龄、选用数，选用/取消选用按钮；语音课点击即播放，其它课程打开课程页。
 */
public class CourseAdapter extends NoHeaderLazyListAdapter<CourseAdapter.CourseViewHolder, LibraryCourse> {

    public final Context context;
    public OnCourseOperateListener listener;

    public CourseAdapter(Context context) {
        this.context = context;
    }

    public void setOnCourseOperateListener(OnCourseOperateListener listener) {
        this.listener = listener;
    }

    /**
     * True when every loaded course is already chosen (an empty list counts as all chosen).
     */
    public boolean isAllChosen() {
        // The loop stops at the first course that is not chosen.
        for (LibraryCourse course : getItems()) {
            if (!course.chooseed) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once per holder and not on every bind. The tags supply the item
        // that is bound at that moment.
        CourseViewHolder holder = new CourseViewHolder(inflateView(R.layout.item_library_course, parent));
        holder.itemView.setOnClickListener(this::onItemClick);
        holder.operateButton.setOnClickListener(this::onOperateClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        LibraryCourse course = getItem(position);
        // Both click handlers cast getTag to LibraryCourse, so these tags must be set before the
        // views can be clicked.
        holder.itemView.setTag(course);
        holder.operateButton.setTag(course);
        holder.titleText.setText(course.title);
        holder.monthText.setText(course.getMonthListStrings());
        // The fixed locale keeps the digits stable, for example chooseedNum 12 shows "12家门诊已选用".
        holder.chooseNumText.setText(String.format(Locale.CHINESE, "%d家门诊已选用", course.chooseedNum));
        holder.operateButton.setText(course.chooseed ? R.string.course_cancel_choose : R.string.course_choose);
    }

    @TrackClick
    private void onOperateClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            // The same call is made whether or not the course is chosen, so the chosen state has
            // to be read from the item. This list always passes true for canCancelFlag.
            listener.onOperate((LibraryCourse) view.getTag(), true);
        }
    }

    @TrackClick
    private void onItemClick(View view) {
        ClickTracker.trackViewOnClick(view);
        LibraryCourse course = (LibraryCourse) view.getTag();
        if (course.type == Course.AUDIO) {
            Course.AudioRes audio = course.getAudioRes();
            PlayRequest request = new PlayRequest();
            // The cast keeps only the low 32 bits of the long id.
            request.id = (int) course.id;
            request.title = course.title;
            request.url = audio.voice;
            request.cover = audio.imgUrl;
            request.webUrl = course.shareUrl;
            // The duration is multiplied by 1000, so an audio duration of 90 becomes 90000.
            request.duration = audio.duration * 1000;
            // resume is called after setPlayerInfo, so it runs with this request already set.
            AudioPlayerManager.getInstance().setScreenState(AudioPlayerManager.SCREEN_ON);
            AudioPlayerManager.getInstance().setPlayerInfo(request);
            AudioPlayerManager.getInstance().resume();
        } else if (!TextUtils.isEmpty(course.shareUrl)) {
            PageRouter.openUrlWithTitle(context, course.shareUrl, course.title);
        }
    }

    public interface OnCourseOperateListener {
        /**
         * canCancelFlag: whether a chosen course may be taken back from here.
         */
        void onOperate(LibraryCourse item, boolean canCancelFlag);
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView monthText;
        public final TextView chooseNumText;
        public final TextView operateButton;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            monthText = itemView.findViewById(R.id.tv_month_age);
            chooseNumText = itemView.findViewById(R.id.tv_choose_num);
            operateButton = itemView.findViewById(R.id.tv_operate);
        }
    }
}
