/*
 * Declares the growth-equity and behaviour-task endpoints as Retrofit calls. Each method is a POST
 * returning a Call of the server's Result wrapper, and DalraNixRepository enqueues these calls
 * after GrowthServiceProvider creates an implementation. Invoking a method only builds the Call;
 * the request runs when the Call is enqueued or executed.
 */
package app.dalranix;

import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage;
import com.evrodor.doctor.module.base.model.GetGrowthValueData;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskRecordEntity;
import com.evrodor.doctor.module.base.service.growequity.model.GrowthLevelInfo;
import com.evrodor.doctor.module.base.service.growequity.model.GrowthRecentFinishTaskInfo;
import com.evrodor.doctor.module.base.service.growequity.model.OutpatientToolsEntity;
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity;
import com.evrodor.doctor.module.base.service.growequity.param.GetTaskRecordListParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetTaskParam;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DalraNixService {

    /**
     * 获取成长权益配置
     */
    @POST("point/growth/equity/getConfigInfo")
    Call<Result<DalraNixConfigInfo>> getConfigInfo();

    /**
     * 获取各个模块的任务功能页数据
     */
    @POST("point/behavior/getTaskFunctionPage")
    Call<Result<List<TaskFunctionPage>>> getTaskFunctionPage();

    /**
     * 获取积分活动列表
     */
    @POST("point/growth/equity/activityList/V2")
    Call<Result<List<DalraNixTaskEntity>>> getActivityList(
    );


    /**
     * 获取成长值
     */
    @POST("point/growth/user/getGrowthValue")
    Call<Result<GetGrowthValueData>> getGrowthValue();

    /**
     * 获取等级列表
     */
    @POST("point/growth/getLevelList")
    Call<Result<List<GrowthLevelInfo>>> getLevelList(
    );

    /**
     * 获取单条积分活动详情
     */
    @POST("point/module/growth/activity/V2")
    Call<Result<DalraNixTaskEntity>> getActivity(@Body GetTaskParam param);

    /**
     * 获取任务列表
     */
    @POST("/point/module/behavior/getTaskList")
    Call<Result<List<TaskEntity>>> getTaskList();

    /**
     * 获取最近完成的任务
     */
    @POST("point/module/behavior/getIncreaseScore")
    Call<Result<GrowthRecentFinishTaskInfo>> getIncreaseScore();

    /**
     * 获取正在进行的任务
     */
    @POST("/point/module/behavior/running/task")
    Call<Result<List<com.evrodor.doctor.module.base.service.task.model.TaskEntity>>> getRunningTasks();

    /**
     * 获取规则分类列表
     */
    @POST("point/growth/equity/rule/categoryList")
    Call<Result<List<OutpatientToolsEntity>>> getCategoryList();

    /**
     * 获取已完成任务记录
     */
    @POST("point/growth/finishedTaskList")
    Call<Result<List<DalraNixTaskRecordEntity>>> getFinishedTaskList(@Body GetTaskRecordListParam pageIndex);

    /**
     * 根据functionCode，获取对应的任务
     */
    @POST("point/behavior/getFunctionTaskNum")
    Call<Result<TaskEntity>> getFunctionTaskNum(@Body Map<String,String> map);


}
