/*
 * Callback contract for reporting a load's start, integer progress, error message and finish.
 */
package app.callback2;

/**
 * 加载过程回调：开始、进度、出错、结束
 */
public interface LoadCallback {

    void onStart();

    void onProgress(int progress);

    void onError(String errMsg);

    void onFinish();
}
