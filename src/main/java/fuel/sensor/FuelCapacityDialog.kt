/*
 * Shows one capacity field for each fuel tank that the sensor data lists as needing configuration,
 * and hands the entered capacities to the confirm listener. onCreate inflates the shared binding,
 * and onCreateView fills its container with rows. Each row's text watcher re-checks every row to
 * turn the save text on or off. Saving builds a FuelCapacity for each valid row, keyed by the tank
 * id held in the field's tag, and then cancels the dialog.
 */
package fuel.sensor

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.binding.AddFuelCapacityBinding
import app.binding.ItemFuelCapacityEditTextBinding
import app.helpers.KeyboardUtils
import android.text.method.DigitsKeyListener as NumericKeyListener
import app.ui.tint.setEnabledWithListener
import com.ixlevio.R
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.sensor.model.FuelCapacity
import com.ixlevio.sensor.model.SensorData
import ui.dialog.BaseFilterDialog
import java.util.Locale

/**
 * The vehicle, sensor and listener arrive through the constructor, not through arguments: recreated
 * by the system, through the no-argument constructor, the dialog has none of them and closes.
 */
class FuelCapacityDialog(
	val vehicleId: Long = 0L,
	private val sensorData: SensorData? = null,
	private val openConfirmDialogListener: ((Long, List<FuelCapacity>) -> Unit)? = null
) : BaseFilterDialog() {

	/**
	 * Set in onCreate, and every other method reads it, so reading it before onCreate throws.
	 */
	lateinit var binding: AddFuelCapacityBinding

	override fun getLayoutResId() = 0

	override fun isFullScreen() = false

	override fun isCancellable() = true

	override fun onCreate(savedInstanceState: Bundle?) {
		// Inflated before super.onCreate so the binding exists before any later lifecycle step
		// reads it.
		binding = AddFuelCapacityBinding.inflate(requireActivity().layoutInflater)
		super.onCreate(savedInstanceState)
		if (openConfirmDialogListener == null) dismiss()
	}

	override fun createContentView(): View = binding.root

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setupCancelClick()
		// A configuration missing its display name or tank id gets no row, and a null sensorData
		// or list adds none.
		sensorData?.configurationRequired?.forEach { configuration ->
			val displayName = configuration.displayName ?: return@forEach
			val capacityId = configuration.fuelTankId ?: return@forEach
			binding.addCapacityLl.addView(createCapacityRow(displayName, capacityId))
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	private fun createCapacityRow(displayName: String, capacityId: String): View {
		val fuelEtBinding = ItemFuelCapacityEditTextBinding.inflate(LayoutInflater.from(context))
		fuelEtBinding.tvInputHeading.text = String.format(
			getString(R.string.str_s_str),
			displayName,
			getString(R.string.fuel_tank_capacity_title)
		)
		// The tag carries the tank id, which collectCapacities reads back as the FuelCapacity key.
		fuelEtBinding.etCapacity.tag = capacityId
		// The Locale constructor of DigitsKeyListener exists only from Android O, so older
		// releases use the default one.
		fuelEtBinding.etCapacity.keyListener =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NumericKeyListener(Locale.US) else NumericKeyListener()
		// Runs once per row, so with at least one row the save text starts disabled until every
		// field validates.
		binding.tvSaveChanges.setEnabledWithListener(false, null)
		fuelEtBinding.etCapacity.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

			override fun afterTextChanged(s: Editable?) {
				// Any field's edit re-checks all rows: with tanks A and B, typing 40 into A while
				// B is blank keeps save off, and filling B with 60 then attaches a new
				// SaveClickListener.
				if (allCapacitiesValid()) {
					binding.tvSaveChanges.setEnabledWithListener(true, SaveClickListener())
				} else {
					binding.tvSaveChanges.setEnabledWithListener(false, null)
				}
			}
		})
		return fuelEtBinding.root
	}

	private fun collectCapacities(): List<FuelCapacity> {
		val capacities = mutableListOf<FuelCapacity>()
		for (view in binding.addCapacityLl.children) {
			val editText = view.findViewById<LocoTextInputEditText>(R.id.et_capacity)
			val capacity = editText.text.toString()
			// A blank value, a lone dot, or a value that parses to zero, such as 0 or 0.0, is left
			// out, while 12.5 becomes FuelCapacity(tag, 12.5f).
			val isValid = capacity != "." && capacity.isNotBlank() && capacity.toFloat() != 0f
			if (!isValid) continue
			capacities.add(
				FuelCapacity(
					editText.tag.toString(),
					capacity.toFloat()
				)
			)
		}
		return capacities
	}

	/**
	 * True only when every row with text holds a non-blank value, other than a lone dot, that
	 * parses to a non-zero number; with no rows it returns true.
	 */
	private fun allCapacitiesValid(): Boolean {
		for (view in binding.addCapacityLl.children) {
			// Rows whose field has no text object are skipped
			val capacity = view.findViewById<LocoTextInputEditText>(R.id.et_capacity).text ?: continue
			if (capacity.toString() == "." || capacity.isBlank() || capacity.toString().toFloat() == 0f) return false
		}
		return true
	}

	private fun setupCancelClick() {
		// The cancel text only hides the keyboard and closes the dialog without sending data.
		binding.cancelText.setOnClickListener(::onCancelClicked)
	}

	private fun onCancelClicked(view: View?) {
		KeyboardUtils.hideKeyboard(binding.root, requireContext())
		requireDialog().cancel()
	}

	/**
	 * Attached only while allCapacitiesValid holds, and it collects the capacities before the
	 * dialog is cancelled.
	 */
	private inner class SaveClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			KeyboardUtils.hideKeyboard(binding.root, requireContext())
			openConfirmDialogListener?.invoke(vehicleId, collectCapacities())
			requireDialog().cancel()
		}
	}

	companion object {
	}
}
