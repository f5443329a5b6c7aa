/*
 * Top-level Kotlin extensions used across the UI: visibility toggles, span styling, height and
 * rotation animations, status bar control, SearchView styling, event-bus registration and time and
 * unit conversions. Most functions stand alone and act directly on their receiver. The
 * expand/collapse path runs animateExpand, then expand or collapse, then animateHeight, with
 * applyAnimatedHeight on each frame. Several helpers reach into SearchView by child index or
 * ViewPager2 and RecyclerView by private field name, so they depend on those internal layouts.
 */
@file:JvmName("ExtensionsKt")

package app.ui.tint

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.context.ContextHelper
import app.helpers.ColorHelper
import app.helpers.DimensionUtils
import app.helpers.KeyboardUtils
import app.helpers.LocaleProvider
import app.model.ValuePair

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoTextInputEditText

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import viewmodel.CenteredImageSpan

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The receiver is ignored; direction comes from the JVM default locale, not LocaleProvider.
 */
fun Any.isRtl() =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

fun Boolean?.isNullOrFalse() = this == null || this == false

/**
 * Links are found case-sensitively and only at their first occurrence; null pairs or null link
 * strings are skipped. The builder is returned but not set on the TextView, so the caller must
 * assign it as the text.
 */
fun TextView.setClickableLinks(links: Array<Pair<String?, View.OnClickListener?>?>, text: String): SpannableStringBuilder? {

    movementMethod = LinkMovementMethod.getInstance()
    val ss = SpannableStringBuilder(text)

    for (linkPair in links) {

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Resetting the selection to 0 drops the highlight left on the tapped link; the
                // cast requires the view's text to be Spannable.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()

                linkPair?.second?.onClick(view)
            }
        }

        linkPair?.let {

            it.first?.let { linkStr: String ->
                val indexOfLink: Int = text.indexOf(linkStr, 0, false)
                if (indexOfLink >= 0) {
                    ss.setSpan(clickableSpan, indexOfLink, indexOfLink + linkStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
            }
        }
    }

    return ss
}

fun ViewPager2.setSwipeSensitivity() {

    // Triple the internal RecyclerView's touch slop via reflection
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField[recyclerView] = touchSlop * 3
}

fun Any.unregisterFromBus() {
    val eventBus = EventBus.getDefault()
    // EventBus throws when a subscriber registers twice, so both helpers check isRegistered first,
    // making repeated calls a no-op.
    if (eventBus.isRegistered(this)) {
        eventBus.unregister(this)
    }
}

fun Any.registerToBus() {
    val eventBus = EventBus.getDefault()
    if (!eventBus.isRegistered(this)) {
        eventBus.register(this)
    }
}

fun SearchView.styleSearchView() {
    // Relies on getSearchTextView's fixed child-index path into the SearchView layout.
    this.getSearchTextView().textSize = 14F
    this.getSearchTextView().setTextColor(
        ContextCompat.getColor(
            this.getSearchTextView().context,
            R.color.listprimary_black
        )
    )
    this.getSearchTextView().setCursorDrawableColor(ColorHelper.getPrimaryColor())
}

private val SearchView.searchIcon: View? get() = findViewById(R.id.search_mag_icon)
private val SearchView.searchEditFrame: View? get() = findViewById(R.id.search_edit_frame)

fun SearchView.adjustSearchViewMargins() {
    // This replaces the whole layout params object, so any earlier params on these children are
    // discarded; getDimension yields pixels, truncated by toInt.
    searchIcon?.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    ).apply {
        this.marginStart = resources.getDimension(R.dimen.dimen_08_dp).toInt()
    }


    searchEditFrame?.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    ).apply {
        this.marginStart = resources.getDimension(R.dimen.dimen_04_dp).toInt()
    }
}

fun ViewGroup.disableParentLayoutAnimation() {
    this.layoutTransition.apply {
        setAnimateParentHierarchy(false)
    }
}

fun String.dashToUnderscore(): String {
    // Returns the same instance when there is nothing to replace.
    return if (contains("-")) {
        replace("-", "_")
    } else this
}

fun String.underscoreToDash(): String {
    return if (contains("_")) {
        replace("_", "-")
    } else this
}

fun Activity.setActivityTheme(theme: Int) = setTheme(theme)

fun View.animateRotation(rotateFrom: Float, rotateTo: Float) {
    val rotateAnimation =
        ObjectAnimator.ofFloat(this, "rotation", rotateFrom, rotateTo).apply {
            duration = 150
        }
    rotateAnimation.start()
}

fun View.animateExpand(expand: Boolean) {
    if (expand) expand(this) else collapse(this)
}

/**
 * One shared ObjectRef holds the running job, and later clicks are ignored until it clears. The
 * first click launches action on the view tree's lifecycle scope, then waits debounceDelay before
 * clearing. If the view has no lifecycle owner, launch never runs, so the click does nothing.
 */
fun View.setDebouncedClickListener(debounceDelay: Long = 2000L, action: () -> Unit) {
    var debounceJob: Ref.ObjectRef<Job?> = Ref.ObjectRef()

    setOnClickListener {
        if (debounceJob.element == null) {
            debounceJob.element =
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    action()
                    delay(debounceDelay)
                    debounceJob.element = null
                }
        }
    }
}

