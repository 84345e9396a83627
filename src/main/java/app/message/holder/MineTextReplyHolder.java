/*
 * Holds the message text and reply text views of a mine reply row next to the avatar, progress and
 * error views from MineBaseHolder.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class MineTextReplyHolder extends MineBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public MineTextReplyHolder(@NonNull View itemView) {
        super(itemView);
        // Both casts need the custom message widgets under these ids.
        message = (MessageTextView) itemView.findViewById(R.id.mine_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.mine_reply_msg);
    }
}
