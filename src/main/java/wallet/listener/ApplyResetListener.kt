package wallet.listener

/**
 * What the passbook filter sheet reports to the screen that owns the filters.
 */
interface ApplyResetListener {
    fun onVehicleFilterClick()
    fun onApply()
    fun onReset()
    fun onCancel()
}
