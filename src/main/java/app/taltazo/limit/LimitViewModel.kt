/*
 * Holds the amount and name for a new limit and, once tagId is set to a digit string, asks
 * LimitRepository to create the limit.
 */
package app.taltazo.limit

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import app.di2.AppComponent
import javax.inject.Inject

class LimitViewModel(amount: Float? = null, limitName: String? = null) : ViewModel() {

    @Inject
    lateinit var limitingTaltazoApiService: LimitRepository

    @SerializedName("amount")
    var amount: Float? = amount

    @SerializedName("limit_name")
    var limitName: String? = limitName

    /**
     * Starts empty, so submitCreateLimit does nothing until a caller sets it.
     */
    var tagId: String? = ""

    init {
        // Must run before submitCreateLimit, since the lateinit repository is only filled here.
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun submitCreateLimit() {
        toString()
        // A null or empty tagId, or one with any non-digit character, sends no request and posts no
        // event.
        tagId?.let { tagId ->
            if (tagId.isNotEmpty() && TextUtils.isDigitsOnly((tagId)))
                limitingTaltazoApiService.createLimit(tagId, CreateLimitModel(amount, limitName))
        }
    }

    override fun toString() = "limitName : $limitName , limitAmount : $amount"
}
