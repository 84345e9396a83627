/*
 * Builds a POST request for each of three rating endpoints, fills its JSON body with the given
 * values, attaches the caller's listener and hands it to the shared RatingClient, which adds the
 * client settings and runs it. Execution happens inside each call, so these methods block the
 * calling thread and the listener fires before they return.
 */
package app.rating;

import com.evrodor.rating.api.request.params.SubmitInfo;
import com.evrodor.rating.api.response.EvaluationConfig;
import com.evrodor.rating.api.response.EvaluationInfo;
import com.evrodor.rating.api.response.JsonResponseListener;

public class EvaluationApi {

    /**
     * 从服务器获取评分配置
     */
    public void fetchConfig(JsonResponseListener<EvaluationConfig> listener) {
        HttpRequest request = new HttpRequest("evaluation/event/config");
        request.setListener(listener);
        RatingClient.getInstance().applyTo(request);
    }

    /**
     * 提交评分事件
     */
    public void submitEvent(Long eventId, Integer duration, JsonResponseListener<EvaluationInfo> listener) {
        HttpRequest request = new HttpRequest("evaluation/event/submit");
        // A null eventId or duration leaves the key out of the body rather than sending it as
        // null.
        request.putLong("eventId", eventId);
        request.putInteger("duration", duration);
        request.setListener(listener);
        RatingClient.getInstance().applyTo(request);
    }


    public void submitFeedback(
            SubmitInfo submitInfo,
            JsonResponseListener<Void> listener)
    {
        HttpRequest request = new HttpRequest("evaluation/feedback/submit");
        // submitInfo must be non-null; its fields are read directly and moduleList is serialized
        // as a JSON tree.
        request.putInteger("sceneId", submitInfo.sceneId);
        request.putInteger("score", submitInfo.score);
        request.putObject("moduleList",submitInfo.moduleList);
        request.setListener(listener);
        RatingClient.getInstance().applyTo(request);
    }
}
