/*
 * Holds a correct-answer count and a list of questions. Each Question keeps its options as a JSON
 * string, which getOption decodes on demand into AddQuestionParam.Option objects.
 */
package com.evrodor.doctor.module.base.service.exam.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrodor.doctor.module.base.service.exam.param.AddQuestionParam;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class QuestionListModel {
    public int measureRightNum;
    public List<Question> measureQuestionList;

    public static class Question implements Serializable {
        public long id;
        public int index;
        public int sort;
        public int questionType;
        public String questionTitle;
        public String answer;
        public String questionOptionsString;

        /**
         * Builds a new Gson and a TypeToken on every call, because a plain class literal cannot
         * carry the list's element type. The result is not cached, and a null options string
         * yields null.
         */
        public List<AddQuestionParam.Option> getOption() {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AddQuestionParam.Option>>() {
            }.getType();
            return gson.fromJson(questionOptionsString, type);
        }
    }
}
