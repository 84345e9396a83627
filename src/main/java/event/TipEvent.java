/*
 * Carries a type and tip text typed as Object, so any value fits.
 */
package event;

/**
 * 提示事件：1 显示 tipText，0 隐藏提示。
 */
public class TipEvent {

    public final int type;
    public final Object tipText;

    public TipEvent(int type, Object tipText) {
        this.type = type;
        this.tipText = tipText;
    }
}
