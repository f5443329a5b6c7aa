/*
 * Gson model for a success field holding string pairs in their received order.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

class Message(

    @SerializedName("success")
    var success: LinkedHashMap<String, String>

)
