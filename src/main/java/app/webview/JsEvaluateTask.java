/*
 * Runnable that builds a javascript: string calling window.methodName with args and evaluates it
 * in the web view. It then clears the view reference, so a second run does nothing. When
 * returnsResult is set, the call is wrapped in try and a type check. The result, or an empty
 * string with false when the function is missing or throws, is reported through the bridge's
 * returnDateBridge with the callback id.
 */
package app.webview;

import com.evrodor.common.widget.jsbridge.AbstractWebView;

/**
 * js执行
 */
public class JsEvaluateTask implements Runnable {


    /**
     * 桥梁名称
     */
    public final String bridgeName;

    /**
     * 执行任务
     */
    public final String methodName;

    /**
     * 参数
     */
    public final String args;

    /**
     * 回调id
     */
    public final String callbackId;

    /**
     * 是否返回结果
     */
    public final boolean returnsResult;

    /**
     * JS的webview
     */
    public AbstractWebView webView;


    public JsEvaluateTask(AbstractWebView webView, String bridgeName, String methodName, String args, String callbackId, boolean returnsResult) {
        this.webView = webView;
        this.bridgeName = bridgeName;
        this.methodName = methodName;
        this.args = args;
        this.returnsResult = returnsResult;
        this.callbackId = callbackId;
    }


    /**
     * Produces the guard prefix, e.g. methodName foo gives if(window.foo), so a missing function
     * is skipped instead of throwing.
     */
    public final String buildTypeCheck(String methodName) {
        return String.format("if(window.%s)", methodName);
    }

    /**
     * Joins parameters with commas and adds no quoting, e.g. buildCall("f", "1", "'x'") gives
     * window.f(1,'x'), so callers must pass ready JavaScript literals.
     */
    public final String buildCall(String methodName, String ...parameters) {
        StringBuilder builder = new StringBuilder();
        builder.append("window.").append(methodName).append("(");
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(parameters[i]);
        }
        builder.append(")");
        return builder.toString();
    }




    @Override
    public void run() {
        if (webView != null) {
            StringBuilder jsInvoke = new StringBuilder();
            jsInvoke.append("javascript:");
            if (returnsResult) {
                String bridgeCall = String.format("%s.returnDateBridge",bridgeName);
                // Wrapped in double quotes because buildCall inserts parameters verbatim; args, by
                // contrast, is passed through unquoted.
                String callbackIdStr = "\"" + callbackId + "\"";
                jsInvoke.append("try {").append(buildTypeCheck(methodName)).append("{ ");
                jsInvoke.append(buildCall(bridgeCall, callbackIdStr, buildCall(methodName, args), "true")).append(" } else { ");
                jsInvoke.append(buildCall(bridgeCall, callbackIdStr, "''", "false")).append(" } ");
                jsInvoke.append("} catch (error) { ").append(buildCall(bridgeCall, callbackIdStr, "''", "false")).append(" }; ");
            } else {
                jsInvoke.append(buildTypeCheck(methodName)).append("{ ");
                jsInvoke.append(buildCall(methodName, args)).append(" };");
            }
            webView.evaluateJavascript(jsInvoke.toString(), null);
            webView = null;
        }
    }


}
