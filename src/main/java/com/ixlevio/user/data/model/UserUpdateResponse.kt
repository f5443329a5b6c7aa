/*
 * Maps the reply to a user update: the updated profile fields plus a message and a success flag,
 * all nullable and mutable.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserUpdateResponse {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    /**
     * Starts as false, so a reply without a success key reads as false rather than null.
     */
    @SerializedName("success")
    var success: Boolean? = false

    @SerializedName("login_id")
    var loginId: String? = null

    @SerializedName("alert_email")
    var alertEmail: String? = null
}
