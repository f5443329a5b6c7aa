/*
 * Wraps UserServiceData under the data key with a success flag; both default to null.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UserServiceInfo(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: UserServiceData? = null,
)
