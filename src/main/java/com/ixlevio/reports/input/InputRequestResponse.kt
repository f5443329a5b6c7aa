package com.ixlevio.reports.input

import ea.c_2
import inputreport.InputRequestResponseData

class InputRequestResponse {
    /**
     * Maps the JSON data array; null when the key is absent, which the controller skips silently.
     */
    @c_2("data")
    var inputRequestResponseDataList: List<InputRequestResponseData>? = null

    @c_2("input_type")
    var type: String? = null
}
