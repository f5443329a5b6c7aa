/*
 * Shows the create-limit form, checks the amount and name typed into it, copies them into a
 * LimitViewModel and asks that model to submit the new limit. The fragment listens on EventBus
 * from onViewCreated until onDestroyView and reacts to the create success and failure LimitEvents.
 * On success it shows a toast and finishes the host activity; on failure it shows the event's
 * object as text. The "taltazo_id" argument from newInstance becomes the view model's tagId.
 */
package app.taltazo.limit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FormLayoutBinding
import app.helpers.ToastUtils.postShortToast
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateLimitFragment : Fragment() {

    lateinit var binding: FormLayoutBinding
    private lateinit var newLimitViewModel: LimitViewModel


    companion object Factory {
        fun newInstance(taltazoId: String) = CreateLimitFragment().apply {
            arguments = Bundle().apply {
                putString("taltazo_id", taltazoId)
            }
        }

        /**
         * Submits only after validateInputs passes, because that call is what writes amount and
         * limitName into the view model that submitCreateLimit then sends.
         */
        private fun CreateLimitFragment.onSubmitClick(fragment: CreateLimitFragment, view: View) = with(fragment)
        {
            with(fragment) {
                if (validateInputs()) {
                    newLimitViewModel.submitCreateLimit()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_limit, container, false);
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun validateInputs(): Boolean {
        // The amount must be non-blank and made only of digits: "250" passes and is stored as
        // 250.0, while "12.5" or "-3" fail.
        val isAmountValid =
                binding.firstEditText.text.toString().isNotBlank()
                        && TextUtils.isDigitsOnly(binding.firstEditText.text.toString())
        if (isAmountValid) {
            newLimitViewModel?.amount = binding.firstEditText!!.text.toString().toFloat()
        } else {
            // An invalid amount only shows a toast here and the name is still checked, so both
            // messages can appear before false is returned.
            postShortToast(getString(R.string.amount_is_not_valid))
        }
        if (binding.secondEditText.text.toString().isBlank()) {
            postShortToast(getString(R.string.limit_name_not_valid))
            return false
        }
        newLimitViewModel?.limitName = binding.secondEditText!!.text.toString()
        return isAmountValid
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingTaltazoEvent: LimitEvent) {
        if (limitingTaltazoEvent.message == LimitEvent.createLimitSuccess) {
            postShortToast(getString(R.string.limit_create_success))
            if (activity != null) {
                requireActivity().finish()
            }
        } else if (limitingTaltazoEvent.message==LimitEvent.createLimitFailure) {
            val errorMessage = limitingTaltazoEvent.`object`.toString()
            postShortToast(errorMessage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The model is scoped to this fragment, so the same instance serves the click handler set
        // up below.
        newLimitViewModel = ViewModelProvider(this).get(LimitViewModel::class.java)
        // This stays null if no "taltazo_id" was passed.
        newLimitViewModel.tagId = (arguments?.getString("taltazo_id"))
        binding.button.setOnClickListener { view -> onSubmitClick(this, view) }
    }
}
