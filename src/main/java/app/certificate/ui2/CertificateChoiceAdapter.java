/*
 * Binds each CertificateChoice into a list row and forwards row taps to one registered listener.
 * onBindViewHolder fills the texts and stores the bound choice as the row container's tag.
 * onCreateViewHolder attaches the shared click handler once per holder, and that handler reads the
 * tag back. The tag is therefore the only link from a tap to its item.
 */
package app.certificate.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import app.adapter.ItemListAdapter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateChoice;

public class CertificateChoiceAdapter extends ItemListAdapter<CertificateChoiceAdapter.ChoiceViewHolder, CertificateChoice> {

    /**
     * May stay null. Taps are then still tracked but not forwarded. It is also assigned through
     * setOnChoiceSelectedListener.
     */
    public OnChoiceSelectedListener listener;

    @TrackClick
    private void onItemClicked(View view) {
        // Tracking runs before the listener check, so every tap is tracked even when nobody
        // listens.
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            // The cast depends on onBindViewHolder having stored a CertificateChoice as the tag of
            // this same container view.
            CertificateChoice certificate = (CertificateChoice) view.getTag();
            listener.onChoiceSelected(certificate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        final CertificateChoice choice = getItem(position);
        holder.nameView.setText(choice.name);
        // Both branches set the visibility because recycled holders keep whatever state the
        // previous item left on the tag view.
        if (choice.isLabel) {
            holder.recommendTagView.setVisibility(View.VISIBLE);
        } else {
            holder.recommendTagView.setVisibility(View.GONE);
        }
        holder.pointView.setText(choice.hint);
        holder.viewTagView.setText(choice.desc);
        // Setting the tag on every bind keeps a recycled holder's clicks pointing at the item now
        // shown, not the one it showed before.
        holder.container.setTag(choice);
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChoiceViewHolder holder = new ChoiceViewHolder(inflateView(R.layout.item_certifcate_category, parent));
        // The handler is attached here rather than in onBindViewHolder, so it is set once per
        // holder and finds its item through the tag.
        holder.container.setOnClickListener(this::onItemClicked);
        return holder;
    }

    public void setOnChoiceSelectedListener(OnChoiceSelectedListener certificateCategoryClickListener) {
        listener = certificateCategoryClickListener;
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView recommendTagView;
        public TextView pointView;
        public TextView viewTagView;
        public TextView nameView;
        public View container;

        /**
         * Resolves the five child views once, so binding never searches the row's view tree. All
         * five IDs must exist in item_certifcate_category.
         */
        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.practicing_certificate_btn);
            nameView = itemView.findViewById(R.id.certificate_name);
            recommendTagView = itemView.findViewById(R.id.certificate_recom_tag);
            pointView = itemView.findViewById(R.id.certificate_tag_point);
            viewTagView = itemView.findViewById(R.id.certificate_tag_view);
        }
    }

    public static interface OnChoiceSelectedListener {
        void onChoiceSelected(CertificateChoice choice);
    }
}
