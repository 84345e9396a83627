/*
 * Lists questions from QuestionViewModel and lets the user reorder, edit, delete, add and select
 * them, and set the correct-answer count. List, save-result and correct-number LiveData are
 * observed in onCreate. Every successful save reloads the list, and so does each onResume. The
 * correct-number dialog needs the count to have loaded first and counts the rows backed by a
 * question as its limit.
 */
package com.evrodor.doctor.module.question.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.exam.model.QuestionListModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import lib.core.common.util.ResUtils;
import app.util3.ToastUtils;
import lib.core.common.dialog.DialogHelper;
import lib.core.doctor.module.base.router.QuestionNavigator;
import lib.core.doctor.module.base.actionbar.ActionButton;
import lib.core.doctor.module.question.ui.CorrectNumberDialog;
import lib.core.doctor.module.question.ui.QuestionAdapter;
import lib.core.doctor.module.question.ui.QuestionAdapter.QuestionActionListener;
import lib.core.doctor.module.question.ui.QuestionAdapter.QuestionItem;
import lib.core.doctor.module.question.viewmodel.QuestionViewModel;

import java.util.List;

@Route(path = "/question/activity/question_list")
public class QuestionListActivity extends ActionBarActivity implements QuestionActionListener {
    private QuestionViewModel viewModel;
    private QuestionAdapter adapter;

    private EmptyView emptyView;

    /**
     * Null until the view model first delivers a value successfully; onSetCorrectNumber does
     * nothing while it is null.
     */
    private Integer correctNumber;

    /**
     * Holds the number typed in the dialog, or -1 when the text is empty or not a valid integer.
     */
    private int inputCorrectNumber;

    private final Observer<DMutableLiveData.Data<List<QuestionItem>>> questionListObserver = new Observer<DMutableLiveData.Data<List<QuestionItem>>>() {
        @Override
        public void onChanged(DMutableLiveData.Data<List<QuestionItem>> data) {
            if (data.isSuccess()) {
                emptyView.hide();
                adapter.setData(data.getData());
                // The selection is cleared on every reload, so a highlighted row never points at
                // stale data.
                adapter.setSelectedQuestion(null);
            } else {
                emptyView.showError(data.getErrorMsg(), QuestionListActivity.this::onRetryClick);
            }
        }
    };

    /**
     * Reordering hands the two questions' sort values to the view model. Nothing happens if either
     * row has no question behind it.
     */
    private void updateSort(QuestionItem item1, QuestionItem item2) {
        QuestionListModel.Question question1 = adapter.getQuestion(item1);
        QuestionListModel.Question question2 = adapter.getQuestion(item2);
        if (question1 != null && question2 != null) {
            viewModel.updateSort(question1.sort, question2.sort);
        }
    }

    private void showCorrectNumberDialog(Integer total) {
        // Reset so that a value typed in an earlier dialog cannot be saved by confirming with an
        // empty field.
        inputCorrectNumber = -1;
        final CorrectNumberDialog dialog = (CorrectNumberDialog) new CorrectNumberDialog.Builder(this)
                .setTextChangedListener(this::parseCorrectNumber)
                .setValidator(new DialogHelper.ConfirmListener() {
                    @Override
                    public boolean onConfirm() {
                        // Negative input, including -1 from an empty or unparsable field, returns
                        // true here with a toast and saves nothing. The same happens for a count
                        // above the total. Example: total 4 and input 5 hits the second check.
                        if (inputCorrectNumber < 0) {
                            ToastUtils.show(ResUtils.getString(R.string.set_correct_number_hint));
                            return true;
                        }
                        if (inputCorrectNumber > total) {
                            ToastUtils.show(ResUtils.getString(R.string.correct_number_over_total));
                            return true;
                        }
                        viewModel.saveCorrectNumber(inputCorrectNumber);
                        return super.onConfirm();
                    }
                })
                .setCancelable(false)
                .setPositiveText(ResUtils.getString(R.string.save))
                .setTitle(ResUtils.formatString(R.string.set_correct_number_title, correctNumber))
                .build();
        dialog.show();
    }

    /**
     * Shared by every save-type request. The loading dialog is hidden before the branch, so it
     * closes on failure as well.
     */
    private void onSaveResult(DMutableLiveData.Data<Boolean> data) {
        hideLoadingDialog();
        if (data.isSuccess()) {
            reloadData();
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    private final Observer<DMutableLiveData.Data<Boolean>> saveResultObserver = this::onSaveResult;

    private final Observer<DMutableLiveData.Data<Integer>> correctNumberObserver = new Observer<DMutableLiveData.Data<Integer>>() {
        @Override
        public void onChanged(DMutableLiveData.Data<Integer> data) {
            if (data.isSuccess()) {
                // A failed load keeps the previous value.
                correctNumber = data.getData();
            }
        }
    };

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        reloadData();
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        setTitle(R.string.question_list_title);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new QuestionAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // The view model comes from NewInstanceFactory and is scoped to this activity. The three
        // observers are tied to the activity's lifecycle.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(QuestionViewModel.class);
        viewModel.getQuestionList().observe(this, questionListObserver);
        viewModel.getSaveResult().observe(this, saveResultObserver);
        viewModel.getCorrectNumber().observe(this, correctNumberObserver);

        addRightButton(addButton);
    }

    /**
     * "7" gives 7. An empty field, "abc", or a value too large for int (a NumberFormatException)
     * all give -1. "-3" parses to -3, and the validator rejects it.
     */
    private void parseCorrectNumber(CharSequence s) {
        if (s != null && s.length() > 0) {
            try {
                inputCorrectNumber = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                inputCorrectNumber = -1;
            }
        } else {
            inputCorrectNumber = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the user returns, for example from the add or
        // edit screen.
        reloadData();
    }

    private void reloadData() {
        emptyView.showLoading();
        viewModel.loadQuestions();
    }

    @Override
    public void onMoveUp(QuestionItem data, int position) {
        // The first row has nothing above it.
        if (position < 1) {
            return;
        }
        updateSort(data, adapter.getItem(position - 1));
    }

    @Override
    public void onEdit(QuestionListModel.Question question) {
        QuestionNavigator.openEditQuestion(this, question);
    }

    @Override
    public void onMoveDown(QuestionItem data, int position) {
        // The last row has nothing below it. With 5 items, position 4 is ignored.
        if (position >= adapter.getItemCount() - 1) {
            return;
        }
        updateSort(data, adapter.getItem(position + 1));
    }

    @Override
    public void onDelete(QuestionListModel.Question question) {
        if (question != null) {
            showLoadingDialog();
            viewModel.deleteQuestion(question.id);
        }
    }

    @Override
    public void onSelectQuestion(QuestionListModel.Question question) {
        adapter.setSelectedQuestion(question);
    }

    /**
     * Built as a field initializer, so it is ready by the time onCreate passes it to
     * addRightButton.
     */
    private final ActionButton addButton = new ActionButton(
            ResUtils.getString(R.string.add_question),
            ResUtils.getColor(R.color.color_dark_green),
            false, this::onAddClick
    );

    @SensorsDataInstrumented
    private void onAddClick(View view) {
        QuestionNavigator.openAddQuestion(QuestionListActivity.this);
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public void onSetCorrectNumber() {
        // Without a loaded count the dialog title could not be formatted with it.
        if (correctNumber == null) {
            return;
        }
        // The total is the number of rows that have a question behind them.
        int total = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getQuestion(adapter.getItem(i)) != null) {
                total++;
            }
        }
        showCorrectNumberDialog(total);
    }
}
