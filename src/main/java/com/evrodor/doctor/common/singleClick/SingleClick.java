package com.evrodor.doctor.common.singleClick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件上面直接加此注解即可
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    // 控制点击间隔
    int value() default 500;

    // 控件id例外情况
    int[] except() default {};

    // 控件名称例外
    String[] exceptIdName() default {};
}
