/*
 * Outer Gson reply for a reset made without a session, carrying server URLs beside the reset
 * result under body.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName
import app.user.session.ServerUrls

/**
 * The three URL fields override ServerUrls members as var, so code that holds a ServerUrls can
 * read and set them.
 */
data class UnAuthResetPasswordResponse(
    @SerializedName("cluster")
    override var clusterUrl: String? = null,
    @SerializedName("anycable_url")
    override var webSocketUrl: String? = null,
    @SerializedName("jankari_url")
    override var vahaanWebUrl: String? = null,
    @SerializedName("body")
    val dataBody: ResetPasswordResponse? = null
) : ServerUrls
