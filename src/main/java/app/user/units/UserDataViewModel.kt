/*
 * Exposes the user's profile data and timezone as LiveData taken straight from the repository. The
 * app component injects the repository in init, before either fetch can be called.
 */
package app.user.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.user.session.UserRepository
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UserDataResponse
import javax.inject.Inject
import viewmodel.Resource

class UserDataViewModel: ViewModel() {
    @Inject
    lateinit var userHttpApiService: UserRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun getUserData(): LiveData<Resource<UserDataResponse>> = userHttpApiService.fetchUserData()
    fun fetchTimezone(): LiveData<TimezoneModel> = userHttpApiService.fetchTimezone()
}
