package com.ixlevio.taltazo.model

import f.h.e.s.SerializedName
import java.util.LinkedHashMap

/**
 * Holds the "success" object as ordered key-value strings, keeping the order received.
 */
class Message(

    @SerializedName("success")
    var success: LinkedHashMap<String, String>

)
