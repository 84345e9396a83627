/*
 * Caches the container, title, content text and rich-type view of an advisory rich message row, in
 * addition to the shared advisory header.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;

public class AdvisoryRichTypeHolder extends AdvisoryBaseHolder {

    public View richTypeLayout;
    public TextView title;
    public TextView content;
    public MessageRichTypeView richTypeView;

    public AdvisoryRichTypeHolder(@NonNull View itemView) {
        super(itemView);

        richTypeLayout = itemView.findViewById(R.id.advisory_rich_type_layout);
        title = (TextView) itemView.findViewById(R.id.advisory_title);
        content = (TextView) itemView.findViewById(R.id.advisory_content);
        // The cast throws ClassCastException if the view under this id is not a
        // MessageRichTypeView.
        richTypeView = (MessageRichTypeView) itemView.findViewById(R.id.advisory_rich_type_view);
    }
}
