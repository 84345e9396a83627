/*
 * Caches the message text and reply text views of an advisory reply row next to the inherited
 * advisory avatar, name and relation.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class AdvisoryTextReplyHolder extends AdvisoryBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public AdvisoryTextReplyHolder(@NonNull View itemView) {
        super(itemView);
        // Both casts need the custom message widgets; a plain TextView under these ids makes them
        // fail.
        message = (MessageTextView) itemView.findViewById(R.id.advisory_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.advisory_reply_msg);
    }
}
