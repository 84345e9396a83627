/*
 * Shows hospital search results, one row per entity from the base adapter, with the current search
 * word highlighted in each name and the address filled into a format string. onBindViewHolder
 * stores the row's entity as the item view's tag, and the click listener attached once in
 * onCreateViewHolder reads that tag back and passes it to onHospitalClickListener.
 * setHighLightWord only stores the word, so it affects rows bound after the change.
 */
package app.hospital;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;

import androidx.annotation.NonNull;
public class HospitalSearchAdapter extends NoHeaderLazyListAdapter<HospitalSearchAdapter.HospitalViewHolder, HospitalEntity> {


    public String highLightWord;
    public OnHospitalClickListener onHospitalClickListener;

    @Override
    public void onBindViewHolder(@NonNull HospitalViewHolder holder, int position) {
        HospitalEntity item = getItem(position);

        // A null or empty word shows the plain name. Otherwise every exact, case-sensitive
        // occurrence is wrapped in a font tag and the escaped name is parsed as HTML.
        if (!TextUtils.isEmpty(highLightWord)) {
            // literal replacement so that search words are not treated as regular expressions
            holder.nameView.setText(Html.fromHtml(highlightEscaped(item.name, highLightWord)));
        } else {
            holder.nameView.setText(item.name);
        }

        holder.addressView.setText(ResUtils.getFormattedString(R.string.hospital_address, item.address));
        // onItemClicked casts this tag back to HospitalEntity, so every bound row must carry its
        // entity here.
        holder.itemView.setTag(item);
    }

    @NonNull
    @Override
    public HospitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HospitalViewHolder itemViewHolder = new HospitalViewHolder(inflateView(R.layout.item_select_hospital, parent));

        // Attached once per holder rather than per bind; the tapped item is found through the tag,
        // not the position.
        itemViewHolder.itemView.setOnClickListener(this::onItemClicked);

        return itemViewHolder;
    }

    public void setHighLightWord(String highLightWorld) {
        this.highLightWord = highLightWorld;
    }

    /**
     * Escapes the text between matches and each match separately, wrapping matches in an orange
     * font tag. For "A&B医院" and "医院" it yields "A&amp;B<font color='#F4802E'>医院</font>". The word
     * must be non-empty, which the caller checks, since an empty word would never advance start.
     */
    private static String highlightEscaped(String text, String word) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        while ((index = text.indexOf(word, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(text.substring(start, index)));
            sb.append(String.format("<font color='#F4802E'>%s</font>", TextUtils.htmlEncode(word)));
            start = index + word.length();
        }
        sb.append(TextUtils.htmlEncode(text.substring(start)));
        return sb.toString();
    }

    @TrackClick
    private void onItemClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        // A tap with no listener set does nothing beyond tracking.
        if (onHospitalClickListener != null) {
            onHospitalClickListener.onHospitalClick((HospitalEntity) view.getTag());
        }
    }

    public void setOnHospitalClickListener(OnHospitalClickListener onHospitalClickListener) {
        this.onHospitalClickListener = onHospitalClickListener;
    }

    public static class HospitalViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;

        public HospitalViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.hospital_name);
            addressView = itemView.findViewById(R.id.location);
        }
    }
}
