package helpers

import app.helpers.ToastUtils
import com.ixlevio.R

/** The generic error toast. */
fun showErrorToast() = ToastUtils.showGenericErrorToast()

/** Told when a screen was opened without a vehicle to show. */
fun showInvalidVehicleToast() = ToastUtils.showToast(R.string.no_vehicle)
