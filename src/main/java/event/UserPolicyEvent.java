/*
 * A base event holding only a type; AgreementEvent extends it.
 */
package event;

/**
 * 隐私政策事件：1 用户已同意隐私政策。
 */
public class UserPolicyEvent {

    public final int type;

    public UserPolicyEvent(int type) {
        this.type = type;
    }
}
