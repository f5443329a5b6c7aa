/*
 * Request body whose name property Gson writes under the JSON key title.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

data class AddServiceTaskRequest(@SerializedName("title") val name: String? = null)
