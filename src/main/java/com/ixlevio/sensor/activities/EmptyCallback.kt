/*
 * DialogActions implementation whose positive and negative clicks do nothing.
 */
package com.ixlevio.sensor.activities

import app.dialog.DialogActions

class EmptyCallback internal constructor() : DialogActions {
    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }

}
