/*
 * Lets the user pick an app language from a list fetched through LanguageViewModel, applying each
 * pick at once through LocaleProvider and later saving or undoing it depending on the "source"
 * argument set by newInstance. A loader stays visible until the languages LiveData delivers data;
 * then the list is stored in the view model and the recycler view is built from it and the current
 * selection. For "profile" and "change_language_dialog", saving resets permissions and waits for
 * an event-bus message, received only between onStart and onStop, before restarting at the landing
 * screen. Other sources tear down managers and navigate at once, and onboarding commits each pick
 * with no save button.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectLanguageBinding
import app.di2.AppComponent
import app.message.MessageEvent
import app.deeplink.ActivityNavigator
import app.helpers.LocaleProvider
import app.prefs.SharedPrefs
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import accesscontrol.PermissionsManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.language.model.LanguageResponseModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.Resource

class LanguageSelectionFragment : BaseFragment() {

    /**
     * Set in onCreateView; every use goes through a safe call.
     */
    private var binding: SelectLanguageBinding? = null
    private val languageViewModel by viewModels<LanguageViewModel>()
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Set only by onSaveClick; applyLanguageOnExit reads it to decide whether to restore
     * currentLanguage.
     */
    private var languageSaved: Boolean = false
    private lateinit var languageLocale: String
    private var languageName: String? = null
    /**
     * Language active when the view was created; it seeds the view model's selected code and is
     * what applyLanguageOnExit restores.
     */
    private var currentLanguage: String? = null
    private var nonDeletingPrefs: SharedPrefs? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Injection runs at construction, so activityNavigator is ready before any lifecycle
        // callback uses it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * The same listener is passed every time save enablement changes, and any click goes to
     * onSaveClick.
     */
    private val clickListener = View.OnClickListener { view -> onButtonClick(view) }
        private  fun onButtonClick(view: View) {
        onSaveClick()
    }

    private fun setupRecyclerView() {
        // The adapter starts with the selected item found by matching the view model's selected
        // code, and reports picks back to onLanguageSelected.
        languageAdapter = LanguageAdapter(
            languageViewModel.getLanguages(),
            languageViewModel.getSelectedLanguage()
        ) { onLanguageSelected(it) }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = languageAdapter

        // equals on a nullable String is false for a missing argument, so only "onboarding" locks
        // the adapter.
        if (arguments?.getString("source").equals("onboarding"))
            languageAdapter.locked = true
    }

    private  fun onSaveClick() {

        // Recorded before branching, so every source keeps the picked name.
        nonDeletingPrefs?.putString("user_language_name", languageName)

        languageSaved = true

        // For these sources navigation is deferred: the loader stays up until
        // onReceivedPermissionEvent sees the permission update message.
        if (requireArguments().getString("source") == "profile" ||
            requireArguments().getString("source") == "change_language_dialog"
        ) {

            languageViewModel.saveSelectedLanguage()

                PermissionsManager.getInstance().resetPermissions()

            binding?.loader?.loaderLayout?.show()
        } else {
            // Any other source tears down managers first; "login" goes to splash and everything
            // else to the landing screen.
            AppInitialiser.getInstance().destroyAllManagers()
            when (requireArguments().getString("source")) {
                "login" -> {
                    activityNavigator.openSplash(requireActivity())
                }
                else -> {
                    activityNavigator.openLandingClearTop(requireActivity())
                }
            }
        }
    }

    private fun onLanguagesLoaded(languagesResource: Resource<List<LanguageResponseModel>>) {
        val languages = languagesResource.data
        // A resource with null data leaves the loader showing and the list untouched.
        if (languages != null) {

            binding?.loader?.loaderLayout?.hide()

            // Stored before setupRecyclerView because the adapter reads the list back from the
            // view model.
            languageViewModel.setLanguages(languages)
            setupRecyclerView()
        }
    }

    private fun observeSaveEnabled() {
        // The view lifecycle is the owner, so updates stop when this view is destroyed.
        languageViewModel.getSaveEnabled().observe(
            viewLifecycleOwner,
            Observer
            { isSaveEnabled ->
                binding?.buttonLayout?.itemButton?.setEnabledWithListener(isSaveEnabled, clickListener)
            })
    }

    companion object {
        /**
         * The source stored here drives every branch; the values compared are "onboarding",
         * "profile", "change_language_dialog" and "login".
         */
        fun newInstance(source: String): LanguageSelectionFragment {
            val args = Bundle()
            args.putString("source", source)
            val fragment = LanguageSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName(): String {
        return LanguageSelectionFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectLanguageBinding.inflate(inflater)
        return binding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedPermissionEvent(languageEventBus: MessageEvent) {

        // Any other message is ignored, leaving the loader as it was.
        if (languageEventBus.message == "permission_update_on_language_change") {
            binding?.loader?.loaderLayout?.hide()
            AppInitialiser.getInstance().destroyAllManagers()
            activityNavigator.openLandingClearTop(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only while the fragment is started, so the permission event must
        // arrive in that window to finish a save.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    override fun setupComponents() {

    }

    override fun setViewId(): Int {
        return 0;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nonDeletingPrefs = SharedPrefs.getNonDeletingInstance()

        // Read before the list loads, so it can serve as both the preselection and the restore
        // target.
        currentLanguage = LocaleProvider.getCurrentLanguage(context)
        languageViewModel.setSelectedLanguageCode(currentLanguage)

        (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(getString(R.string.select_language_title))

        binding?.languageHeadText?.text = getString(R.string.Select_your_language)
        binding?.buttonLayout?.itemButton?.text = getString(R.string.save_caps)


        loadLanguages()
        observeSaveEnabled()

        // Onboarding shows the heading and hides the save button, since picks commit in
        // onLanguageSelected.
        if (arguments?.getString("source").equals("onboarding")) {
            binding?.languageHeadText?.show()
            binding?.buttonLayout?.coordinatorLayout?.hide()
        }
    }

     fun loadLanguages() {
        binding?.loader?.loaderLayout?.show()
        with(languageViewModel.getLanguagesLiveData()) {
            // The observer is attached only when the returned LiveData has no active observer,
            // which avoids duplicate delivery on that instance.
            if (!this.hasActiveObservers()) {
                this.observe(
                    this@LanguageSelectionFragment.viewLifecycleOwner,
                    Observer {
                        this@LanguageSelectionFragment.onLanguagesLoaded(it)
                    })
            }
        }
    }

    fun onLanguageSelected(languageItem: LanguageResponseModel) {
        // The code is kept only when non-null, while the name is always replaced.
        languageItem.languageCode?.let { languageLocale = it }
        languageName = languageItem.languageName

        binding?.loader?.loaderLayout?.show()
        // The callback runs after the locale is applied; the isAdded check skips it if the
        // fragment has been detached by then.
        LocaleProvider.setLanguage(
            requireContext(),
            languageLocale
        ) {
            if (!isAdded) {
                return@setLanguage
            }
            binding?.loader?.loaderLayout?.hide()
            // Enabled only when the pick differs from the stored selected code; for example,
            // current "en" with pick "fr" enables save, and picking "en" again disables it.
            languageViewModel.getSaveEnabled().value =
                languageViewModel.getSelectedLanguageCode() != languageItem.languageCode
            // Texts are read again so the labels appear in the newly applied language.
            binding?.languageHeadText?.text = requireContext().getString(R.string.Select_your_language)
            val isOnboarding = arguments?.getString("source") == "onboarding"

            // Onboarding has no save button, so a pick is saved and recorded at once, and the app
            // restarts from splash with the task cleared unless this screen is already closing.
            if (isOnboarding) {

                languageViewModel.saveSelectedLanguage()

                nonDeletingPrefs?.putString("user_language_name", languageName)

                if (!requireActivity().isFinishing) {
                    ActivityNavigator.openSplashClearTop(requireActivity())
                }
            } else {
                (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(requireContext().getString(R.string.select_language_title))
                binding?.buttonLayout?.itemButton?.text = requireContext().getString(R.string.save_caps)
            }
        }
    }

    fun applyLanguageOnExit() {

        // When nothing was saved, these sources reapply the language captured in onViewCreated,
        // undoing the preview; onboarding is left out because its picks are already saved.
        if (!languageSaved) {
            if (requireArguments().getString("source") == "profile" || requireArguments().getString(
                    "source"
                ) == "login" || requireArguments().getString(
                    "source"
                ) == "change_language_dialog"
            ) {
                context?.let { context -> currentLanguage?.let { LocaleProvider.setLanguage(context, it) } }
            }

        }
    }
}
