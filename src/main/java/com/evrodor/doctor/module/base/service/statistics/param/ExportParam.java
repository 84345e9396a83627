package com.evrodor.doctor.module.base.service.statistics.param;

import j.q0_2;

public class ExportParam {
    public int type;
    public String timeBegin;
    public String timeEnd;
    @q0_2
    public Long courseId;

    public ExportParam(@q0_2 Long courseId, int type, String timeBegin, String timeEnd) {
        this.type = type;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.courseId = courseId;
    }

    public ExportParam(int type, String timeBegin, String timeEnd){
        this(null,type,timeBegin,timeEnd);
    }
}
