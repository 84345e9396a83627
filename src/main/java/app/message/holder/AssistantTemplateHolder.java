/*
 * Collects an assistant template row's outer layout, title, template view, divider, button group
 * and container group beneath the inherited assistant header, so binding code can fill and show
 * them without repeated lookups.
 */
package app.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTemplateView;

public class AssistantTemplateHolder extends AssistantBaseHolder {

    public View templateLayout;
    public TextView title;
    public MessageTemplateView templateView;
    public View divider;
    public ViewGroup buttonLayout;
    public ViewGroup containerLayout;

    public AssistantTemplateHolder(@NonNull View itemView) {
        super(itemView);
        templateLayout = itemView.findViewById(R.id.assistant_template_type_layout);
        title = (TextView) itemView.findViewById(R.id.assistant_message_title);
        templateView = (MessageTemplateView) itemView.findViewById(R.id.assistant_template_type_view);
        divider = itemView.findViewById(R.id.assistant_message_divider);
        buttonLayout = (ViewGroup) itemView.findViewById(R.id.assistant_message_button_layout);
        // template_layout is the one unprefixed id here, and the advisory and mine template
        // holders use it too.
        containerLayout = (ViewGroup) itemView.findViewById(R.id.template_layout);
    }
}
