/*
 * Caches the container, title, content and rich-type view of an assistant rich message row on top
 * of the assistant header views.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;

public class AssistantRichTypeHolder extends AssistantBaseHolder {

    public View richTypeLayout;
    public TextView title;
    public TextView content;
    public MessageRichTypeView richTypeView;

    public AssistantRichTypeHolder(@NonNull View itemView) {
        super(itemView);

        richTypeLayout = itemView.findViewById(R.id.assistant_rich_type_layout);
        title = (TextView) itemView.findViewById(R.id.assistant_title);
        content = (TextView) itemView.findViewById(R.id.assistant_content);
        // Throws ClassCastException if this id resolves to anything other than a
        // MessageRichTypeView.
        richTypeView = (MessageRichTypeView) itemView.findViewById(R.id.assistant_rich_type_view);
    }
}
