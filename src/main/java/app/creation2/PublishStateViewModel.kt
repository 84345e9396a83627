/*
 * Shares the latest publishing Boolean with every collector of one view model, replaying it to
 * late ones.
 */
package app.creation2

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow

class PublishStateViewModel : ViewModel() {
    val publishing = MutableSharedFlow<Boolean>(1)
}
