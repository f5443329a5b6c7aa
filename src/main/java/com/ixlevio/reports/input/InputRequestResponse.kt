/*
 * Gson fills this from JSON: "data" becomes the row list the controller reads, and "input_type"
 * becomes type.
 */
package com.ixlevio.reports.input

import com.google.gson.annotations.SerializedName
import inputreport.InputRequestResponseData

class InputRequestResponse {
    @SerializedName("data")
    var inputRequestResponseDataList: List<InputRequestResponseData>? = null

    @SerializedName("input_type")
    var type: String? = null
}
