package devicehealth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VehicleDeviceDetailBinding
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData
import devicehealth.adapters.SectionDetailAdapter

/**
 * The list is a constructor argument, so it is not saved in arguments: recreated by the system,
 * through the no-argument constructor, the sheet has none and closes, and the device health
 * screen shows it again from its view model.
 */
class SectionDetailSheet(private val sectionDetailDataList: List<SectionDetailData>? = null) :
        BaseBottomSheetFragment() {

    companion object

    private var binding: VehicleDeviceDetailBinding? = null

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    /**
     * Zero peek height is passed to the base sheet instead of a partial peek.
     */
    override fun getPeekHeight(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sectionDetailDataList == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = VehicleDeviceDetailBinding.inflate(inflater)
        // Assigns the inflated root to view before initBottomSheet runs.
        view = binding?.root
        initView()
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; every later access goes
        // through safe calls.
        binding = null
    }

    private fun setUpViews() {
        binding?.deviceDetailList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.deviceDetailList?.adapter = SectionDetailAdapter(
                sectionDetailDataList
        )
        binding?.gotItButton?.setOnClickListener {
            dismissSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
}
