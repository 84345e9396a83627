/*
 * Lists recommended combos in a two-column grid and lets the user open one or add it to the
 * library. The combos load once in onCreate. A successful, non-empty result builds a new
 * ComboAdapter and sets it on the RecyclerView; any other result leaves the list without an
 * adapter. Tapping an item opens the combo detail screen. The add action asks for confirmation,
 * then calls favoriteCombo with a one-shot observer that refreshes that row's status and posts a
 * LibraryChangedEvent.
 */
package com.evrodor.doctor.module.library.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.LibraryChangedEvent;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.library.ComboViewModel;
import app.router.LibRouter;
import app.util2.ColorUtils;
import app.util3.ToastUtils;

import courseadapter.ComboAdapter;
import courseadapter.OnComboClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import combo.ComboDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/lib/activity/combo_list")
public class ComboListActivity extends ActionBarActivity implements OnComboClickListener {

    public RecyclerView recyclerView;

    /**
     * Stays null until a successful, non-empty load; selectCombo uses it, but it is reached only
     * through this adapter's callbacks.
     */
    public ComboAdapter adapter;

    public ComboViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_list);
        setTitle(R.string.recommend_combo_title);

        getActionBarHost().setTopBarBackgroundColor(ColorUtils.getColor(this, R.color.gray_f6f6f6));
        setWrapperBackground(ColorUtils.getColor(this, R.color.gray_f6f6f6));

        recyclerView = findViewById(R.id.combo_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Built with an AndroidViewModelFactory on the application from CommonApp.getInstance2()
        // and scoped to this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(ComboViewModel.class);
        viewModel.getCombosResult().observe(this, new Observer<DMutableLiveData.Data<List<Combo>>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<List<Combo>> listData) {
                // Runs on both success and failure, clearing the loading state.
                initData();
                if (listData.isSuccessDataNotNull() && listData.getData().size() > 0) {
                    adapter = new ComboAdapter(ComboListActivity.this);
                    adapter.setOnComboClickListener(ComboListActivity.this);
                    adapter.replaceItems(listData.getData());
                    recyclerView.setAdapter(adapter);
                }
            }
        });
        viewModel.loadCombos();
    }

    @Override
    public void onItemClick(Combo combo) {
        LibRouter.openComboDetail(this, combo);
    }

    private void onComboChosen(Combo combo) {
        selectCombo(combo);
    }

    public final void selectCombo(Combo combo) {
        showLoading();
        // This is a one-shot observer, registered before the request and removed on its first
        // value; the value already held from an earlier request is skipped.
        final DMutableLiveData.Data<Boolean> staleData = viewModel.getFavoriteComboResult().getValue();
        viewModel.getFavoriteComboResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> data) {
                // Skips the value LiveData replays on observe, which is the one captured above
                // from an earlier request.
                if (staleData != null && data == staleData) {
                    return;
                }
                // Removed on the first new value, so repeated adds do not stack observers.
                viewModel.getFavoriteComboResult().removeObserver(this);
                initData();
                if (data.isSuccess()) {
                    // Updates the combo object in place and redraws only its row with the
                    // "payloads_status" payload; indexOfItem finds the row by this combo instance.
                    combo.setAllUsingStatus();
                    adapter.notifyItemChanged(adapter.indexOfItem(combo), "payloads_status");
                    ToastUtils.showShortToastRes(R.string.choice_ok);
                    EventBus.getDefault().post(new LibraryChangedEvent(0));
                } else {
                    ToastUtils.showShortToast(data.getErrorMsg());
                }
            }
        });
        viewModel.favoriteCombo(combo);
    }

    @Override
    public void onAddClick(Combo combo) {
        // The combo is added only after the user confirms in ComboDialog.
        ComboDialog.create(this, combo, () -> onComboChosen(combo)).showConfirmDialog();
    }
}
