package com.ixlevio.datetimepicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.delegate.AppCompatDelegateWrapper

/**
 * Routes every delegate lookup through AppCompatDelegateWrapper so subclasses get the wrapped delegate.
 */
open class BaseDateTimeActivity : AppCompatActivity() {
    override fun getDelegate(): AppCompatDelegate {
        return AppCompatDelegateWrapper.wrap(this, super.getDelegate())
    }
}
