/*
 * Toolbar and window styling helpers: color lookups from resources, SearchView setup, status bar
 * coloring, and action bar icons and background. initialiseToolbarSearchView applies
 * setSearchTextStyle first and then changes several search child views. The nullable receivers
 * make the activity and action bar helpers do nothing on null.
 */
package app.ui.tint

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.TextViewCompat
import app.helpers.ColorHelper
import com.ixlevio.R

fun Activity.getGrey01ColorForActivity(): Int {
    return ContextCompat.getColor(this, R.color.grey_01)
}

fun Context.getGrey03Color(): Int {
    return ContextCompat.getColor(this, R.color.grey_03)
}

fun Context.getGrey02Color(): Int {
    return ContextCompat.getColor(this, R.color.grey_02)
}

fun Context.getGrey01Color(): Int {
    return ContextCompat.getColor(this, R.color.grey_01)
}

fun SearchView.initialiseToolbarSearchView(searchHint: String) {
    // Int.MAX_VALUE removes the width cap so the search view can take the toolbar's full width.
    // setIconifiedByDefault(false) keeps the query field expanded instead of showing only an icon.
    maxWidth = Int.MAX_VALUE
    setIconifiedByDefault(false)
    textDirection = View.TEXT_DIRECTION_LOCALE
    queryHint = searchHint

    // This is called before the search text block below, so the settings made there are applied
    // after this style.
    setSearchTextStyle()

    // SearchPlate
    findViewById<View>(R.id.search_plate)?.background = null

    // Search Icon
    findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)

    // Close Icon
    findViewById<AppCompatImageView>(R.id.search_close_btn).run {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_close_black))
    }

    //Search Text
    findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).run {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // TextView.textSize is in scaled pixels, so this is 12sp.
        textSize = 12f
        setCursorDrawableColor(ColorHelper.getPrimaryColor())
    }
}

fun Activity?.setStatusBarColorLight() {
    this?.window?.let {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw statusBarColor. The light
        // appearance turns the status bar icons dark so they stay visible on white.
        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        it.statusBarColor = ColorHelper.getWhiteColor()
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(it, it.decorView)
        windowInsetsControllerCompat.isAppearanceLightStatusBars = true
    }
}

fun Activity?.setStatusBarColorDefault() {
    if (this != null) {
        window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = getGrey01ColorForActivity()
            val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
            // False keeps the status bar icons light over the grey_01 background.
            windowInsetsControllerCompat.isAppearanceLightStatusBars = false
        }
    }
}

fun ActionBar?.setBackArrowIcon(isWhite: Boolean) {
    this?.apply {
        // A null action bar makes this call do nothing.
        setHomeAsUpIndicator(if (isWhite) R.drawable.ic_arrow_left_white else R.drawable.ic_arrow_left_grey02)
    }
}

fun AppCompatActivity?.setActionBarBackground() {
    this?.let {
        it.supportActionBar?.apply {
            // Sets a plain white ColorDrawable. Nothing happens if the activity or its support
            // action bar is null.
            setBackgroundDrawable(ColorDrawable(ColorHelper.getWhiteColor()))
        }
    }
}

fun SearchView.setSearchTextStyle() {
    getSearchTextView().apply {
        textDirection = View.TEXT_DIRECTION_LOCALE
        // The text appearance is applied before setTextColor, so grey_03 replaces any color the
        // style sets.
        TextViewCompat.setTextAppearance(this, R.style.SmallTextRegular12sp4sp)
        setTextColor(ContextCompat.getColor(context, R.color.grey_03))
    }
}
