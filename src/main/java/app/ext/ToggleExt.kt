/*
 * Flips the checked state of the Android CheckBox, the com.rey.material CheckBox and its
 * SwitchButton.
 */
package app.ext

import android.widget.CheckBox
import com.rey.material.widget.SwitchButton

fun CheckBox.toggle() {
    this.isChecked = !this.isChecked
}

fun com.rey.material.widget.CheckBox.toggle() {
    this.isChecked = !this.isChecked
}

fun SwitchButton.toggle() {
    this.switchButtonState = !this.switchButtonState
}
