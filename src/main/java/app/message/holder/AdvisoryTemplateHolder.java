/*
 * Collects the views of an advisory template row beneath the inherited advisory header: outer
 * layout, title, template view and divider, plus two view groups, one for buttons and one as a
 * container.
 */
package app.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTemplateView;

public class AdvisoryTemplateHolder extends AdvisoryBaseHolder {

    public View templateLayout;
    public TextView title;
    public MessageTemplateView templateView;
    public View divider;
    public ViewGroup buttonLayout;
    public ViewGroup containerLayout;

    public AdvisoryTemplateHolder(@NonNull View itemView) {
        super(itemView);
        templateLayout = itemView.findViewById(R.id.advisory_template_type_layout);
        title = (TextView) itemView.findViewById(R.id.advisory_message_title);
        templateView = (MessageTemplateView) itemView.findViewById(R.id.advisory_message_template_view);
        divider = itemView.findViewById(R.id.advisory_message_divider);
        buttonLayout = (ViewGroup) itemView.findViewById(R.id.advisory_message_button_layout);
        // Unlike the other ids here, template_layout carries no advisory prefix; the assistant and
        // mine template holders look up the same id.
        containerLayout = (ViewGroup) itemView.findViewById(R.id.template_layout);
    }
}
