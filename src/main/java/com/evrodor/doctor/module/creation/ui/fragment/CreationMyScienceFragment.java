/*
 * Lists creations of one type, read from the "type" argument, and runs delete, edit, share and
 * publish actions on them. The adapter asks for pages through onItemEvent, the view model loads
 * them, and the results return through a LiveData observer to handleListResult. List actions go
 * through actionListener. Delete and edit are held back by checkOperation while a creation is
 * published, under review or shared. Results on the notice and deletedId channels are rebroadcast
 * as a CreationEvent over EventBus, so each registered instance, this one included, refreshes its
 * list.
 */
package com.evrodor.doctor.module.creation.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import event.CreationEvent;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.MyCreationListModel;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseActivity;
import com.evrodor.doctor.module.player.ActivityPlayerManager;

import app.share.StatisticsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.creation.MyCreationAdapter;

import app.media.PageRouter;

import app.dialog5.ShareRegionDialog;

import app.util3.ToastUtils;

import app.creation2.CreationViewModel;

public class CreationMyScienceFragment extends StatisticsFragment {

    /**
     * Created in initView. Item actions and dialogs call it, so they only work once the view is
     * built.
     */
    public CreationViewModel viewModel;
    public EmptyView emptyView;
    public MyCreationAdapter listAdapter;
    /**
     * Stays -1 until onCreate reads the "type" argument. The adapter and every page request use
     * it.
     */
    public int creationType = -1;

    /**
     * Delete and edit must pass checkOperation first. Share and publish choose their action from
     * the creation's current state.
     */
    public final MyCreationAdapter.OnCreationClickListener actionListener = new MyCreationAdapter.OnCreationClickListener() {

        /**
         * 检查是否可以操作
         */
        public final boolean checkOperation(MyCreationListModel.CreationDetail creation, String op) {
            // Returns true when the creation is in none of the blocking states. Otherwise it shows
            // a tip whose OK button runs the step that must come first, and returns false, so the
            // caller does nothing for now. Example: for a published creation with op "删除", the
            // message reads 您的课程处于已发布，如需删除，请先取消发布, and OK runs cancelPublish.
            String message = null;
            String opOk;
            Runnable runnable = null;
            // The order sets precedence: published beats under review, and under review beats
            // sharing. Within review, publish review is checked before share review.
            if (creation.isPublishSuccess()) {
                opOk = "取消发布";
                message = "您的课程处于已发布，如需" + op + "，请先" + opOk;
                runnable = () -> cancelPublish(creation);
            } else if (creation.isPublishVerifying() || creation.isShareVerifying()) {
                opOk = "撤销审核";
                message = "您的课程处于审核中，如需" + op + "，请先" + opOk;
                if (creation.isPublishVerifying()) {
                    runnable = () -> withdrawPublishAudit(creation);
                } else {
                    runnable = () -> withdrawShareAudit(creation);
                }
            } else if (creation.isUnderSharing()) {
                opOk = "取消共享";
                message = "您的课程处于共享中，如需" + op + "，请先" + opOk;
                runnable = () -> cancelShare(creation);
            } else {
                opOk = null;
            }
            if (message != null) {
                // runnable is assigned on several paths, so the lambda needs this effectively
                // final copy.
                Runnable finalRunnable = runnable;
                // Back cannot dismiss the tip; the user must choose 放弃 or the OK label.
                new MessageDialog.MessageBuilder(getContext())
                        .setMessage(message)
                        .setBackCancelable(false)
                        .setTitleRes(R.string.text_tip)
                        .setCancelLabel("放弃")
                        .setOkLabel(opOk)
                        .setListener(new SimpleAlertDialog.DialogListener() {
                            @Override
                            public boolean onOkClick() {
                                finalRunnable.run();
                                return super.onOkClick();
                            }
                        })
                        .build()
                        .show();
                // Only the dialog is shown here. The requested operation is not run, even after
                // OK.
                return false;
            }
            return true;
        }

        @Override
        public void onDelete(MyCreationListModel.CreationDetail creation) {
            if (checkOperation(creation, "删除")) {
                deleteCreation(CreationMyScienceFragment.this, creation.id);
            }
        }

        @Override
        public void onShare(MyCreationListModel.CreationDetail creation) {
            // Not shared, rejected and passed all open the scope dialog with the current
            // shareScope. Under review withdraws instead. Any other state does nothing.
            if (creation.isNotShare() || creation.isShareReject() || creation.isSharePass()) {
                shareCreation(CreationMyScienceFragment.this, creation.shareScope, creation.id);
            } else if (creation.isShareVerifying()) {
                //撤销共享
                showLoading();
                viewModel.cancelShareToAll(creation.id);
            }
        }

        @Override
        public void onPublish(MyCreationListModel.CreationDetail creation) {
            // Published is checked first. A state that matches none of the three branches is
            // ignored.
            if (creation.isPublishSuccess()) {
                // 已发布状态，需要点击：取消发布操作
                showLoading();
                viewModel.cancelPublish(creation.id);
            } else if (creation.isNotPublish() || creation.isPublishPass()) {
                // 未发布状态或发布审核通过时，可点击发布按钮
                publishCreation(CreationMyScienceFragment.this, creation.id);
            } else if (creation.isPublishVerifying()) {
                // 审核中，撤销审核
                showLoading();
                viewModel.cancelModeration(creation.id);
            }
        }

        @Override
        public void onEdit(MyCreationListModel.CreationDetail creation) {
            if (checkOperation(creation, "编辑")) {
                CreateEditCourseActivity.launch(getContext(), creation.id);
            }
        }

        @Override
        public void onPreview(String courseUrl) {
            // Opens the preview url without any state check.
            PageRouter.openUrl(getContext(), courseUrl);
        }

    };

