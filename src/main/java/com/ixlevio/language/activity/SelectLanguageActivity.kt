/*
 * Hosts LanguageSelectionFragment in the shared container. The "source" intent extra sets whether
 * the up button shows and is passed on to the fragment. On back press the fragment applies the
 * chosen language before the activity handles back.
 */
package com.ixlevio.language.activity

import android.os.Bundle
import com.ixlevio.R
import com.ixlevio.common.base.FragmentContainerActivity
import app.language.LanguageSelectionFragment

class SelectLanguageActivity : FragmentContainerActivity() {

    private var languageFragment: LanguageSelectionFragment? = null

    override fun getContainerId(): Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        val source = intent.getStringExtra("source")
        // The up button is hidden only when the source is "onboarding". A missing extra keeps it
        // shown and adds no fragment.
        setHomeUpEnabled(source != "onboarding")

        source?.let { sourceName ->
            languageFragment = LanguageSelectionFragment.newInstance(sourceName)
            languageFragment?.let {
                replaceFragment(it, false, sourceName)
            }
        }
    }

    override fun onBackPressed() {
        // Runs before super, so the language is applied while the activity is still alive.
        languageFragment?.applyLanguageOnExit()
        super.onBackPressed()
    }
}
