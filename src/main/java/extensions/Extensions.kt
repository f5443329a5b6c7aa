/*
 * Small stateless helpers for views, text, password fields, image loading, search views, the event
 * bus, time units, request bodies and LiveData. Most are thin aliases over app.ui.tint helpers or
 * Android, Glide, OkHttp and java.time calls, so a change to applyVisibility, show or hide reaches
 * every alias at once. Top-level twins of extensions carry @JvmName so both can exist side by
 * side.
 */
package extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ValuePair
import app.ui.tint.applyVisibility
import app.ui.tint.getCloseButton
import app.ui.tint.getSearchIcon
import app.ui.tint.getSearchPlate
import app.ui.tint.getSearchTextView
import app.ui.tint.getVisiblePositions
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.ixlevio.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

// View visibility: a false flag gives GONE unless the caller asks to keep the space (INVISIBLE).
fun View.setVisible(visible: Boolean) = applyVisibility(visible)
/**
 * Needs its own JVM name because, once compiled, it and the View.setVisible extension would both
 * be setVisible(View, boolean).
 */
@JvmName("setViewVisible2")
fun setVisible(view: View, visible: Boolean) = view.applyVisibility(visible)
fun View.setViewVisible(visible: Boolean) = applyVisibility(visible)
fun View.setVisibility(visible: Boolean) = applyVisibility(visible)
fun View.setVisibilityState(visible: Boolean) = applyVisibility(visible)
fun View.setVisibilityOrGone(visible: Boolean) = applyVisibility(visible)
fun View.setVisibleIf(visible: Boolean) = applyVisibility(visible)
fun View.showIf(visible: Boolean) = applyVisibility(visible)
fun View.goneIfFalse(visible: Boolean) = applyVisibility(visible)
fun View.toggleVisible(visible: Boolean) = applyVisibility(visible)
fun View.toggleVisibility(visible: Boolean) = applyVisibility(visible)
/**
 * Only these three aliases forward hideOnDisallowed; the other flag-taking aliases leave
 * applyVisibility's default in place.
 */
fun View.changeVisibility(visible: Boolean, hideOnDisallowed: Boolean = true) = applyVisibility(visible, hideOnDisallowed)
fun View.updateVisibility(visible: Boolean, hideOnDisallowed: Boolean = true) = applyVisibility(visible, hideOnDisallowed)
fun View.showHideView(visible: Boolean, hideOnDisallowed: Boolean = true) = applyVisibility(visible, hideOnDisallowed)
fun View.gone() = hide()
fun View.makeGone() = hide()
fun View.visible() = show()
fun View.makeVisible() = show()
fun showView(view: View) = view.show()
fun View.setActivatedState(activated: Boolean) { isActivated = activated }
fun TextView.setTextErrorState(isError: Boolean) = applyVisibility(isError)

/**
 * A disabled view also loses its listener, so enabling it again needs the listener passed in
 * again.
 */
fun View.enableClick(enable: Boolean, listener: View.OnClickListener?) {
    isEnabled = enable
    setOnClickListener(if (enable) listener else null)
}

/**
 * Unlike enableClick, the listener stays attached when disabled; touches on a disabled view don't
 * click, and the half alpha shows that state.
 */
fun View.setButtonState(enable: Boolean, listener: View.OnClickListener?) {
    isEnabled = enable
    setOnClickListener(listener)
    alpha = if (enable) 1f else 0.5f
}

// Text: an empty value hides the view (setTextIfPresent) or shows a placeholder (setTextValue).
fun TextView.setTextIfPresent(value: String?) {
    // Only null or "" hides; a blank value such as " " is shown as it is.
    if (value.isNullOrEmpty()) hide() else { show(); text = value }
}
fun TextView.setTextSafely(value: String?) { text = value.orEmpty() }
fun TextView.setTextValue(value: String?) {
    text = if (value.isNullOrEmpty()) context.getString(R.string.no_value) else value
}

/**
 * Colors the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either end
 * uncolored; the same object is returned for chaining.
 */
