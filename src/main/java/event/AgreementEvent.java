package event;

/**
 * 协议事件：1 已同意协议。It is the privacy-policy consent that the start-up work waits for, so it
 * reaches the subscribers of UserPolicyEvent.
 */
public class AgreementEvent extends UserPolicyEvent {

    public AgreementEvent(int type) {
        super(type);
    }
}
