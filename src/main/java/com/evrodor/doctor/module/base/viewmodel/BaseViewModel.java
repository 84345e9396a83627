/*
 * Plain ViewModel subclass whose constructor only defers to the parent.
 */
package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        super();
    }
}
