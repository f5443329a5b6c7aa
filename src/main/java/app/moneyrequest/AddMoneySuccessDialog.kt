/*
 * Shows a modal dialog for a successful add-money response: a list of fee rows, the transaction
 * amount, a close icon and a button that opens a payment web view. onCreateDialog inflates the
 * binding first. It then builds a title-less dialog that ignores outside touches, and only after
 * that fills the list, amount text and listeners, because those helpers read the binding. A null
 * response still produces a dialog, but with no fee list set and no navigation on the button.
 */
package app.moneyrequest

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConvenienceFeeDialogBinding
import app.deeplink.ActivityNavigator
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import ui.dialog.BaseDialogFragment

class AddMoneySuccessDialog(
    private val response: AddMoneySuccessResponse? = null
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateDialog; the setup helpers must run after that assignment or the lateinit
     * access throws.
     */
    private lateinit var binding: ConvenienceFeeDialogBinding

    private val closeClickListener = View.OnClickListener {
        dismiss()
    }

    private fun setupFeeList(recyclerView: RecyclerView?, feeDetails: List<AddMoneySuccessResponse.FeeDetail>?) {
        val convenienceFeeAdapter = ConvenienceFeeAdapter(feeDetails)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = convenienceFeeAdapter
    }

    private fun setupAmountText() {
        // A null response or amount passes null into the format arguments rather than skipping the
        // text.
        binding.txnAmountText.text = String.format(
            getString(R.string.trans_amt_title_txt),
            getString(R.string.rupee),
            response?.transactionAmount?.toString()
        )
    }

    private fun setupListeners() {
        binding.closeConvDialogIcon.setOnClickListener(closeClickListener)
        binding.addMoneyButton.setOnClickListener {
            // The web view opens only when both the response and its requestUrl are non-null,
            // while the dialog is dismissed in every case.
            response?.let { successResponse ->
                successResponse.requestUrl?.let {
                    val activityNavigator = ActivityNavigator()
                    activityNavigator.openWebViewWithAmount(
                        requireContext(),
                        it,
                        getString(R.string.payment_txt),
                        successResponse.transactionAmount
                    )
                }
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        binding = ConvenienceFeeDialogBinding.inflate(inflater, LinearLayout(activity), false)

        val dialog = Dialog(binding.root.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        // Width fills the screen and height wraps the content, replacing the dialog window's
        // default size.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        response?.let { successResponse ->
            setupFeeList(binding.recyclerConvFee, successResponse.feeDetails)
        }
        setupAmountText()
        setupListeners()
        return dialog
    }
}
