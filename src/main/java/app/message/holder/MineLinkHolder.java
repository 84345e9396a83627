/*
 * Caches the cover, title, link container and reply text view of a mine link row after the base
 * constructor has found the avatar, progress and error views.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public class MineLinkHolder extends MineBaseHolder {

    public RemoteImageView cover;
    public TextView title;
    public View linkLayout;
    public ReplyMessageTextView replyMsg;

    public MineLinkHolder(@NonNull View itemView) {
        super(itemView);
        cover = (RemoteImageView) itemView.findViewById(R.id.mine_cover);
        title = (TextView) itemView.findViewById(R.id.mine_title);
        linkLayout = itemView.findViewById(R.id.mine_link_layout);
        // The cast fails if the view under this id is not a ReplyMessageTextView.
        replyMsg = (ReplyMessageTextView) itemView.findViewById(R.id.mine_reply_msg);
    }
}