    /**
     * The four helpers below are the follow-up steps run from checkOperation's OK button.
     */
    private void cancelPublish(MyCreationListModel.CreationDetail creation) {
        viewModel.cancelPublish(creation.id);
    }

    private void withdrawPublishAudit(MyCreationListModel.CreationDetail creation) {
        viewModel.cancelModeration(creation.id);
    }

    /**
     * Withdrawing a share review calls cancelShareToAll, the same call onShare makes for a
     * creation under share review.
     */
    private void withdrawShareAudit(MyCreationListModel.CreationDetail creation) {
        viewModel.cancelShareToAll(creation.id);
    }

    private void cancelShare(MyCreationListModel.CreationDetail creation) {
        viewModel.cancelShare(creation.id);
    }

    /**
     * Static entry points used by actionListener. Each only opens the matching confirmation dialog
     * on the given fragment.
     */
    public static void publishCreation(CreationMyScienceFragment fragment, long id) {
        fragment.showPublishDialog(id);
    }

    public static void deleteCreation(CreationMyScienceFragment fragment, long id) {
        fragment.showDeleteDialog(id);
    }

    public static void shareCreation(CreationMyScienceFragment fragment, int shareScope, long id) {
        fragment.showShareDialog(shareScope, id);
    }

    private void handleListResult(LazyLoadMutableLiveData.Data data) {
        // The load type goes back with the results so the adapter can apply them to the load it
        // requested. On success the payload must be a MyCreationListModel.
        if (data.isSuccess()) {
            listAdapter.dispatchLoadResult(data.getLoadType(), ((MyCreationListModel) data.getData()).results);
        } else {
            listAdapter.showLoadError(data.getLoadType(), data.getErrorMsg());
        }
    }