fun SpannableString.applyColorSpan(color: Int): SpannableString = apply {
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
fun SpannableString.styleText(color: Int): SpannableString = applyColorSpan(color)

/**
 * Replaces the occurrence-th match of placeholder, counted from 1, with the drawable drawn as a
 * square one line high.
 */
fun TextView.addDrawableToTextAt(placeholder: String, drawableRes: Int, occurrence: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    val size = lineHeight
    drawable.setBounds(0, 0, size, size)
    val spannable = SpannableString(text)
    var start = -1
    // Each pass searches after the last hit: in "a * b * c" with "*" and occurrence 2, start goes
    // -1, 2, 6, so the span covers 6..7.
    repeat(occurrence) { start = text.indexOf(placeholder, start + 1) }
    // Occurrence 0, or no match at all, leaves start at -1 and the text unchanged.
    if (start < 0) return
    spannable.setSpan(android.text.style.ImageSpan(drawable), start, start + placeholder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

// "Fleet documents" gives "FleetDocuments" for event names.
fun String.formatForEvent(): String = split(" ").joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }

// Password fields: each call flips between hidden and shown text, keeping the cursor at the end.
fun EditText.togglePasswordVisibility(toggle: ImageView) {
    // Only the variation bits are compared, so other flags on inputType don't hide the password
    // state.
    val hidden = inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD
    // The whole inputType is replaced, so any class or flag other than text and the chosen
    // variation is dropped.
    inputType = InputType.TYPE_CLASS_TEXT or
        if (hidden) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    toggle.isActivated = hidden
    setSelection(text.length)
}
@JvmName("togglePasswordVisibilityOf")
fun togglePasswordVisibility(editText: EditText, toggle: ImageView) = editText.togglePasswordVisibility(toggle)

fun ImageView.loadImage(url: String?, placeholder: Int = 0, listener: RequestListener<Drawable>? = null) {
    Glide.with(context).load(url).placeholder(placeholder).listener(listener).into(this)
}
/**
 * An empty url skips Glide, so without hideOnEmpty the view keeps whatever image it had.
 */
fun ImageView.loadImage(url: String?, hideOnEmpty: Boolean) {
    if (url.isNullOrEmpty()) { if (hideOnEmpty) hide(); return }
    show()
    Glide.with(context).load(url).into(this)
}

// Search view parts, as properties.
val SearchView.searchTextView get() = getSearchTextView()
val SearchView.searchIcon get() = getSearchIcon()
val SearchView.closeButton get() = getCloseButton()
val SearchView.searchPlate get() = getSearchPlate()
fun SearchView.clearQueryText() = setQuery("", false)
fun SearchView.clearSearchFocus() = clearFocus()
/**
 * Setting isIconified to false opens the field at once; the float size is read in sp.
 */
fun SearchView.setupToolbarSearchView(hint: String) {
    queryHint = hint
    isIconified = false
    searchTextView.textSize = 14F
}

fun LinearLayoutManager.visiblePositions(): ValuePair<Int, Int> = getVisiblePositions()

/**
 * A null activity, window or controller makes this a no-op.
 */
fun hideSystemBars(activity: Activity?) {
    activity?.window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.systemBars())
}

// Event bus, for any subscriber: registering twice or unregistering a stranger is a no-op.
fun Any.registerEventBus() = registerToBus()
fun Any.unregisterEventBus() = unregisterFromBus()
@JvmName("registerEventBusOf") fun registerEventBus(subscriber: Any) = subscriber.registerToBus()
@JvmName("unregisterEventBusOf") fun unregisterEventBus(subscriber: Any) = subscriber.unregisterFromBus()

// Time units: the API speaks seconds, the pickers and formatters milliseconds.
@JvmName("secondsToMillisOf") fun Long.secondsToMillis() = this * 1000L
/**
 * The Int is multiplied by a Long, so the result can't overflow Int: 3_000_000 s gives
 * 3_000_000_000 ms.
 */
@JvmName("secondsToMillisOf") fun Int.secondsToMillis() = this * 1000L
@JvmName("millisToSecondsOf") fun Long.millisToSeconds() = this / 1000
val Long.secondsToMillis: Long get() = this * 1000L
/**
 * TimeUnit conversions saturate at Long.MAX_VALUE or MIN_VALUE instead of wrapping, unlike the
 * plain multiplications here.
 */
fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)
fun Long.toMillis() = TimeUnit.SECONDS.toMillis(this)
@JvmName("toMillisOf") fun toMillis(seconds: Long) = TimeUnit.SECONDS.toMillis(seconds)
fun Long.toPickerTime() = this * 1000L
fun Long.toFilterTime() = this / 1000
/**
 * Truncation works on the UTC instant, so DAYS cuts at UTC midnight; 90_061_000 ms to HOURS gives
 * 90_000_000, and units above DAYS throw.
 */
fun Long.truncateToUnit(unit: ChronoUnit) = Instant.ofEpochMilli(this).truncatedTo(unit).toEpochMilli()

fun String.toTextRequestBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())
fun String.toRequestPartBody(): RequestBody = toRequestBody("multipart/form-data".toMediaTypeOrNull())

// LiveData observers given as lambdas.
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner, Observer { onChanged(it) })
/**
 * removeObservers drops every observer tied to owner, not only earlier ones from here, so repeated
 * calls leave just one.
 */
fun <T> LiveData<T>.observeReObservableData(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    removeObservers(owner)
    observe(owner, Observer { onChanged(it) })
}
/**
 * hasObservers counts observers from any owner, so another screen's observer keeps this one from
 * being added.
 */
fun <T> LiveData<T>.observeIfAbsent(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    if (!hasObservers()) observe(owner, Observer { onChanged(it) })
}
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit) =
    observe(owner, Observer { it?.let(onChanged) })
/**
 * The observer removes itself before the callback runs, so only the first value delivered while
 * owner is active reaches it.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onChanged.invoke(value)
        }
    })
}
