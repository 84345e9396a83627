/*
 * Request body for a statistics export with a type, begin and end times as strings, and a course
 * id that may be null.
 */
package com.evrodor.doctor.module.base.service.statistics.param;

import androidx.annotation.Nullable;
public class ExportParam {
    public int type;
    public String timeBegin;
    public String timeEnd;
    @Nullable
    public Long courseId;

    public ExportParam(@Nullable Long courseId, int type, String timeBegin, String timeEnd) {
        this.type = type;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.courseId = courseId;
    }

    /**
     * Leaves courseId null.
     */
    public ExportParam(int type, String timeBegin, String timeEnd){
        this(null,type,timeBegin,timeEnd);
    }
}
