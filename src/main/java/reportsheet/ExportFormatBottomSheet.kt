/*
 * A bottom sheet where the user picks pdf, csv or xlsx and starts a report download for a token
 * and name given at creation. newInstance stores the token and name in the arguments bundle.
 * onCreateView inflates the binding and hands its root to the base class. onViewCreated then wires
 * the two buttons. Generate reads the arguments and the checked radio button, calls
 * ReportDownloader, and dismisses the sheet.
 */
package reportsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ReportDownloadTypePickerBinding
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R
import report.ReportDownloader

class ExportFormatBottomSheet : BaseBottomSheetFragment() {


    override fun getTheme() = R.style.LocoBottomSheetDialogTheme
    /**
     * Returns 0 because the view comes from the inflated binding passed to setView in
     * onCreateView.
     */
    override fun getLayoutId() = 0
    private var binding: ReportDownloadTypePickerBinding? = null

    companion object {
        fun newInstance(reportToken: String?, reportName: String?): ExportFormatBottomSheet {
            return ExportFormatBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("report_token", reportToken)
                    putString("report_name", reportName)
                }
            }

        }
    }

    /**
     * Gives null when the checked id matches none of the three buttons, for example -1 when
     * nothing is checked.
     */
    private fun getSelectedFormat(): String? {
        return when (binding?.radioGroup?.checkedRadioButtonId) {
            binding?.pdfRb?.id -> "pdf"
            binding?.csvRb?.id -> "csv"
            binding?.xlsxRb?.id -> "xlsx"
            else -> null
        }
    }

    private fun setupButtons() {
        binding?.dualHorizontalBtn?.apply {
            primaryButton.setOnClickListener { onGenerateClicked(it) }
            secondaryButton.setOnClickListener { onCancelClicked(it) }
        }
    }


    private fun onGenerateClicked(view: View) {
        val reportToken = requireArguments().getString("report_token")
        // A null format is passed through as is, not rejected here.
        val format      = getSelectedFormat()
        ReportDownloader
            .startReportDownload(reportToken, format, requireContext(),
                requireArguments().getString("report_name"),null)
        // The sheet closes right after the download is started, without waiting for it to finish.
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportDownloadTypePickerBinding.inflate(inflater, container, false)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone, so later calls on binding see null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

}
