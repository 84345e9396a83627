/*
 * Shows a bottom-sheet debug dialog for choosing which service base URL the app talks to and for
 * editing a lane header value. The constructor fills a fixed list of environment entries and then
 * builds the views, so the adapter is created over a list that already holds its entries. Tapping
 * a row or its checkbox goes through the adapter's selectUrl, which switches the shared
 * ServiceFactory URL at once. The lane value is only written when the confirm button is pressed.
 */
package app.debug2;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemListAdapter;
import app.dialog6.BottomListDialog;

public class EnvironmentConfigDialog extends BottomListDialog {
    /**
     * Filled by loadUrls before setupViews hands it to the adapter.
     */
    private final List<UrlItem> urlItems = new ArrayList<>();

    public EnvironmentConfigDialog(Context context) {
        super(context);
        loadUrls();
        setupViews();
    }

    @TrackClick
    private void onCancelClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        dismiss();
    }

    @TrackClick
    private void onCloseClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        dismiss();
    }



    public void setupViews() {
        // Inflated without a parent, then handed to the base dialog as its content view.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_environment_configuration, null);

        setCustomView(container);

        UrlAdapter urlAdapter = new UrlAdapter(urlItems);
        RecyclerView recyclerView = container.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(urlAdapter);
        container.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            onCancelClicked(v);
        });

        container.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            onCloseClicked(v);
        });

        EditText etLane = container.findViewById(R.id.et_lane);
        // Starts from the current lane header so the field shows the value now in effect.
        etLane.setText(ServiceFactory.HEADER_LANE);
        // The filter strips every space from each inserted chunk, so typing or pasting "a b"
        // yields "ab"; returning null keeps input that has no spaces unchanged.
        etLane.setFilters(new InputFilter[]{
                (source, sourceStart, sourceEnd, dest, destStart, destEnd) -> {
                    if (source != null && source.toString().contains(" ")) {
                        return source.toString().replace(" ", "");
                    }
                    return null;
                }
        });

        // The lane is read from the field only here, so dismissing the dialog any other way leaves
        // the header as it was.
        container.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            onConfirmClicked(etLane, v);
        });
    }

    @TrackClick
    private void onConfirmClicked(EditText etLane, View view) {
        ClickTracker.trackViewOnClick(view);
        // Leading and trailing whitespace is trimmed before the value is stored.
        ServiceFactory.setHeaderLane(etLane.getText().toString().trim());
        dismiss();
    }

    private void loadUrls() {
        // Cleared first so a repeated call does not duplicate entries; the order of the adds is
        // the row order shown.
        urlItems.clear();
        urlItems.add(new UrlItem("测试环境1", "https://fat-d.sample-health.example/"));
        urlItems.add(new UrlItem("测试环境2", "https://fat-d.sample-health-cn.example/"));
        urlItems.add(new UrlItem("开发环境", "https://dev-d.sample-health.example/"));
        urlItems.add(new UrlItem("线上环境", "https://d.sample-health-live.example/"));
    }

    /**
     * Holds the row's subviews, looked up once per inflated row.
     */
    static class UrlViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        TextView urlView;

        View divider;

        public UrlViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            urlView = itemView.findViewById(R.id.tv_url);
            checkBox = itemView.findViewById(R.id.check_box);
            divider = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Adapter for url list.
     */
    public class UrlAdapter extends ItemListAdapter<UrlViewHolder, UrlItem> {

        /**
         * The checkbox currently shown as chosen; it is compared by identity to tell a new choice
         * from an attempt to uncheck the current one.
         */
        private CheckBox selectedCheckBox;

        /**
         * Set around programmatic setChecked calls so the listener callback they trigger returns
         * early instead of re-entering the selection logic.
         */
        private boolean ignoreChecked = false;

        public UrlAdapter(List<UrlItem> data) {
            super(data);
        }

        @NonNull
        @Override
        public UrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UrlViewHolder(inflateView(R.layout.item_url, parent));
        }

        @Override
        public void onBindViewHolder(UrlViewHolder holder, int position) {
            UrlItem urlItem = getItem(position);
            holder.nameView.setText(urlItem.name);
            holder.urlView.setText(urlItem.url);

            // A row is checked when its URL exactly matches the service URL in use, and its box
            // becomes the selected one.
            if (ServiceFactory.getInstance().getCommonServiceUrl().equals(urlItem.url)) {
                selectedCheckBox = holder.checkBox;
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // Hides the separator under the last row only.
            if (position == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // Both the checkbox and the whole row lead to selectUrl, the checkbox by way of
            // onCheckedChanged.
            holder.checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
                onCheckedChanged(urlItem, checkBox, isChecked);
            });

            holder.itemView.setOnClickListener(v -> onItemClick(holder, urlItem, v));
        }

        @TrackClick
        private void onCheckedChanged(UrlItem urlItem, CompoundButton checkBox, boolean isChecked) {
            ClickTracker.trackViewOnClick(checkBox);
            if (ignoreChecked) {
                return;
            }
            // Checking a different box selects its URL; unchecking the selected box is undone, so
            // the chosen entry stays checked.
            if (checkBox != selectedCheckBox && isChecked) {
                selectUrl((CheckBox) checkBox, urlItem);
            } else if (checkBox == selectedCheckBox && !isChecked) {
                // 此选项不能够取消选中
                ignoreChecked = true;
                selectedCheckBox.setChecked(true);
                ignoreChecked = false;
            }
        }

        @TrackClick
        private void onItemClick(UrlViewHolder holder, UrlItem urlItem, View view) {
            ClickTracker.trackViewOnClick(view);
            selectUrl(holder.checkBox, urlItem);
        }

        /**
         * Re-selecting the current box only re-checks it and keeps the URL. Otherwise the old box
         * is unchecked, the new one is checked and remembered, and its URL is pushed to
         * ServiceFactory. Each setChecked is wrapped in ignoreChecked so onCheckedChanged ignores
         * it.
         */
        private void selectUrl(CheckBox checkBox, UrlItem urlItem) {
            if (selectedCheckBox == checkBox) {
                // 此选项不能够取消选中
                ignoreChecked = true;
                checkBox.setChecked(true);
                ignoreChecked = false;
                return;
            }
            if (selectedCheckBox != null) {
                ignoreChecked = true;
                selectedCheckBox.setChecked(false);
                ignoreChecked = false;
            }
            ignoreChecked = true;
            checkBox.setChecked(true);
            ignoreChecked = false;
            selectedCheckBox = checkBox;
            // Takes effect on the shared service factory immediately, without waiting for the
            // dialog to close.
            ServiceFactory.getInstance().setCommonServiceUrl(urlItem.url);
        }
    }

    /**
     * URL item data;
     */
    public static class UrlItem {

        /**
         * Label shown in the row.
         */
        public String name;

        /**
         * Compared with the current service URL to mark the selected row, and written to
         * ServiceFactory when chosen.
         */
        public String url;

        public UrlItem(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
