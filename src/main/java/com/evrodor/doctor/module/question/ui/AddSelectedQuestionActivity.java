/*
 * Edits a quiz question with up to five options and saves it by posting the built QuestionData on
 * EventBus, then closing the screen. OptionGroupView reports option changes through optionCallback
 * into answerFlags. refreshAnswerViews reads those flags to show the correct-answer labels, and
 * submitQuestion reads them to pick the ids of the correct options. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. A return button closes it without posting
 * anything.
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
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/question/activity/add_or_edit_selected_question")
public class AddSelectedQuestionActivity extends ActionBarActivity {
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
     * Holds one flag per option, in option order, true where that option is correct. It changes
     * only through optionCallback, so its positions index both OptionGroupView.LABELS and
     * optionGroup.getOptions().
     */
    public List<Boolean> answerFlags = new ArrayList<>();
    public CreationViewModel viewModel;
    /**
     * Null for a new question, otherwise the id of the passed question. saveQuestion uses it to
     * choose between an added event and an updated event.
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
            // remove(int) removes by position, not by Boolean value, so the flags stay aligned
            // with the remaining rows.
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
        setContentView(R.layout.activity_add_selected_question);
        setTitle(R.string.add_question_title);
        // Registered for the activity's whole life; onDestroy unregisters it before the base
        // teardown.
        EventBus.getDefault().register(this);
        questionTitleTv = findViewById(R.id.question_title_tv);
        titleInput = findViewById(R.id.question_title);
        answerLayout = findViewById(R.id.answer_layout);
        answerText = findViewById(R.id.answer_tv);
        optionGroup = findViewById(R.id.option);
        optionGroup.setOptionCallback(optionCallback);
        tipsText = findViewById(R.id.tips_tv);
        addButton = findViewById(R.id.add_btn);
        viewModel = new ViewModelProvider(this).get(CreationViewModel.class);
        initData();
        bindListeners();
    }

    public void initData() {
        // A zero-based position shown one-based: id 0 displays "1". The default of -1 shows no
        // number.
        int id = getIntent().getIntExtra("id", -1);
        String number = "";
        if (id != -1) {
            number = (id + 1) + "";
        }
        questionTitleTv.setText(getString(com.evrodor.doctor.R.string.question_title, number));
        // A passed question switches the screen to edit mode and preloads its id, title and
        // options with their correct flags.
        QuestionData questionData = getIntent().getParcelableExtra("data");
        if (questionData != null) {
            questionId = questionData.getId();
            titleInput.setText(questionData.getQuestionTitle());
            List<QuestionData.Option> options = questionData.getQuestionOptions();
            for (QuestionData.Option option : options) {
                addOption(option.getTitle(), option.isAnswer());
            }
        }
        // Brings the answer row, the tips and the add button in line with the flags, even when
        // nothing was loaded.
        refreshAnswerViews();
    }

    public final void addOption(String title, boolean isCorrect) {
        optionGroup.addOption(title, isCorrect);
    }

    public final void bindListeners() {
        addButton.setOnClickListener(this::onAddOptionClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        // Return closes the screen without saving or posting an event.
        findViewById(R.id.tv_return).setOnClickListener(this::onReturnClick);
    }

    public final void refreshAnswerViews() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> selectedIndexes = getSelectedIndexes();
        for (Integer index : selectedIndexes) {
            stringBuilder.append(OptionGroupView.LABELS[index]).append("、");
        }
        String labels = stringBuilder.toString();
        if (labels.isEmpty()) {
            answerLayout.setVisibility(View.GONE);
        } else {
            // The 、 separator is one character, so cutting the last character removes only the
            // trailing one. For example, indexes 1 and 3 give LABELS[1]、LABELS[3].
            String answer = labels.substring(0, labels.length() - 1);
            answerLayout.setVisibility(View.VISIBLE);
            answerText.setText(answer);
        }
        // Five or more options hide the add button. The tips show as soon as any option exists.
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

    @TrackClick
    private void onReturnClick(View view) {
        ClickTracker.trackViewOnClick(view);
        finish();
    }

    /**
     * Validation stops at the first problem with a toast: an empty title, then a blank option,
     * then no option marked correct.
     */
    public final void submitQuestion() {
        String title = titleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast(ResUtils.getString(com.evrodor.doctor.R.string.please_input_title_tip));
            return;
        }
        if (!optionGroup.isAllFilled()) {
            ToastUtils.showShortToast(ResUtils.getString(com.evrodor.doctor.R.string.please_input_option_tip));
            return;
        }
        List<Integer> selectedIndexes = getSelectedIndexes();
        if (selectedIndexes.isEmpty()) {
            ToastUtils.showShortToast(ResUtils.getString(com.evrodor.doctor.R.string.please_select_correct_answer_tip));
            return;
        }
        List<QuestionData.Option> options = optionGroup.getOptions();
        // The answer lists the ids of the correct options, comma-joined. With ids 7 and 9 at
        // indexes 0 and 1, both correct, it is "7,9". Because the empty check passed, the reduce
        // always has a value.
        String answer = selectedIndexes.stream()
                .map(index -> optionIdString(options, index))
                .reduce(AddSelectedQuestionActivity::joinWithComma)
                .orElse("");
        // More than one correct option scores 20, a single one scores 10.
        int score = selectedIndexes.size() > 1 ? 20 : 10;
        QuestionData questionData = new QuestionData(questionId, title, score, answer, options);
        // The save completes here in one step, so there is no loading indicator and no error path.
        saveQuestion(questionData);
    }

    public static String optionIdString(List<QuestionData.Option> options, Integer index) {
        return options.get(index).getId() + "";
    }


    public static String joinWithComma(String s1, String s2) {
        return s1 + "," + s2;
    }

    //保存数据
    public void saveQuestion(QuestionData questionData) {
        // The success toast appears before the event is built, because nothing on this path can
        // fail.
        ToastUtils.showShortToast("保存成功");

        EditQuestionPayload questionSave;
        // A null questionId means a new question, whose id becomes the current time in
        // milliseconds written into questionData before it is posted as added. An edited question
        // keeps its id and is posted as updated.
        if (questionId == null) {
            // new questions get a local id
            questionData.setId(System.currentTimeMillis());
            questionSave = new QuestionsAddedEvent(questionData);
        } else {
            questionSave = new QuestionUpdatedEvent(questionId, questionData);
        }
        EventBus.getDefault().post(new EditQuestionEvent(questionSave));
        finish();
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that EventBus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
