/*
 * Holds the message text and reply text views of an assistant reply row next to the inherited
 * assistant header.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class AssistantTextReplyHolder extends AssistantBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public AssistantTextReplyHolder(@NonNull View itemView) {
        super(itemView);
        // Both casts need the custom message widgets under these ids.
        message = (MessageTextView) itemView.findViewById(R.id.assistant_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.assistant_reply_msg);
    }
}
