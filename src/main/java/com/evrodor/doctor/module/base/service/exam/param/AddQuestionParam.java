/*
 * Request body for creating a question. Its type is SINGLE_CHOICE (10) or MULTIPLE_CHOICE (20),
 * and it also carries a title, a list of options and an answer key string. Option is also the
 * element type that QuestionListModel decodes from JSON.
 */
package com.evrodor.doctor.module.base.service.exam.param;

import java.util.List;

public class AddQuestionParam {

    /**
     * 10单选
     */
    public static final int SINGLE_CHOICE = 10;
    /**
     * 20多选
     */
    public static final int MULTIPLE_CHOICE = 20;

    //    题目类型，10单选，20多选
    public int questionType;
    //    题目
    public String questionTitle;
    //    题目选项及对错
    public List<Option> questionOptions;
    //    题目答案键值
    public String answer;

    /**
     * Pairs an int id and text with a boolean flag. The empty constructor leaves all three at
     * their defaults, and the other constructor sets all three at once.
     */
    public static class Option {
        public int id;
        public String option;
        public boolean type;

        public Option() {
        }

        public Option(int id, String option, boolean type) {
            this.id = id;
            this.option = option;
            this.type = type;
        }
    }
}
