/*
 * Reuses the add-question screen for editing. It reads the question passed under the "data" intent
 * extra and pre-fills its title and options. On submit it calls updateQuestion with that
 * question's id instead of creating a new question.
 */
package com.evrodor.doctor.module.question.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.exam.model.QuestionListModel;
import com.evrodor.doctor.module.base.service.exam.param.AddQuestionParam;

import java.util.List;

@Route(path = "/question/activity/edit_question")
public class EditQuestionActivity extends AddQuestionActivity {

    private QuestionListModel.Question originalQuestion;

    @Override
    public void submitQuestion(String questionTitle, List<AddQuestionParam.Option> optionList) {
        showLoadingDialog();
        // When no question came in through the intent, -1 is sent as the id.
        viewModel.updateQuestion(originalQuestion != null ? originalQuestion.id : -1L, questionTitle, optionList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_question_title);
    }

    @Override
    public void loadQuestionData() {
        // The parent's load runs first, then the fields are filled from the extra. addOption is
        // called once per stored option, in stored order.
        super.loadQuestionData();
        originalQuestion = (QuestionListModel.Question) getIntent().getSerializableExtra("data");
        if (originalQuestion != null) {
            setQuestionTitle(originalQuestion.questionTitle);
            for (AddQuestionParam.Option option : originalQuestion.getOption()) {
                addOption(option.option, option.type);
            }
        }
    }
}
