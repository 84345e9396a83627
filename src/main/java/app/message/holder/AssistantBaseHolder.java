/*
 * Finds the assistant avatar and name once per item view as the shared header for assistant
 * message holders; unlike the advisory header, there is no relation view.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class AssistantBaseHolder extends MessageBaseHolder {

    public RemoteImageView icon;
    public TextView name;

    public AssistantBaseHolder(@NonNull View itemView) {
        super(itemView);
        // A missing id leaves the field null rather than failing here.
        icon = (RemoteImageView) itemView.findViewById(R.id.assistant_icon);
        name = (TextView) itemView.findViewById(R.id.assistant_name);
    }
}
