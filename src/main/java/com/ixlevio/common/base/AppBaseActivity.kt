package com.ixlevio.common.base

import androidx.appcompat.app.AppCompatActivity

/** Root of the app's plain activities (the splash screen, fragment containers). */
abstract class AppBaseActivity : AppCompatActivity()
