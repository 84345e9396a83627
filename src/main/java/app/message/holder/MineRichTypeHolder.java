/*
 * Caches the container, title, content and rich-type view of a mine rich message row on top of the
 * inherited mine header views.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;

public class MineRichTypeHolder extends MineBaseHolder {

    public View richTypeLayout;
    public TextView title;
    public TextView content;
    public MessageRichTypeView richTypeView;

    public MineRichTypeHolder(@NonNull View itemView) {
        super(itemView);

        richTypeLayout = itemView.findViewById(R.id.mine_rich_type_layout);
        title = (TextView) itemView.findViewById(R.id.mine_title);
        content = (TextView) itemView.findViewById(R.id.mine_content);
        // This id lacks the mine prefix the other lookups use, so the layout must declare
        // rich_type_view under exactly that name.
        richTypeView = (MessageRichTypeView) itemView.findViewById(R.id.rich_type_view);
    }
}
