package com.ixlevio.language

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.core.base.LocoFragment
import app.di2.AppComponent
import com.ixlevio.core.navigation.ActivityNavigator
import com.ixlevio.core.preferences.AppPreferences
import com.ixlevio.core.util.ActivityStateChecker
import com.ixlevio.core.util.LocaleHelper
import com.ixlevio.languageselection.adapter.LanguageAdapter
import com.ixlevio.languageselection.event.SelectLanguageEventBus
import com.ixlevio.tracking.events.ScreenEventLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Language picker shown from either the login flow or the profile screen, chosen by the "source"
 * argument.
 */
class SelectLanguageFragment : LocoFragment() {

    @BindView(R.id.language_recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.continue_button)
    lateinit var buttonContinue: Button
    @BindView(R.id.language_head_textview)
    lateinit var langHeadTextView: TextView
    lateinit var languageAdapter: LanguageAdapter

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private var preferences: AppPreferences? = null

    /**
     * Holds the locale in effect when the view was built, so it can be restored if the user leaves
     * without confirming.
     */
    var languageCode = "en"

    /**
     * Set only after Continue is pressed, so onDestroyView knows not to roll the locale back.
     */
    var languageSent = false

    /**
     * Assigned only by a language change event; pressing Continue before any selection touches it
     * uninitialised and throws.
     */
    lateinit var languageString: String

    override fun getScreenName(): String = SelectLanguageFragment::class.java.simpleName

    private fun setupLanguageList() {
        val languageArray = resources.getStringArray(R.array.language_array)
        languageAdapter = LanguageAdapter(languageArray)
        // Two columns of language cells.
        val gridLayoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = languageAdapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Picking a language applies the locale at once; leaving from profile without confirming
        // restores the code captured on inflation.
        if (!languageSent && arguments?.getString("source").equals("profile")) {
            LocaleHelper.setLocale(context, languageCode)
        }
    }

    override fun onFragmentViewInflated() {
        preferences = AppPreferences.getInstance()
        // Captured before any selection so it reflects the previous locale.
        languageCode = LocaleHelper.getLanguage(context)
        getHostActivity()?.setTitle(getString(R.string.select_language_title))
        langHeadTextView.text = getString(R.string.Select_your_language)
        setupLanguageList()
        if (arguments?.getString("source").equals("profile")) {
            buttonContinue.setOnClickListener {
                ScreenEventLogger.logEvent("Select Language", languageString)
                // Resets the flag so the new language is sent again after the restart.
                preferences?.putBoolean("language_sent", false)
                LocaleHelper.setLocale(context, languageString)
                languageSent = true
                // A restart is needed for every screen to pick up the new locale.
                activityNavigator.restartApp(getHostActivity())
            }
        } else {
            // The heading is shown only outside the profile flow.
            langHeadTextView.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop, so selection events arriving while stopped are
        // missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLanguageChangeEvent(selectLanguageEventBus: SelectLanguageEventBus) {
        if (selectLanguageEventBus.getMessage() == "language_change_event") {
            languageString = selectLanguageEventBus.getObject() as String
            // Uses the returned localized context so texts change before any restart.
            val localizedContext = LocaleHelper.setLocale(context, languageString)
            langHeadTextView.text = localizedContext.getString(R.string.Select_your_language)
            val isFromLoginFlow = arguments?.getString("source")?.equals("login")
            // A missing "source" makes this null and the assertion throws.
            if (isFromLoginFlow!!) {
                // If the activity is not ready in the login flow, the login screen is reopened
                // instead of updating these views.
                if (!ActivityStateChecker.isReady(requireActivity())) {
                    ActivityNavigator.reopenLoginScreen(requireActivity())
                    return
                }
            }
            // Continue stays hidden until the first language is chosen.
            if (buttonContinue.visibility == View.GONE) {
                buttonContinue.visibility = View.VISIBLE
            }
            getHostActivity()?.setTitle(localizedContext.getString(R.string.select_language_title))
            buttonContinue.text = localizedContext.getString(R.string.continue_text)
        }
    }

    override fun bindButterKnife(view: View) {
        ButterKnife.bind(this, view)
    }

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {

        fun newInstance(source: String): SelectLanguageFragment {
            val fragment = SelectLanguageFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }


    override fun setViewId(): Int {
        return R.layout.fragment_select_language
    }
}
