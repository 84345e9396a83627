/*
 * A Course with a chosen flag and a chosen count read from JSON; setChooseed keeps the two in
 * step.
 */
package com.evrodor.doctor.module.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * 课程，知识库对象
 *
 */
public class LibraryCourse extends Course {
    /**
     * 是否已选用
     */
    @SerializedName("chooseed")
    public boolean chooseed;

    /**
     * 选用数量
     */
    @SerializedName("chooseedNum")
    public int chooseedNum;

    /**
     * Only a real change moves the count: false to true adds 1, and true to false subtracts 1
     * unless the count is already 0.
     */
    public void setChooseed(boolean chooseed) {
        if (this.chooseed != chooseed) {
            if (this.chooseed) {
                if (chooseedNum >= 1) {
                    chooseedNum -= 1;
                }
            } else {
                chooseedNum += 1;
            }
            this.chooseed = chooseed;
        }
    }
}
