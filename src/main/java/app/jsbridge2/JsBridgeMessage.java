package app.jsbridge2;

/**
 * 消息
 */
public class JsBridgeMessage  {

    /**
     * 响应回调
     */
    public Object responseCallback;

    /**
     * 消息关联的处理器
     */
    public String handlerName;

    /**
     * 数据
     */
    public String data;
}
