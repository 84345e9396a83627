/*
 * Lets the user write a quiz question with up to five options and mark which ones are correct,
 * then saves it through CreationViewModel and announces the result on EventBus. OptionGroupView
 * owns the option rows, and its callback copies each row's correct flag into answerFlags.
 * refreshAnswerViews and getSelectedIndexes read those flags to show the answer labels and to pick
 * the correct options. onCreate binds the views and sets the callback before initData fills the
 * fields from the intent. Saving runs through submitQuestion, which validates the input and calls
 * the view model, then onSaveResult, which posts an add or update event and closes the screen.
 */
package com.evrodor.doctor.module.question.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import event.EditQuestionEvent;
import event.EditQuestionPayload;
import event.QuestionUpdatedEvent;
import event.QuestionsAddedEvent;

import app.creation2.CreationViewModel;
import app.util3.ToastUtils;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.QuestionData;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加问卷问题
 */
@Route(path = "/question/activity/add_or_edit_question")
public class AddQuestionActivity extends ActionBarActivity {
    //最多选项个数
    public final int maxOptionCount = 5;
    public TextView questionTitleTv;
    public EditText titleInput;
    //答案布局
    public ViewGroup answerLayout;
    //答案展示
    public TextView answerText;
    public OptionGroupView optionGroup;
    public TextView tipsText;
    public ViewGroup addButton;
    /**
     * Holds one entry per option, in option order, true where that option is marked correct. Only
     * optionCallback changes it, so its indexes are the ones used into OptionGroupView.LABELS and
     * into optionGroup.getOptions() on save.
     */
    public List<Boolean> answerFlags = new ArrayList<>();
    public CreationViewModel viewModel;
    /**
     * Stays null while creating a new question. initData copies the id from the passed
     * QuestionData, and onSaveResult uses it to choose an update event over an add event.
     */
    public Long questionId = null;
    public final OptionGroupView.OptionCallback optionCallback = new OptionGroupView.OptionCallback() {

        @Override
        public void onOptionAdded(boolean isCorrect) {
            answerFlags.add(isCorrect);
            refreshAnswerViews();
        }

        @Override
        public void onOptionDeleted(int index) {
            // The int argument selects List.remove(int), so the flag at that position is dropped
            // and later flags shift down to match the remaining rows.
            answerFlags.remove(index);
            refreshAnswerViews();
        }

        @Override
        public void onCorrectChanged(int index, boolean isCorrect) {
            answerFlags.set(index, isCorrect);
            refreshAnswerViews();
        }

        @Override
        public void onSlideStateChanged(boolean allClosed) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        setTitle(R.string.add_question_title);
        questionTitleTv = findViewById(R.id.question_title_tv);
        titleInput = findViewById(R.id.question_title);
        answerLayout = findViewById(R.id.answer_layout);
        answerText = findViewById(R.id.answer_tv);
        optionGroup = findViewById(R.id.option);
        // Set before initData so that any option change the group reports while the passed options
        // load reaches answerFlags.
        optionGroup.setOptionCallback(optionCallback);
        tipsText = findViewById(R.id.tips_tv);
        addButton = findViewById(R.id.add_btn);
        viewModel = new ViewModelProvider(this).get(CreationViewModel.class);
        initData();
        bindListeners();
    }

    public void initData() {
        // The "id" extra is a zero-based position shown one-based, so id 2 displays "3". The
        // default of -1 leaves the number blank in the question_title format.
        int id = getIntent().getIntExtra("id", -1);
        String number = "";
        if (id != -1) {
            number = (id + 1) + "";
        }
        questionTitleTv.setText(getString(R.string.question_title, number));
        // A "data" extra means an existing question is being edited, and its id, title and options
        // are loaded. Without it the screen starts empty for a new question.
        QuestionData questionData = getIntent().getParcelableExtra("data");
        if (questionData != null) {
            questionId = questionData.getId();
            titleInput.setText(questionData.getQuestionTitle());
            List<QuestionData.Option> options = questionData.getQuestionOptions();
            for (QuestionData.Option option : options) {
                addOption(option.getTitle(), option.isAnswer());
            }
        }
        // Runs even when no data was passed, so the answer row, the tips and the add button start
        // in the state that matches the current flags.
        refreshAnswerViews();
    }

    public final void addOption(String title, boolean isCorrect) {
        optionGroup.addOption(title, isCorrect);
    }

