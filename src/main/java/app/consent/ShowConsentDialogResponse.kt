/*
 * Nullable flag that tells whether to show the consent dialog, read by Gson from show_agreement.
 */
package app.consent

import com.google.gson.annotations.SerializedName

data class ShowConsentDialogResponse(@SerializedName("show_agreement")val showDialog:Boolean? = null)
