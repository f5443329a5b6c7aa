/*
 * Holds a pending timezone choice, tracks whether it differs from the one saved in SharedPrefs,
 * and sends it through UserRepository. setTimezone must be called before updateTimezone, or no
 * request is made.
 */
package user.timezone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.prefs.SharedPrefs
import app.user.session.UserRepository
import com.ixlevio.taltazo.model.SuccessMessageResponse
import javax.inject.Inject

class TimezoneViewModel : ViewModel() {
    @Inject
    lateinit var userHttpApiService: UserRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }
    private var timezone:String? = null
    private val timezoneChanged = MutableLiveData(false)
    /**
     * Returns null without calling the repository when no timezone has been set.
     */
    fun updateTimezone(): LiveData<SuccessMessageResponse>? {
        return userHttpApiService.updateTimezone(timezone ?: return null)
    }

    fun getTimezoneChanged() = timezoneChanged
    fun getSavedTimezone(): String {
        return SharedPrefs.getInstance().getString("USER_TIMEZONE", "")
    }

    fun getTimezone() = timezone
    fun setTimezone(timezone: String) {
        // Compares with the saved preference, not the previous choice, so re-selecting the saved
        // zone sets the flag back to false.
        this.timezoneChanged.value = getSavedTimezone() != timezone

        this.timezone = timezone
    }
}
