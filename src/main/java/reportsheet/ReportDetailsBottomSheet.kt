/*
 * A bottom sheet that shows a report's title and description, loads its label list, and hands the
 * report back through a caller-set listener when generate is tapped. setReportData must be called
 * before the view is created, because onViewCreated reads reportData to fill the texts and request
 * details. When shown, the sheet is sized to 90 percent of the screen with a 60 percent peek. The
 * generate button's top margin starts at peek minus header height, and onSlide moves it while
 * dragging. Details arrive through both a LiveData observer and a collected flow, and each can
 * fill the list.
 */
package reportsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogReportDetailsBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.generatedreports.adapter.TitleAdapter
import app.helpers.ErrorLogger
import app.network.result.Outcome
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlevio.R
import com.ixlevio.newReports.model.ReportData
import reports.viewmodel.ReportListViewModel
import app.ui.tint.hide
import app.helpers.DimensionUtils

class ReportDetailsBottomSheet : BaseBottomSheetFragment() {

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme
    override fun getLayoutId(): Int = 0

    private var binding: DialogReportDetailsBinding? = null

    private var reportData: ReportData? = null

    /**
     * The generate button's own params object, captured in setupBottomSheet, then mutated by
     * applyPeekHeight and onSlide.
     */
    private var sheetLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Receives reportData on a generate tap; if never set, the tap only dismisses.
     */
    private var generateReportClickListener: ((ReportData?) -> Unit)? = null
    /**
     * Peek height minus headerHeight, the button's top margin while the sheet is collapsed.
     */
    private var topOffset: Int = 0
    private var headerHeight: Int = 0
    /**
     * Sheet height at 90 percent of the screen, the far end of the onSlide interpolation.
     */
    private var expandedHeight: Int = 0

    /**
     * This runs from the show listener, after layout, so generateBtn already has a measured
     * height for applyPeekHeight.
     */
    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        // Without the standard sheet container nothing is sized or measured.
        val bottomSheet =
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        sheetLayoutParams = binding?.generateBtn?.layoutParams as ConstraintLayout.LayoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Starts collapsed, so the sheet first appears at the peek height set below.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val layoutParams = bottomSheet.layoutParams
        // expandedHeight is captured from this height, 90 percent of the screen, and onSlide
        // interpolates the button margin up to it.
        layoutParams.height = DimensionUtils.percentOfScreenHeight(90)
        expandedHeight = layoutParams.height

