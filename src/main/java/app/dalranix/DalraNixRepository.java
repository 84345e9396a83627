/*
 * Single access point for growth and task data. Each load method builds a request, obtains
 * DalraNixService through GrowthServiceProvider, enqueues the call and hands the result to the
 * caller's DataCallback through a LocalCacheCallBack wrapper. syncTaskFunctionPage instead stores
 * the server's task function pages in the local database. The one instance comes from the nested
 * holder, and the methods keep no state between calls.
 */
package app.dalranix;

import app.session.LocalCacheCallBack;

import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage;
import com.evrodor.doctor.module.base.model.GetGrowthValueData;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskRecordEntity;
import com.evrodor.doctor.module.base.service.growequity.model.GrowthRecentFinishTaskInfo;
import com.evrodor.doctor.module.base.service.growequity.model.OutpatientToolsEntity;
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity;
import com.evrodor.doctor.module.base.service.growequity.param.GetTaskRecordListParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetTaskParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DalraNixRepository {

    public static DalraNixRepository getInstance() {
        return SingletonHolder.getInstance();
    }


    public void loadActivity(DataCallback<DalraNixTaskEntity> callback) {
        GetTaskParam param = new GetTaskParam();
        param.sceneType = 2;
        // Every load follows this pattern: a service is taken from GrowthServiceProvider on each
        // call, and the Retrofit call is enqueued asynchronously.
        GrowthServiceProvider.provide().getActivity(param).enqueue(new LocalCacheCallBack<DalraNixTaskEntity>(callback) {
        });
    }

    public void loadConfig(DataCallback<DalraNixConfigInfo> callback) {
        GrowthServiceProvider.provide().getConfigInfo().enqueue(new LocalCacheCallBack<DalraNixConfigInfo>(callback) {
        });
    }

    public void loadFunctionTaskNum(String functionCode, DataCallback<TaskEntity> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("functionCode",functionCode);
        GrowthServiceProvider.provide().getFunctionTaskNum(map).enqueue(new LocalCacheCallBack<TaskEntity>(callback) {
        });
    }

    public void loadGrowthValue(DataCallback<GetGrowthValueData> callback) {
        GrowthServiceProvider.provide().getGrowthValue().enqueue(new LocalCacheCallBack<GetGrowthValueData>(callback) {
        });
    }

    public void loadCategoryList(DataCallback<List<OutpatientToolsEntity>> callback) {
        GrowthServiceProvider.provide().getCategoryList().enqueue(new LocalCacheCallBack<List<OutpatientToolsEntity>>(callback) {
        });

    }

    public void loadRecentFinishTask(DataCallback<GrowthRecentFinishTaskInfo> callback) {
        GrowthServiceProvider.provide().getIncreaseScore().enqueue(new LocalCacheCallBack<GrowthRecentFinishTaskInfo>(callback) {
        });
    }

    /**
     * This list uses the TaskEntity from the task model package, unlike loadHomeTaskList, because
     * getRunningTasks and getTaskList declare different element types.
     */
    public void loadTaskList(DataCallback<List<com.evrodor.doctor.module.base.service.task.model.TaskEntity>> callback) {
        GrowthServiceProvider.provide().getRunningTasks().enqueue(new LocalCacheCallBack<List<com.evrodor.doctor.module.base.service.task.model.TaskEntity>>(callback) {
        });
    }

    public void loadHomeTaskList(DataCallback<List<TaskEntity>> callback) {
        // Unlike the other loads, this one passes an extra string to LocalCacheCallBack alongside
        // the callback.
        GrowthServiceProvider.provide().getTaskList().enqueue(new LocalCacheCallBack<List<TaskEntity>>(callback, "HOME_TASK_LIST") {
        });
    }

    public void syncTaskFunctionPage() {
        GrowthServiceProvider.provide().getTaskFunctionPage().enqueue(new BaseCallBack<List<TaskFunctionPage>>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Errors only run the base class handling; nothing is stored or retried here.
                super.onError(responseThrowable);
            }

            @Override
            public void onSuccess(Result<List<TaskFunctionPage>> response) {
                // The local table is replaced only on a successful, non-empty response. Failures
                // and empty lists leave the existing rows untouched, and no callback reports the
                // outcome.
                if (response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                    List<TaskFunctionPage> tasks = response.getData();
                    // 用新数据替换本地保存的任务功能页
                    DoctorDatabase.getInstance().taskFunctionPageDao().deleteAll();
                    // The rows are deleted before the insert so that pages the server no longer
                    // returns do not remain.
                    DoctorDatabase.getInstance().taskFunctionPageDao().insertAll(tasks);
                }
            }
        });
    }

    public void loadFinishedTaskRecords(int pageIndex, DataCallback<List<DalraNixTaskRecordEntity>> callback) {
        GetTaskRecordListParam param = new GetTaskRecordListParam();
        param.pageIndex = pageIndex;
        GrowthServiceProvider.provide().getFinishedTaskList(param).enqueue(new LocalCacheCallBack<List<DalraNixTaskRecordEntity>>(callback) {
        });
    }

    public static class SingletonHolder {
        /**
         * Holder idiom: the JVM initializes SingletonHolder on first access, which creates exactly
         * one repository at that point.
         */
        public static final DalraNixRepository instance = new DalraNixRepository();

        public static DalraNixRepository getInstance() {
            return SingletonHolder.instance;
        }
    }
}
