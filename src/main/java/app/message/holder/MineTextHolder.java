/*
 * Caches the message text and reply text views of a mine text row alongside the inherited avatar,
 * progress and error views.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class MineTextHolder extends MineBaseHolder {

    public MessageTextView message;
    public ReplyMessageTextView replyMsg;

    public MineTextHolder(@NonNull View itemView) {
        super(itemView);
        // MineTextReplyHolder reads these same two ids.
        message = (MessageTextView) itemView.findViewById(R.id.mine_message);
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.mine_reply_msg);
    }
}
