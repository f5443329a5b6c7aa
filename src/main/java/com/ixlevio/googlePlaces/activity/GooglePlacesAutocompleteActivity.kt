/*
 * Lets the user type a place query and returns the chosen Place to the calling activity as its
 * result. onCreate inflates the layout, initializes the Places client if it is not yet
 * initialized, then wires the search field, the list and the toolbar. Each text change cancels the
 * pending search job and starts a new one that, after a delay, either filters the adapter with the
 * query or hides the list. The adapter reports progress and selection back through callbacks, and
 * a selection ends the activity with RESULT_OK.
 */
package com.ixlevio.googlePlaces.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import app.binding.PlacesAutocompleteBinding
import app.googleplaces.PlacesAutocompleteAdapter
import app.ui.tint.applyVisibility
import app.ui.tint.getGrey01Color
import app.ui.tint.getGrey03Color
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.setCursorDrawableColor
import app.ui.tint.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GooglePlacesAutocompleteActivity : BaseActivity() {

    private lateinit var binding: PlacesAutocompleteBinding
    /**
     * Holds the one pending debounced search; it is replaced on every text change and cancelled in
     * onDestroy.
     */
    private var searchJob: Job? = null

    /**
     * Lazy, so it is built on first use in setupRecyclerView; its callbacks send selections and
     * progress changes back to this activity.
     */
    val adapter by lazy {
        PlacesAutocompleteAdapter(
            context = this,
            selectedPlace = { place ->
                returnSelectedPlace(place)
            },
            showProgress = { showProgress ->
                showHideProgress(showProgress)
            }
        )
    }

    /**
     * The caller reads the place back from the result intent under SELECTED_PLACE_MODEL.
     */
    private fun returnSelectedPlace(place: Place) {
        val outIntent = Intent().apply {
            putExtra(SELECTED_PLACE_MODEL, place)
        }
        setResult(RESULT_OK, outIntent)
        finish()
    }

    private fun setupRecyclerView() = binding.placesRecycler.run {
        layoutManager = LinearLayoutManager(this@GooglePlacesAutocompleteActivity)
        adapter = this@GooglePlacesAutocompleteActivity.adapter
        itemAnimator = DefaultItemAnimator()
    }

    private fun initSearchBar() = binding.toolbar.placeAutocompleteSearchEt.run {
        requestFocus()
        setCursorDrawableColor(getGrey01Color())
        setTextColor(getGrey01Color())
        setHintTextColor(getGrey03Color())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Uses the length the text will have after the change, not the current one, so the close
                // icon hides as soon as the field is about to become empty.
                with(binding.toolbar.closeIv) { applyVisibility((s?.length ?: 0) - count + after > 0, false) }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancelling first means only the last change within the 500 ms window reaches the
                // filter: typing "Lon" then "Lond" quickly filters only "Lond".
                searchJob?.cancel()
                searchJob = lifecycleScope.launchWhenStarted {
                    // Debounce typing before filtering
                    delay(500L)
                    // Queries shorter than three characters, such as "Lo", hide the list instead
                    // of filtering it.
                    if (!s.isNullOrEmpty() && s.length >= 3) {
                        adapter.filter.filter(s.toString())
                        binding.placesRecycler.show()
                    } else {
                        binding.placesRecycler.hide()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Clearing the text also fires the watcher, which hides the list after the delay; the
        // progress bar is hidden at once.
        binding.toolbar.closeIv.setOnClickListener {
            setText("")
            with(binding.toolbar.closeIv) { invisible() }
            showHideProgress(false)
        }
    }

    /**
     * lifecycleScope launches on the main dispatcher, so the progress bar changes on the main
     * thread whichever thread calls this.
     */
    private fun showHideProgress(showProgress: Boolean) {
        lifecycleScope.launch {
            binding.progressBar.applyVisibility(showProgress, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlacesAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The guard prevents a second initialization when the activity is opened again; the key
        // comes from a string resource.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_maps_key))
        }
        // These setup calls use the binding, so they must run after it is inflated and set as
        // content.
        initSearchBar()
        setupRecyclerView()
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so no finished activity keeps a pending search job.
        searchJob?.cancel()
        searchJob = null
    }

    companion object {
        /**
         * Extra key under which the selected Place is returned.
         */
        const val SELECTED_PLACE_MODEL = "selected_place_model"
    }
}
