/*
 * Gson model of string filter pairs plus an optional show_custom flag.
 */
package com.ixlevio.common.model

import com.google.gson.internal.LinkedTreeMap

data class TimeframeModel(val filters: LinkedTreeMap<String, String>?, val show_custom: Boolean?)
