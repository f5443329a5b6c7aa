/*
 * Holds one activity result: request code, result code and replaceable data Intent.
 */
package com.ixlevio.common.base

import android.content.Intent

data class ActivityResultModel(val requestCode: Int, val resultCode: Int, var data: Intent?)
