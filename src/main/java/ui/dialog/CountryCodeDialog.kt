/*
 * Dialog listing country codes in a RecyclerView; picking a row forwards it to the listener and
 * dismisses, while Cancel only dismisses. The list, selection and listener passed to newInstance
 * are stored in companion fields shared by every instance, so each newInstance call overwrites
 * them. The binding is inflated in onCreate, before onCreateDialog asks for the content view and
 * before onCreateView wires the rows.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogCountryCodeBinding
import com.ixlevio.R
import com.ixlevio.common.adapter.CountryCodeAdapter
import com.ixlevio.common.model.CountryCodesModel

class CountryCodeDialog : BaseFilterDialog() {

    lateinit var binding: DialogCountryCodeBinding

    override fun createContentView(): LinearLayout {
        return binding.root
    }

    companion object Factory {
        /**
         * Companion fields outlive the dialog instance, so a dialog recreated in the same process
         * still sees them.
         */
        private var countryList: List<CountryCodesModel>? = null
        private var selectedCountry: CountryCodesModel? = null
        private var countrySelectionListener: CountrySelectionListener? = null

        fun newInstance(
            countryModel: CountryCodesModel?,
            list: List<CountryCodesModel>?,
            countrySelectionListener: CountrySelectionListener
        ): CountryCodeDialog {
            val dialog = CountryCodeDialog()
            selectedCountry = countryModel
            this.countryList = list
            this.countrySelectionListener = countrySelectionListener
            return dialog
        }
    }

    interface CountrySelectionListener {
        fun onCountrySelected(item: CountryCodesModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogCountryCodeBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupClickListeners()
        setupRecycler()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupRecycler() {
        binding.rvCountryCodes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountryCodes.adapter = CountryCodeAdapter(
            selectedCountry, countryList,
            object : CountrySelectionListener {
                override fun onCountrySelected(item: CountryCodesModel) {
                    // The listener is read at selection time, so once onDestroy has nulled it the
                    // pick is not forwarded.
                    countrySelectionListener?.onCountrySelected(item)
                    dismiss()
                }

            })
    }

    private fun setupClickListeners() {
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the stored listener so the shared companion field doesn't keep it after this
        // dialog is gone.
        countrySelectionListener = null
    }

    override fun getLayoutResId() = R.layout.dialog_country_code
    /**
     * Back presses and outside touches don't dismiss; only Cancel or a pick do.
     */
    override fun isCancellable() = false
    override fun isFullScreen() = false
}
