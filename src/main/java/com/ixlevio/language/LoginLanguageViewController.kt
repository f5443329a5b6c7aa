package com.ixlevio.language

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.ixlevio.R

/**
 * Abstract click listener for the login language view; subclasses supply onClick.
 */
abstract class LoginLanguageViewController : View.OnClickListener {
    @BindView(R.id.hindi_textview)
    lateinit var hindiTextView: TextView
}