    private void handlePublishResult(DMutableLiveData.Data data) {
        // Loading is hidden first, on success and failure alike. On success the payload is the
        // toast text, and event type 2 makes every registered instance reload.
        hideLoading();
        if (data.isSuccess()) {
            ToastUtils.showShortToast((String) data.getData());
            EventBus.getDefault().post(new CreationEvent(2));
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void handleDeleteResult(DMutableLiveData.Data data) {
        hideLoading();
        if (data.isSuccess()) {
            // Event type 1 carries the deleted id. Every subscribed instance reloads its list,
            // which no longer holds the deleted course.
            EventBus.getDefault().post(new CreationEvent(1, data.getData()));
            ToastUtils.showShortToast(ResUtils.getString(R.string.delete_success));
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onItemEvent(LoadType loadType, int page, int limit) {
        // Called by the adapter for each page it needs. creationType is added so every page
        // request carries this fragment's type.
        viewModel.loadCreations(loadType, page, limit, creationType);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_creation_my_science;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        ActivityPlayerManager.create(this);
        emptyView = rootView.findViewById(R.id.empty_view);
        LazyListView recyclerView = rootView.findViewById(R.id.lazy_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // creationType must be set by this point, since it is handed to the adapter here.
        listAdapter = new MyCreationAdapter(creationType);
        listAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(listAdapter);

        // Scoped to this fragment, so the list, notices and deleted ids observed below belong to
        // this instance.
        viewModel = new ViewModelProvider(this).get(CreationViewModel.class);
        viewModel.getCreationList().observe(this, data -> handleListResult(data));
        viewModel.getNotice().observe(this, data -> handlePublishResult(data));
        viewModel.getDeletedId().observe(this, data -> handleDeleteResult(data));
        listAdapter.setLoadRequestListener((loadType, page, limit) -> onItemEvent(loadType, page, limit));
        listAdapter.setOnCreationClickListener(actionListener);
        // The view model, observers and both listeners are in place before refresh() runs, so
        // anything it triggers can reach them.
        listAdapter.refresh();

        // Paired with the unregister in onDestroy. From here on, this fragment also receives the
        // CreationEvents it posts itself.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, creationType stays -1. With arguments but no "type" key,
        // Bundle.getInt returns 0.
        if (getArguments() != null) {
            creationType = getArguments().getInt("type");
        }
    }

    /**
     * 分享
     *
     * @param shareType 当前状态
     */
    public final void showShareDialog(int shareType, long teachingMaterialId) {
        // The host activity must be a BaseActivity, or the cast throws. shareType is the
        // creation's current scope, handed to the dialog.
        ShareRegionDialog dialog = new ShareRegionDialog((BaseActivity) getHostActivity(), shareType);
        dialog.show(new ShareRegionDialog.OnRegionSelectListener() {
            @Override
            public void onRegionSelected(int scope) {
                // Picking a scope shows loading and shares with that scope. Cancelling does
                // nothing.
                showLoading();
                viewModel.shareCourse(teachingMaterialId, scope);
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * 发布
     *
     * @param teachingMaterialId 教学素材ID
     */
    public final void showPublishDialog(long teachingMaterialId) {
        // Only the OK button starts the publish, showing loading first.
        new MessageDialog.MessageBuilder(getContext()).setMessageRes(R.string.release_dialog_message)
                .setTitleRes(R.string.release_dialog_title)
                .setOkLabelRes(R.string.publish)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        showLoading();
                        viewModel.publishCourse(teachingMaterialId);
                        return super.onOkClick();
                    }
                })
                .build().show();
    }

    /**
     * 删除
     *
     * @param teachingMaterialId 教学素材ID
     */
    public final void showDeleteDialog(long teachingMaterialId) {
        // The OK button is styled red. Pressing it shows loading, then asks the view model to
        // delete the creation.
        new MessageDialog.MessageBuilder(getContext()).setTitleRes(R.string.delete_title)
                .setOkLabelRes(R.string.delete)
                .setOkButtonStyle(R.style.SimpleTextDialog_RoundRectTextView_Theme_Red)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        showLoading();
                        viewModel.deleteCreation(teachingMaterialId);
                        return super.onOkClick();
                    }
                })
                .build().show();
    }

    /**
     * Delivered on the main thread. Types 1 (a creation deleted), 2 and 3 refresh the list, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreationEventMainThread(CreationEvent ev) {
        int eventType = ev.type;
        if (eventType == 1) {
            // The reloaded list leaves out the deleted creation.
            listAdapter.refresh();
        } else if (eventType == 2) {
            listAdapter.refresh();
        } else if (eventType == 3) {
            listAdapter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps registered subscribers referenced, so this must match the register in
        // initView.
        EventBus.getDefault().unregister(this);
    }


}
