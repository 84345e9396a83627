/*
 * Wraps any data with a rotate state that starts as rotating.
 */
package com.evrodor.doctor.module.base.model;

public class PeasItem<T> {

    public enum RotateState {
        normal,
        rotating
    }

    public RotateState rotateState = RotateState.rotating;

    public T data;
}
