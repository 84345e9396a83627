/*
 * Caches the message text and reply text views of an assistant text row alongside the inherited
 * avatar and name.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class AssistantTextHolder extends AssistantBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public AssistantTextHolder(@NonNull View itemView) {
        super(itemView);
        // AssistantTextReplyHolder reads the same two ids, so layouts for either holder need both
        // views.
        message = (MessageTextView) itemView.findViewById(R.id.assistant_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.assistant_reply_msg);
    }
}
