/*
 * Serves landing-page data as a flow for a fixed set of placement codes, each location object
 * carrying the numeric code sent to the repository.
 */
package app.stats

import androidx.lifecycle.ViewModel
import com.evrodor.doctor.module.base.service.app.model.LandingPage
import app.ext.requestFlow
import kotlinx.coroutines.flow.Flow

class LandingPageViewModel : ViewModel() {

    sealed class LandingLocation(val code: Int)
    object LandingLocation501 : LandingLocation(501)
    object LandingLocation401 : LandingLocation(401)
    object LandingLocation102 : LandingLocation(102)
    object LandingLocation301 : LandingLocation(301)
    object LandingLocation101 : LandingLocation(101)
    object LandingLocation201 : LandingLocation(201)

    /**
     * requestFlow supplies the lambda argument that is forwarded to getLandingPage together with
     * the location code.
     */
    fun observeLandingPages(location: LandingLocation): Flow<Result<LandingPage>> {
        return requestFlow {
            SystemTimeRepository.getInstance()
                .getLandingPage(location.code, it)
        }
    }
}
