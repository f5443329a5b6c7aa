/*
 * Gson maps the login reply's cluster, anycable_url and jankari_url keys onto the ServerUrls
 * properties, and its body onto dataBody.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import app.user.session.ServerUrls

data class LoginResponseData(
    @SerializedName("cluster") override var clusterUrl: String? = null,
    @SerializedName("anycable_url") override var webSocketUrl: String? = null,
    @SerializedName("jankari_url") override var vahaanWebUrl: String? = null,
    @SerializedName("body") var dataBody: LoginData,
) : ServerUrls
