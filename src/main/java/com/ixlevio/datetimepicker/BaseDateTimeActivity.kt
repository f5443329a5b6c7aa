package com.ixlevio.datetimepicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import delegates.ParentLauncherHost

/**
 * Routes every delegate lookup through ParentLauncherHost so subclasses get the wrapped delegate.
 */
open class BaseDateTimeActivity : AppCompatActivity() {
    override fun getDelegate(): AppCompatDelegate {
        var delegate = super.getDelegate()
        delegate = ParentLauncherHost.wrapDelegate(this, delegate)
        return delegate
    }
}
