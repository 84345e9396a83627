/*
 * Holds a title, intro and link paths, question and solved-question counts, and avatar URLs of
 * users who praised the item.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class ObmetixChatItem {

    public String title;

    public String introducePath;

    public int questionNumber;

    public int solveQuestionNumber;

    public List<String> praiseUserHeadUrlList;

    public String linkPath;
}
