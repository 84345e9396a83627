/*
 * Sends the uploaded image string through HeadUploadViewModel and acts on the result: success
 * reloads the user session and closes the dialog, failure shows the error message as a short
 * toast. onCreateView creates the view model before the parent builds the view, and
 * onImageUploaded needs it to exist.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.UserSession;
import app.tip.ModifyHeadDialog;
import app.util3.ToastUtils;
import app.viewmodel2.HeadUploadViewModel;

public class AvatarUploadDialog extends ModifyHeadDialog {
    public HeadUploadViewModel viewModel;

    @Override
    public void onImageUploaded(String image) {
        this.viewModel.uploadHeadUrl(image);
    }

    private void onHeadResult(DMutableLiveData.Data result) {
        if (result.isSuccess()) {
            UserSession.getInstance().reloadUser();
            dismiss();
            return;
        }
        ToastUtils.showShortToast(result.getErrorMsg());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this dialog, with the application instance given to the
        // AndroidViewModel factory.
        this.viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(HeadUploadViewModel.class);
        // The observer is registered once and tied to this dialog's lifecycle, so results stop
        // arriving once it is destroyed.
        this.viewModel.getHeadResult().removeObservers(this);
        this.viewModel.getHeadResult().observe(this, result -> onHeadResult(result));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
