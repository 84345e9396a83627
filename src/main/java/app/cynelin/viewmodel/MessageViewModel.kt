/*
 * Wraps the repository's notice-tip call for the given fromType in a flow of String results
 * through toFlow.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel

import app.ext.toFlow
import app.obmetix.CynelinRepository

import kotlinx.coroutines.flow.Flow

class MessageViewModel : ViewModel() {
    fun fetchMessage(fromType: Int): Flow<Result<String>> = toFlow<String> { callback ->
        CynelinRepository.instance().fetchNoticeTip(fromType, callback)
    }
}
