package braverix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FuelSensorOfflineSheetBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.deeplink.ActivityNavigator
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelSensorOfflineBottomSheetData
import sensor.FuelSensorOfflineAdapter

/**
 * A bottom sheet that displays information and actions for when a fuel sensor is offline.
 */
class FuelSensorOfflineBottomSheet : BaseBottomSheetFragment() {

    private var binding: FuelSensorOfflineSheetBinding? = null

    /**
     * Sets up the RecyclerView with fuel sensor offline info data.
     */
    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            // The non-null assertion only holds because apply runs after the safe-call on binding
            // succeeded on the same thread.
            layoutManager = LinearLayoutManager(binding!!.root.context)
            val adapter = FuelSensorOfflineAdapter()
            // The adapter receives its rows here, before being attached, so the first layout
            // already has data.
            val dataList = FuelSensorOfflineBottomSheetData.getFuelSensorOfflineInfoDataList()
            adapter.setData(dataList)
            setAdapter(adapter)
        }
    }

    /**
     * Sets up the click listener for the button in the banner.
     */
    private fun setupBannerButton() {
        binding?.offlineBanner?.setBannerButtonClickListener {
            val context = requireContext()
            val fragmentName = "source_vehicle_detail_screen"
            // Without a "vehicle_id" argument this reads null, and the helpdesk is opened with a
            // null vehicle id.
            val vehicleId = arguments?.getLong("vehicle_id")
            // The click runs while the view exists, so requireContext is attached;
            // "source_vehicle_detail_screen" tags where the helpdesk was opened from.
            ActivityNavigator.openHelpdesk(null, context, fragmentName, vehicleId)
        }
    }

    // Provides the style for the bottom sheet dialog.
    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    /**
     * Returns 0 as the sheet height handed to the base sheet.
     */
    override fun getPeekHeight(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FuelSensorOfflineSheetBinding.inflate(inflater, container, false)
        // The root must be set on the base before initView, which works on that view, and
        // getView then returns it.
        setView(binding?.root)
        initView()
        return getView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held past the view's lifetime; callers
        // use safe calls for this reason.
        binding = null
    }

    /**
     * The listeners and list are set up here because the binding only exists from onCreateView
     * onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannerButton()
        setupRecyclerView()
    }

    companion object {
        /**
         * Creates a new instance of FuelSensorOfflineBottomSheet with a vehicle ID.
         *
         * @param vehicleId The ID of the vehicle with the offline sensor.
         * @return A new instance of FuelSensorOfflineBottomSheet.
         */
        fun newInstance(vehicleId: Long): FuelSensorOfflineBottomSheet {
            val fragment = FuelSensorOfflineBottomSheet()
            fragment.arguments = Bundle().apply {
                // Stored in arguments so the id survives fragment recreation, unlike a constructor
                // parameter.
                putLong("vehicle_id", vehicleId)
            }
            return fragment
        }
    }
}