        val peekHeight = DimensionUtils.percentOfScreenHeight(60)
        bottomSheet.layoutParams = layoutParams
        behavior.apply {
            // With fit-to-contents off, expanding uses the 90 percent height set above rather than
            // the content height.
            isFitToContents = false
            setPeekHeight(peekHeight)
            setHideable(true)
        }
        // applyPeekHeight must run first, because it sets the headerHeight that
        // adjustContentMargin reads.
        applyPeekHeight(peekHeight)
        adjustContentMargin()
    }

    private fun adjustContentMargin() {
        val params = binding?.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
        // With a headerHeight of 300, marginRatio is 200/300 and the margin is 200, which is
        // headerHeight minus 100. A headerHeight of zero gives a NaN ratio, which converts to a zero
        // margin.
        val marginRatio = (headerHeight - 100f) / headerHeight.toFloat()
        val margin: Int = (headerHeight.times(marginRatio)).toInt()
        params?.bottomMargin = margin
        binding?.recyclerView?.layoutParams = params
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            onDialogShow(di)
        }
        (dialog as? BottomSheetDialog)?.behavior
            ?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Keeps the generate button pinned to the visible part of the sheet while dragging
                    val currentParams = sheetLayoutParams
                    // With expandedHeight 2000, headerHeight 300 and topOffset 1200, dynamicMargin
                    // is 500. A slideOffset of 0.5 gives 1450, and 1.0 gives 1700, which is
                    // expandedHeight minus headerHeight. Negative offsets, while dragging toward
                    // hidden, keep the collapsed margin.
                    if (slideOffset > 0f) {
                        val dynamicMargin = (expandedHeight - headerHeight - topOffset)
                        currentParams?.topMargin =
                            (topOffset + (dynamicMargin * slideOffset)).toInt()
                    } else {
                        currentParams?.topMargin = topOffset
                    }
                    // The params are assigned back so the changed margin is laid out again.
                    binding?.generateBtn?.layoutParams = sheetLayoutParams
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    //Do Nothing
                }
            })
        return dialog
    }

    private fun applyPeekHeight(peekHeight: Int) {
        // headerHeight is the button height plus 120 px. If the binding is gone, the previous
        // value is kept. The button's own measured height: its laid-out height is 0 until this
        // margin puts it below the list that is tied to its top.
        binding?.generateBtn?.let { headerHeight = it.measuredHeight + 120 }
        // A peek of 1500 with headerHeight 300 gives topOffset 1200.
        topOffset = peekHeight - headerHeight
        sheetLayoutParams?.topMargin = topOffset
        binding?.generateBtn?.layoutParams = sheetLayoutParams
    }

    private fun onDialogShow(di: DialogInterface) {
        // Only a BottomSheetDialog gets sized; any other dialog is left as is.
        if (di is BottomSheetDialog)
            setupBottomSheet(di)
    }

    private val viewModel: ReportListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReportDetailsBinding.inflate(inflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReportTexts()
        setupClickListeners()
        observeReportDetails()
        // Details are requested only when reportData has an id, converted with toInt; otherwise
        // the list stays empty.
        reportData?.id?.let { reportId ->
            viewModel.loadReportDetails(reportId.toInt())
        }
    }

    /**
     * A null list leaves the adapter without data.
     */
    private fun buildAdapter(list: ArrayList<String>?) = TitleAdapter().apply {
        list?.let { setData(it) }
    }


    private fun observeReportDetails() {
        // This observer uses the fragment itself as lifecycle owner and fills the list from
        // whatever data arrives, even when it is null or empty.
        viewModel.getReportDetail().observe(this) { reportModel ->
            binding?.loaderLayout?.hide()
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = buildAdapter(reportModel.data?.reportLabelList)
                setHasFixedSize(true)
                binding?.loaderLayout?.hide()
            }
        }


        // Collection pauses while the fragment is below the started state and resumes after.
        lifecycleScope.launchWhenStarted {
            viewModel.getReportDetailFlow().collect { outcome ->
                binding?.loaderLayout?.hide()
                if (outcome is Outcome.Success) {
                    with(outcome.value) {
                        // The list is replaced only when success is true and labels exist;
                        // otherwise what the observer set stays.
                        if (success == true && data?.reportLabelList.isNullOrEmpty().not()) {
                            binding?.recyclerView?.apply {
                                layoutManager = LinearLayoutManager(context)
                                adapter = buildAdapter(data?.reportLabelList)
                                setHasFixedSize(true)
                                binding?.loaderLayout?.hide()
                            }
                        }
                    }
                }
                // Failures are only logged; nothing is shown to the user.
                if (outcome is Outcome.ServerFailure) {
                    ErrorLogger.logError(outcome.message)
                }

                if (outcome is Outcome.RandomFailure) {
                    // A RandomFailure without a message is not logged.
                    outcome.message?.let { code ->
                        ErrorLogger.logErrorCode(code)
                    }
                }

            }
        }
    }

    private fun bindReportTexts() {
        binding?.titleTv?.text = reportData?.title
        binding?.descriptionTv?.text = reportData?.itemDescription
    }

    private fun setupClickListeners() {
        binding?.generateBtn?.setOnClickListener {
            onGenerateClick(it)
        }
    }


    private fun onGenerateClick(view: View) {
        // The listener may receive null when setReportData was never called.
        generateReportClickListener?.invoke(reportData)
        dismiss()
    }

    /**
     * Set this before showing the sheet; a tap with no listener only dismisses.
     */
    fun setGenerateReportClickListener(generateReportClickListener: (ReportData?) -> Unit) {
        this.generateReportClickListener = generateReportClickListener
    }


    fun setReportData(reportData: ReportData) {
        this.reportData = reportData
    }


}
