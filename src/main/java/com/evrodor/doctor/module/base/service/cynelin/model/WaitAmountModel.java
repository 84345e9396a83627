/*
 * Serializable model holding a score, an integer status and a list of named integer amounts, plus
 * three TYPE_ integer constants.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

import java.io.Serializable;
import java.util.List;

public class WaitAmountModel implements Serializable {
    public static final int TYPE_ALL_NONE = 4;
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ONLY_WAIT = 3;


    public int score;
    public int status;

    public List<Amount> amountList;

    public static class Amount {
        public String amountName;
        public int amount;
    }
}
