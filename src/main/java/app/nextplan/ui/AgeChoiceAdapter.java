/*
 * Shows a list of Terms as toggle buttons, and each item's isChecked flag holds its selection. A
 * tap flips that flag and restyles the tapped button at once, without notifying the adapter.
 * Binding reapplies the style from the flag, so a recycled holder always matches its current item.
 * The button's tag carries the bound item from binding to click handling.
 */
package app.nextplan.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.adapter.ItemListAdapter;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Terms;

public class AgeChoiceAdapter extends ItemListAdapter<ChoiceViewHolder, Terms> {

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChoiceViewHolder holder = new ChoiceViewHolder(inflateView(R.layout.item_next_plan_age, parent));
        // The listener is attached once per holder. It reads the item from the tag at click time,
        // so it follows whichever row the holder is bound to later.
        holder.choiceButton.setOnClickListener(v -> onChoiceClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        Terms terms = getItem(position);

        holder.choiceButton.setText(terms.name);
        // Required by onChoiceClick, which takes the item from this tag rather than from a
        // position.
        holder.choiceButton.setTag(terms);

        if (terms.isChecked) {
            markSelected(holder.choiceButton);
        } else {
            markUnselected(holder.choiceButton);
        }
    }

    @TrackClick
    private void onChoiceClick(ChoiceViewHolder holder, View v) {
        ClickTracker.trackViewOnClick(v);
        Terms terms = (Terms) v.getTag();
        if (terms.isChecked) {
            terms.isChecked = false;
            markUnselected(holder.choiceButton);
        } else {
            terms.isChecked = true;
            markSelected(holder.choiceButton);
        }
    }

    public final void markUnselected(RoundRectTextView view) {
        view.setRectColor(ContextCompat.getColor(view.getContext(), R.color.gray_f6f6f6));
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_text_descr_color));
        view.setBorderColor(ContextCompat.getColor(view.getContext(), R.color.gray_f6f6f6));
        view.getPaint().setFakeBoldText(false);
    }

    /**
     * Selected style is a tinted fill, theme-colored text and border, and faux bold: the reverse
     * of markUnselected.
     */
    public final void markSelected(RoundRectTextView view) {
        view.setRectColor(ContextCompat.getColor(view.getContext(), R.color.theme_color_alpha_10));
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_color));
        view.setBorderColor(ContextCompat.getColor(view.getContext(), R.color.theme_color));
        view.getPaint().setFakeBoldText(true);
    }

}
