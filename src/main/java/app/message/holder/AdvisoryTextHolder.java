/*
 * Binds the text body and reply text view of an advisory text row alongside the inherited advisory
 * header views.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class AdvisoryTextHolder extends AdvisoryBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public AdvisoryTextHolder(@NonNull View itemView) {
        super(itemView);
        // AdvisoryTextReplyHolder looks up the same two ids, so layouts for either holder need
        // both views.
        message = (MessageTextView) itemView.findViewById(R.id.advisory_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.advisory_reply_msg);
    }
}
