/*
 * Holds the single toggle button of a choice row, found once by id when the holder is created so
 * binding need not look it up again.
 */
package app.nextplan.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public class ChoiceViewHolder extends RecyclerView.ViewHolder {


    public RoundRectTextView choiceButton;

    public ChoiceViewHolder(@NonNull View itemView) {
        super(itemView);
        choiceButton = (RoundRectTextView) itemView.findViewById(R.id.choice_btn);
    }
}
