/*
 * Shows a bottom sheet listing notification sounds, saves the picked sound for one alert kind
 * after the user confirms, then closes. The start-up arguments give the initial highlighted sound
 * and the alert kind. Pressing the primary button opens a confirmation dialog, and its result is
 * delivered to onDialogResult. An accepted result asks the sheet-scoped sound view model to save.
 * When that model emits a sound name, it is passed to the view model shared by the
 * create-subscription navigation graph, the loader is hidden and the sheet is dismissed.
 */
package app.notification.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alerts.viewmodel.CreateSubscriptionNavViewModel
import app.binding.SelectNotificationSoundDialogBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.dialog.twobutton.TwoButtonDialogFragment
import app.notification.sounds.NotificationSoundsViewModel
import app.ui.tint.setVisible
import com.ixlevio.R
import com.ixlevio.notification.SelectNotificationSoundAdapter
import com.ixlevio.notification.model.NotificationSoundUtil

class SelectNotificationSoundFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(
            selectedSound: String?,
            alertKind: String?
        ) = SelectNotificationSoundFragment().apply {
            // These keys must match the reads in setupRecyclerView and onDialogResult, or those
            // reads return null.
            arguments = Bundle().apply {
                putString("SELECTED_NOTIFICATION_SOUND", selectedSound)
                putString("SELECTED_ALERT_KIND", alertKind)
            }
        }
    }

    private var binding: SelectNotificationSoundDialogBinding? = null

    /**
     * The owner is the fragment itself, so the sound view model lives only as long as this sheet.
     */
    private val soundOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * Store, extras and factory all come from soundOwner; if it did not provide a default factory,
     * the fragment's own default factory would be used.
     */
    private val soundViewModelLazy = createViewModelLazy(
        NotificationSoundsViewModel::class,
        { soundOwner.viewModelStore },
        { (soundOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (soundOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Lazy because findNavController only works once the fragment is attached to a NavHost;
     * getBackStackEntry throws if the create-subscription graph is not on the back stack.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_create_subscription)
    }
    /**
     * Scoped to the graph's back stack entry, so every destination in that graph shares this
     * instance and sees the sound name written in onSoundSelected.
     */
    private val navViewModelLazy = createViewModelLazy(
        CreateSubscriptionNavViewModel::class,
        { navGraphEntry.viewModelStore },
        { navGraphEntry.defaultViewModelCreationExtras },
        { navGraphEntry.defaultViewModelProviderFactory }
    )
    private val navViewModel by navViewModelLazy

    private val soundViewModel by soundViewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectNotificationSoundDialogBinding.inflate(layoutInflater).also {
            view = it.root
        }
        // initView runs only after binding is assigned.
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupButtons()
        observeSelectedSound()
    }

    override fun getPeekHeight(): Int = 0

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    private fun setupRecyclerView() {
        binding?.soundListRecycler?.run {
            layoutManager = LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
            val arrangedRingtoneList = NotificationSoundUtil.getArrangedRingtoneList()
            val selectedNotificationSound = requireArguments().getString("SELECTED_NOTIFICATION_SOUND")
            adapter = SelectNotificationSoundAdapter(arrangedRingtoneList).apply {
                if (selectedNotificationSound != null) {
                    setSelected(selectedNotificationSound)
                }
                // Scrolling only happens when the adapter reports a real selected position; with
                // no preselected sound or an unknown name, the list stays at the top.
                if (currentSelectedItemPosition != RecyclerView.NO_POSITION) {
                    this@run.smoothScrollToPosition(currentSelectedItemPosition)
                }
            }
        }
    }

    private fun observeSelectedSound() {
        val soundNameData = soundViewModel.soundName
        // Skip registering when the data is already being observed
        if (!soundNameData.hasActiveObservers()) {
            soundNameData.observe(viewLifecycleOwner, ::onSoundSelected)
        }
    }

    /**
     * This is the end of a save: the model's emitted name is handed to the shared navigation
     * model, and only then is the sheet closed.
     */
    private fun onSoundSelected(soundName: String) {
        navViewModel.updateSoundName(soundName)
        setLoading(false)
        dismiss()
    }

    private fun setupButtons() {
        binding?.cancelSaveButtons?.getSecondaryButton()?.setOnClickListener(::onSecondaryClick)
        binding?.cancelSaveButtons?.getPrimaryButton()?.setOnClickListener(::onPrimaryClick)
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    private fun onPrimaryClick(view: View) {
        val dialog = TwoButtonDialogFragment.newInstance(
            getString(R.string.apply_sound_confirmation_dialog_title),
            getString(R.string.apply_sound_confirmation_dialog_description),
            getString(R.string.save_text),
            getString(R.string.cancel_text)
        )
        // The listener is registered before the dialog is shown so its result is not missed;
        // registering again for the same key replaces the earlier listener.
        registerDialogResult()
        dialog.show(childFragmentManager, "LOCO_TWO_BUTTON_DIALOG_TAG")
    }

    private fun registerDialogResult() {
        childFragmentManager.setFragmentResultListener(
            "LOCO_TWO_BUTTON_REQUEST_KEY",
            viewLifecycleOwner,
            ::onDialogResult
        )
    }

    private fun onDialogResult(key: String, bundle: Bundle) {
        val result = bundle.get("LOCO_TWO_BUTTON_RESULT")
        // Any other result value, including a cancel, leaves the sheet open and saves nothing.
        if (result == "RESULT_ACCEPTED") {
            val adapter = binding?.soundListRecycler?.adapter as SelectNotificationSoundAdapter
            val soundName = adapter.getSelectedSound()
            val alertKind = requireArguments().getString("SELECTED_ALERT_KIND")
            // If no sound is selected or no alert kind was passed, nothing is saved and the loader
            // stays hidden.
            if (soundName != null && alertKind != null) {
                setLoading(true)
                // The outcome arrives later through soundName, which triggers onSoundSelected.
                soundViewModel.saveAlertNotificationSound(soundName, alertKind)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The loader is the root of an included layout, toggled while a save is pending.
        binding?.soundLoader?.root?.setVisible(isLoading)
    }
}