private fun expand(v: View) {
    // Measuring at the parent's exact width with unspecified height gives the content's natural
    // height to animate toward.
    val parentView = (v.parent as View)
    val matchParentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight: Int = v.measuredHeight

    // Start from a height of 1px and animate up to the measured height
    v.layoutParams.height = 1
    v.show()

    // Animates from the current laid-out height to the measured target.
    animateHeight(v, v.height, targetHeight)
}

private fun collapse(v: View) {
    // Collapse starts from the last measured height and goes to 0; onAnimationEnd then sets the
    // view to GONE.
    val initialHeight: Int = v.measuredHeight

    animateHeight(v, initialHeight, 0)
}

private fun animateHeight(v: View, initialHeight: Int, targetHeight: Int) {
    val valueAnimator = ValueAnimator.ofInt(initialHeight, targetHeight)
    valueAnimator.addUpdateListener { animation -> applyAnimatedHeight(v, animation) }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Pins the final height as a fixed pixel value; a 0 target hides the view, and any
            // other target shows it.
            v.layoutParams.height = targetHeight

            if (targetHeight == 0) {
                v.hide()
            } else {
                v.show()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    })
    valueAnimator.duration = 150
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.start()
}

private fun applyAnimatedHeight(v: View, animation: ValueAnimator) {
    val layoutParams: ViewGroup.LayoutParams = v.layoutParams
    layoutParams.height = animation.animatedValue as Int
    // requestLayout is needed on every frame so the new height in the layout params takes effect.
    v.requestLayout()
}

/**
 * Multiplying by 1000L makes the arithmetic Long, so large Int inputs do not overflow; for
 * example, 3_000_000 s gives 3_000_000_000 ms.
 */
fun secondsToMillis(seconds: Int) = seconds * 1000L
fun secondsToMillis(seconds: Long) = seconds * 1000L
/**
 * JvmName is required because a Long receiver extension compiles to the same static signature as
 * secondsToMillis(Long).
 */
@JvmName("secondsToMillisOf") fun Long.secondsToMillis() = this * 1000L
@JvmName("secondsToMillisOf") fun Int.secondsToMillis() = this * 1000L

/**
 * Uses 1609 whole meters per mile, so 5 gives 8045.
 */
fun milesToMeters(mile: Int) = mile * 1609.toLong()

/**
 * Integer division truncates: 1999 ms gives 1.
 */
fun millisToSeconds(millis: Long) = millis / 1000
@JvmName("millisToSecondsOf") fun Long.millisToSeconds() = this / 1000


fun TextView.highlightText(fullString: String, filter: String) {
    // Both strings are lowercased with the same locale, and match indices from the lowercased text
    // are applied to fullString. Pattern.quote makes the filter match literally. If there is no
    // match, the text is left unchanged.
    if (fullString.toLowerLocale().contains(filter.toLowerLocale())) {
        val textSpan: Spannable =
            Spannable.Factory.getInstance().newSpannable(fullString)

        val findPattern: Pattern = Pattern.compile(Pattern.quote(filter.toLowerLocale()))
        val matcher: Matcher = findPattern.matcher(fullString.toLowerLocale())

        while (matcher.find()) {
            textSpan.setSpan(
                ForegroundColorSpan(Color.GRAY),
                matcher.start(),
                matcher.start() + filter.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this.setText(textSpan)
    }
}

fun LocoTextInputEditText.setPasswordVisibility(pwdShowImage: ImageView) {
    // A null transformation means the password is currently shown, so this masks it; the other
    // branch reveals it. The icon swaps each time.
    if (transformationMethod === null) {
        transformationMethod = PasswordTransformationMethod()
        pwdShowImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_show_password_black
            )
        )
    } else {
        transformationMethod = null
        pwdShowImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_hide_password_black
            )
        )
    }
    // Puts the cursor at the end after the toggle.
    setSelection(text?.length ?: 0)
}


