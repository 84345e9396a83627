/*
 * Exposes two CynelinRepository callback requests as flows through the app's toFlow helper:
 * fetching ignored-reminder documents and submitting a child-vaccine ignore.
 */
package app.cynelin.reminder

import androidx.lifecycle.ViewModel

import app.ext.toFlow as requestAsFlow

import app.obmetix.CynelinRepository

import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.service.cynelin.param.IgnoreChildVaccineParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersIgnoreParams

import kotlinx.coroutines.flow.Flow

internal class ReminderIgnoreViewModel : ViewModel() {
    fun loadReminders(remindersIgnoreParams: RemindersIgnoreParams): Flow<Result<List<ToBeNotifiedResult.Document>?>?> {
        // The helper's lambda argument is passed to the repository call as its callback, and
        // results, which may be null, come back through the returned flow.
        return requestAsFlow {
            CynelinRepository.instance().fetchIgnoredDocuments(remindersIgnoreParams, it)
        }
    }

    fun ignoreChildVaccine(params: IgnoreChildVaccineParams): Flow<Result<Void?>?> {
        return requestAsFlow {
            CynelinRepository.instance().ignoreChildVaccine(params, it)
        }
    }
}
