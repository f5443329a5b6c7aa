/*
 * Shows an address in a dialog and, on confirm, opens map navigation to a stored coordinate.
 * newInstance packs latitude, longitude and address into the arguments. onCreate inflates the
 * binding before calling super, and onCreateView then reads the arguments, injects the navigator
 * and wires the button before the base class builds the view.
 */
package app.mapcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import app.binding.DialogCheckOnMapsBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import javax.inject.Inject
import ui.dialog.BaseFilterDialog

class CheckOnMapsDialog : BaseFilterDialog() {

    /**
     * Null until the arguments are read; confirm does nothing while either coordinate is null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    lateinit var binding: DialogCheckOnMapsBinding
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private fun bindClickListener() {
        binding.btCheckMap.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        latitude?.let { latitude ->
            longitude?.let { longitude ->
                navigateToLocation(LatLng(latitude, longitude))
                dismiss()
            }
        }
    }

    private fun injectDependencies() {
        AppComponent.getInstance().getAppComponent().injectCheckOnMapsDialog(this)
    }

    private fun setupFromArguments() {
        bindClickListener()
        // Injection runs here, before any confirm click can reach activityNavigator.
        injectDependencies()
        // getDouble returns 0.0 for a missing key, so a dialog built without newInstance points at
        // 0,0.
        latitude = requireArguments().getDouble("latitude")
        longitude = requireArguments().getDouble("longitude")
        setAddressText(requireArguments().getString("address"))
    }

    private fun navigateToLocation(latLng: LatLng) {
        // Passes the address text currently shown in the dialog as the destination label.
        activityNavigator.openMapsNavigation(
            latLng,
            requireActivity(),
            binding.detailedAddress.text?.toString()
        )
    }

    private fun setAddressText(address: String?) {
        binding.detailedAddress.text = address
    }

    override fun getLayoutResId(): Int = R.layout.dialog_check_on_maps

    override fun createContentView(): View = binding.root

    override fun isCancellable(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate because binding is lateinit and createContentView returns
        // its root.
        binding = DialogCheckOnMapsBinding.inflate(
            requireActivity().layoutInflater
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupFromArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object CheckOnMapsDialogFactory {
        fun newInstance(latLng: LatLng, address: String?) = CheckOnMapsDialog().apply {
            arguments = Bundle().apply {
                putDouble("latitude", latLng.latitude)
                putDouble("longitude", latLng.longitude)
                putString("address", address)
            }
        }
    }

}
