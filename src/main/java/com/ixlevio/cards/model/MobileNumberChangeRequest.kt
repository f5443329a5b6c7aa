/*
 * Request body for a new mobile number; the view is @Transient, so Gson leaves it out and only
 * "new_number" is sent.
 */
package com.ixlevio.cards.model

import android.view.View
import com.google.gson.annotations.SerializedName

class MobileNumberChangeRequest(@SerializedName("new_number")
                                var newNumber: String,
                                @Transient
                                var currentSelectedView : View?)
