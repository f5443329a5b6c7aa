/*
 * Declares an abstract type that subclasses implement as a View click listener.
 */
package com.ixlevio.language

import android.view.View

abstract class LoginLanguageViewController : View.OnClickListener
