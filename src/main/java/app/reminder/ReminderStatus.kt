/*
 * Sealed status with exactly two members, each carrying a code and a label. all returns both in a
 * new list on every read, and opposite maps each status to the other.
 */
package app.reminder

import java.io.Serializable

sealed class ReminderStatus(val code: Int, val label: String) : Serializable {
    companion object {
        val all: ArrayList<ReminderStatus>
            get() {
                return ArrayList<ReminderStatus>(2).apply {
                    // Order matters here: add(index, …) needs index ≤ size, so code 0 must be
                    // added before code 1. This leaves each list index equal to its code.
                    add(NormalStatus.code, NormalStatus)
                    add(QuestionableStatus.code, QuestionableStatus)
                }
            }
    }
    val opposite: ReminderStatus
        get() {
            return when(this) {
                is NormalStatus -> QuestionableStatus
                is QuestionableStatus -> NormalStatus
            }
        }
}