    public final void bindListeners() {
        addButton.setOnClickListener(this::onAddOptionClick);
        findViewById(R.id.save_btn).setOnClickListener(this::onSaveClick);
        // Results of viewModel.saveQuestion arrive here, observed for as long as this activity's
        // lifecycle allows.
        viewModel.getSavedQuestion().observe(this, this::onSaveResult);
    }

    public final void refreshAnswerViews() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> selectedIndexes = getSelectedIndexes();
        for (Integer index : selectedIndexes) {
            // Each correct index picks its label, and each label is followed by a 、 separator.
            stringBuilder.append(OptionGroupView.LABELS[index]).append("、");
        }
        String labels = stringBuilder.toString();
        if (labels.isEmpty()) {
            answerLayout.setVisibility(View.GONE);
        } else {
            // Drops the one-character trailing separator. For example, flags [true, false, true]
            // give LABELS[0] and LABELS[2] joined by a single 、.
            String answer = labels.substring(0, labels.length() - 1);
            answerLayout.setVisibility(View.VISIBLE);
            answerText.setText(answer);
        }
        // The add button hides once there are five flags, so no further option can be added from
        // this screen.
        addButton.setVisibility(answerFlags.size() >= maxOptionCount ? View.GONE : View.VISIBLE);
        tipsText.setVisibility(answerFlags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final List<Integer> getSelectedIndexes() {
        List<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0, size = answerFlags.size(); i < size; i++) {
            boolean isCorrect = answerFlags.get(i);
            if (isCorrect) {
                selectedIndexes.add(i);
            }
        }
        return selectedIndexes;
    }

    @TrackClick
    private void onAddOptionClick(View view) {
        ClickTracker.trackViewOnClick(view);
        addOption("", false);
    }

    @TrackClick
    private void onSaveClick(View view) {
        ClickTracker.trackViewOnClick(view);
        submitQuestion();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: an empty title, then an
     * unfilled option, then no correct option.
     */
    public final void submitQuestion() {
        String title = titleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.please_input_title_tip));
            return;
        }
        if (!optionGroup.isAllFilled()) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.please_input_option_tip));
            return;
        }
        List<Integer> selectedIndexes = getSelectedIndexes();
        if (selectedIndexes.isEmpty()) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.please_select_correct_answer_tip));
            return;
        }
        List<QuestionData.Option> options = optionGroup.getOptions();
        // Joins the ids of the correct options, not their labels. With option ids 11, 12 and 13
        // and selected indexes 0 and 2, the answer is "11,13". reduce has no identity value, but
        // the empty check above means orElse is never reached.
        String answer = selectedIndexes.stream()
                .map(index -> optionIdString(options, index))
                .reduce(AddQuestionActivity::joinWithComma)
                .orElse("");
        // A question with more than one correct option is worth 20, otherwise 10.
        int score = selectedIndexes.size() > 1 ? 20 : 10;
        QuestionData questionData = new QuestionData(questionId, title, score, answer, options);
        // The loading indicator stays up until the save result reaches onSaveResult.
        showLoading();
        viewModel.saveQuestion(questionData);
    }

    /**
     * Used by submitQuestion's stream to turn a selected index into that option's id as text.
     */
    public static String optionIdString(List<QuestionData.Option> options, Integer index) {
        return options.get(index).getId() + "";
    }


    /**
     * Reducer for the answer string; three ids a, b and c fold into "a,b,c".
     */
    public static String joinWithComma(String s1, String s2) {
        return s1 + "," + s2;
    }

    private void onSaveResult(DMutableLiveData.Data<QuestionData> dBeans) {
        // The base initData hides the loading shown for the save; this class's initData would
        // add the passed options again.
        super.initData();
        // On failure the screen stays open with the error toast, so the user can correct the input
        // and save again.
        if (dBeans.isSuccessDataNotNull()) {
            ToastUtils.showShortToast("保存成功");
            QuestionData questionData = dBeans.getData();
            // A new question is announced as added, and an edited one is announced as updated
            // under its original id.
            EditQuestionPayload questionSave =
                    questionId == null ?
                            new QuestionsAddedEvent(questionData) :
                            new QuestionUpdatedEvent(questionId, questionData);
            EventBus.getDefault().post(new EditQuestionEvent(questionSave));
            finish();
        } else {
            ToastUtils.showShortToast(dBeans.getErrorMsg());
        }
    }
}