fun TextView.insertImageAt(
    atText: String, resId: Int, alignment: Int = 0
) {
    val stringBuilder = SpannableStringBuilder(text)
    // atText must appear in the current text; otherwise start is -1 and setSpan rejects the range.
    // The image draws over the characters of atText.
    val start: Int = text.indexOf(atText, 0, false)
    val image =
        if (alignment == ImageSpan.ALIGN_CENTER) CenteredImageSpan(
            this.context,
            resId
        ) else ImageSpan(this.context, resId, alignment)

    stringBuilder.setSpan(
        image,
        start,
        start + atText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setText(stringBuilder, TextView.BufferType.SPANNABLE)
}

/**
 * Truncates in UTC; for example, 90_061_000 ms with DAYS gives 86_400_000. Instant rejects units
 * longer than DAYS.
 */
fun millisToUnit(millis: Long, unit: ChronoUnit): Long {
    return Instant.ofEpochMilli(millis)
        .truncatedTo(unit).toEpochMilli()
}

fun String.toFormRequestBody(): RequestBody {
    // Sends the string with the multipart/form-data media type.
    return this.toRequestBody(MultipartBody.FORM)
}

/**
 * Ignores its receiver and resolves the string through the application instance, after
 * ContextHelper.prepare runs on it.
 */
fun Any.getAppString(res: Int): String {
    val context = LocoApplication.getInstance()
    ContextHelper.prepare(context)
    return context.getString(res)
}

fun View.hideKeyboard() {
    KeyboardUtils.hideKeyboard(this, this.context)
}

/**
 * Every occurrence of string is replaced, and a null substitution removes them. A null target
 * returns the text unchanged.
 */
fun String.replaceSubstring(substitutionString: String?, string: String?) =
    if (string != null) replace(string, substitutionString ?: "") else this

fun Spannable.applySpanStyle(
    color: Int,
    type: Int? = null,
    relSize: Int? = null
): CharSequence {
    // Each span covers the current full length and is added to this same instance, which is
    // returned. AbsoluteSizeSpan(Int) reads its size in pixels.
    setSpan(
        ForegroundColorSpan(color),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (type != null) {
        setSpan(
            StyleSpan(type),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (relSize != null) {
        setSpan(
            AbsoluteSizeSpan(relSize),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return this
}


fun LinearLayoutManager.getVisiblePositions(): ValuePair<Int, Int> {
    // Either position can be RecyclerView.NO_POSITION (-1), for example when the list is empty.
    return ValuePair(findFirstVisibleItemPosition(), findLastVisibleItemPosition())
}

internal fun Bitmap.scaleBitmap(sizeInDp: Int): Bitmap {
    val sizeInPx = DimensionUtils.dpToPx(sizeInDp.toFloat(), LocoApplication.getInstance().applicationContext).toInt()
    // The output is always square, so a non-square bitmap is stretched; true enables bilinear
    // filtering.
    return Bitmap.createScaledBitmap(
        this, sizeInPx, sizeInPx, true
    )
}

fun String.toLowerLocale(): String = lowercase(LocaleProvider.locale())
fun String.toUpperLocale(): String = uppercase(LocaleProvider.locale())

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Null or empty text hides the view (GONE) and leaves its old text in place.
 */
fun TextView.setTextOrHide(text: String?) = if (text.isNullOrEmpty()) {
    this.hide()
} else {
    this.show()
    this.text = text
}

fun TextView.setTextOrPlaceholder(text: String?) {
    this.text = if (text.isNullOrEmpty()) {
        this@setTextOrPlaceholder.context.getString(R.string.no_value)
    } else {
        text
    }
}

/**
 * All four aliases behave the same: true shows the view, false sets it to GONE.
 */
fun View.setVisible(visible: Boolean) = applyVisibility(visible)
fun View.setVisibleOrGone(visible: Boolean) = applyVisibility(visible)
fun View.setVisibilityFlag(visible: Boolean) = applyVisibility(visible)
fun View.visibleIf(visible: Boolean) = applyVisibility(visible)

fun View.applyVisibility(allowed: Boolean, hideOnDisallowed: Boolean = true) {
    // With hideOnDisallowed false, the view becomes INVISIBLE and keeps its layout space.
    if (allowed) show() else if (hideOnDisallowed) hide() else invisible()
}

fun showStatusBar(activity: Activity?) {
    // API 30+ uses WindowInsetsController; older versions clear the fullscreen flag instead. A
    // null activity or window does nothing.
    if (SDK_INT >= Build.VERSION_CODES.R) {
        activity?.window?.insetsController?.show(
            WindowInsets.Type.statusBars()
        )
    } else {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

fun hideStatusBar(activity: Activity?) {
    activity?.window?.let { window: Window ->
        hideWindowStatusBar(window)
    }
}

fun hideWindowStatusBar(window: Window?) {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        window?.insetsController?.apply {
            // Hidden bars can be revealed temporarily by swiping.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(
                WindowInsets.Type.statusBars()
            )
        }
    } else {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

fun SearchView.getSearchTextView() =
    (((getChildAt(0) as LinearLayout).getChildAt(2) as LinearLayout).getChildAt(1) as LinearLayout).getChildAt(
        0
    ) as AutoCompleteTextView

/** Sets a child's horizontal bias; the child keeps the width its constraints give it. */
fun ConstraintLayout.setConstraintValue(parameter: Int, value: Float) {
    // Cloning the current constraints keeps every other constraint; parameter is the child view
    // id.
    ConstraintSet().apply {
        clone(this@setConstraintValue)
        setHorizontalBias(parameter, value)
    }.applyTo(this@setConstraintValue)
}

fun View.setEnabledWithListener(enable: Boolean, onClickListener: View.OnClickListener?) {
    isEnabled = enable
    setOnClickListener(onClickListener)
    // A disabled view is drawn at half opacity; the listener is assigned in both states.
    alpha = if (enable) 1f else 0.5f
}
fun ViewGroup.setChildrenEnabled(enable: Boolean) {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        // Recurses into nested groups and enables only non-group views; the ViewGroups themselves
        // keep their own enabled state.
        if (view is ViewGroup) {
            view.setChildrenEnabled(enable)
        } else {
            view.isEnabled = enable
        }
    }
}
