package com.ixlevio.common.base

/** Root of the app's plain activities (the splash screen, fragment containers). */
abstract class AppBaseActivity : BaseToolbarActivity()
