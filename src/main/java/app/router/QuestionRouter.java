package app.router;

import android.content.Context;

import com.evrodor.doctor.module.base.service.creation.param.QuestionData;

public class QuestionRouter {

    /**
     * 添加/编辑问题
     */
    public static final String ADD_OR_EDIT_QUESTION_ROUTE = "/question/activity/add_or_edit_question";

    /**
     * 添加/编辑已选题
     */
    public static final String ADD_OR_EDIT_SELECTED_QUESTION_ROUTE = "/question/activity/add_or_edit_selected_question";

    /**
     * 启动添加问题界面
     *
     * @param context 上下文参数
     * @param id      问题序号
     */
    public static void openAddQuestion(Context context, int id) {
        // Adding starts with no question data, so "data" is null.
        openAddOrEditQuestion(context, id, null);
    }

    /**
     * 启动添加已选题界面
     *
     * @param context 上下文参数
     * @param id      问题序号
     */
    public static void openAddSelectedQuestion(Context context, int id) {
        // Adding a selected question passes null data and true for isCreated.
        openAddOrEditSelectedQuestion(context, id, null, true);
    }

    /**
     * 启动添加/编辑问题界面
     *
     * @param context 上下文参数
     * @param id      问题序号
     */
    public static void openAddOrEditQuestion(Context context, int id, QuestionData data) {
        // "id" is the question index. data is null when adding and holds the question when
        // editing.
        PathRouter.buildRoute(ADD_OR_EDIT_QUESTION_ROUTE)
                .withInt("id", id)
                .withParcelable("data", data)
                .open(context);
    }

    /**
     * 启动添加/编辑已选题界面
     *
     * @param context   上下文参数
     * @param id        问题序号
     * @param isCreated 是否是添加
     */
    public static void openAddOrEditSelectedQuestion(Context context, int id, QuestionData data, boolean isCreated) {
        // isCreated goes under the key "type", not "isCreated". A value of true means adding.
        PathRouter.buildRoute(ADD_OR_EDIT_SELECTED_QUESTION_ROUTE)
                .withInt("id", id)
                .withParcelable("data", data)
                .withBoolean("type", isCreated)
                .open(context);
    }
}
