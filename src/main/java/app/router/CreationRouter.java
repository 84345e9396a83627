/*
 * Holds route paths for the course-creation screens and opens them through PathRouter. Course and
 * quiz editing pass ids as long extras and add FLAG_ACTIVITY_CLEAR_TOP. The creation home can be
 * opened plainly, on a tab, or on a tab with a uri. The full-screen PPT page receives a
 * serializable PPTParam.
 */
package app.router;

import android.content.Context;
import android.content.Intent;

import com.evrodor.doctor.module.base.service.creation.param.PPTParam;

public class CreationRouter {

    /**
     * 创作中心首页
     */
    public static final String CREATION_HOME_ROUTE = "/creation/activity/creation_home";

    /**
     * 选择发布课程类型
     */
    public static final String SELECT_PUBLISH_TYPE_ROUTE = "/creation/activity/select_publish_type";

    /**
     * 发布课程视频界面
     */
    public static final String PUBLISH_VIDEO_ROUTE = "/creation/activity/publish_video";

    /**
     * 发布课程PPT界面
     */
    public static final String PUBLISH_PPT_ROUTE = "/creation/activity/publish_ppt";

    /**
     * PPT全屏界面
     */
    public static final String PPT_FULL_SCREEN_ROUTE = "/creation/activity/ppt_full_screen";

    /**
     * 创建课程
     */
    public static final String CREATE_COURSE_ROUTE = "/creation/activity/create_course";

    /**
     * 编辑已选课程
     */
    public static final String SELECTED_COURSE_EDIT_QUIZ_ROUTE = "/creation/activity/selected_course_edit_quiz";

    /**
     * 启动创造课程页面
     *
     * @param context        上下文参数
     * @param courseId       课程ID
     * @param aiPPTId        AI插入的PPT
     * @param aiQuizId       AI插入的问卷
     */
    public static void openCreateCourse(Context context, long courseId, long aiPPTId, long aiQuizId) {
        // All three ids are passed as given, zero included. With CLEAR_TOP, if a create-course
        // activity is already in the task, the activities above it are cleared rather than a new
        // copy being stacked on top of them.
        PathRouter
                .buildRoute(CREATE_COURSE_ROUTE)
                .withLong("courseId", courseId)
                .withLong("aiPPTId", aiPPTId)
                .withLong("aiQuizId", aiQuizId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context);
    }

    /**
     * 启动编辑问卷页面
     *
     * @param context  上下文参数
     * @param courseId 课程ID
     */
    public static void openEditQuiz(Context context, long courseId) {
        // Opens the quiz editor with only courseId; no aiQuizId key is set, which distinguishes it
        // from openEditQuizWithAi on the same route.
        PathRouter
                .buildRoute(SELECTED_COURSE_EDIT_QUIZ_ROUTE)
                .withLong("courseId", courseId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context);
    }

    /**
     * 启动编辑问卷页面
     *
     * @param context  上下文参数
     * @param courseId 课程ID
     * @param aiQuizId 选择AI提供的问卷
     */
    public static void openEditQuizWithAi(Context context, long courseId, long aiQuizId) {
        // Same route and flag as openEditQuiz, plus the chosen AI quiz id under aiQuizId.
        PathRouter
                .buildRoute(SELECTED_COURSE_EDIT_QUIZ_ROUTE)
                .withLong("courseId", courseId)
                .withLong("aiQuizId", aiQuizId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context);
    }


    /**
     * 启动创作首页
     *
     * @param context 上下文参数
     */
    public static void openCreationHome(Context context) {
        // Uses SINGLE_TOP, so a creation home already at the top is reused rather than duplicated;
        // no tab is passed.
        PathRouter
                .buildRoute(CREATION_HOME_ROUTE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .open(context);
    }

    /**
     * 启动创作首页，并指定Tab
     *
     * @param context 上下文参数
     * @param tab     启动TAB参数
     */
    public static void openCreationHomeTab(Context context, int tab) {
        // Passes the tab index under tab but, unlike openCreationHome, adds no launch flag.
        PathRouter
                .buildRoute(CREATION_HOME_ROUTE)
                .withInt("tab", tab)
                .open(context);
    }

    /**
     * 启动创作首页，并指定Tab和URL地址
     *
     * @param context 上下文参数
     * @param tab     启动TAB参数
     * @param uri     URL地址
     */
    public static void openCreationHomeTabUri(Context context, int tab, String uri) {
        // Same as openCreationHomeTab, with the uri string added under uri.
        PathRouter
                .buildRoute(CREATION_HOME_ROUTE)
                .withInt("tab", tab)
                .withString("uri", uri)
                .open(context);
    }

    /**
     * 启动PPT全屏界面
     *
     * @param context 上下文参数
     * @param data    PPT参数
     */
    public static void openPptFullScreen(Context context, PPTParam data) {
        // The whole PPTParam is attached as a Serializable under data.
        PathRouter
                .buildRoute(PPT_FULL_SCREEN_ROUTE)
                .withSerializable("data", data)
                .open(context);
    }

    /**
     * 启动发布PPT页面
     */
    public static void openPublishPpt(Context context) {
        // Opens the PPT publishing page with no extras.
        PathRouter
                .buildRoute(PUBLISH_PPT_ROUTE)
                .open(context);
    }

    /**
     * 启动发布视频页面
     */
    public static void openPublishVideo(Context context) {
        // Opens the video publishing page with no extras, like openPublishPpt.
        PathRouter
                .buildRoute(PUBLISH_VIDEO_ROUTE)
                .open(context);
    }
}
