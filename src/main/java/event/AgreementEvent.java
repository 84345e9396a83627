package event;

/**
 * 协议事件：1 已同意协议。
 */
public class AgreementEvent {

    public final int type;

    public AgreementEvent(int type) {
        this.type = type;
    }
}
