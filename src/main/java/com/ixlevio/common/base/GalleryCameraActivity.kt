package com.ixlevio.common.base

/** The name the file-picking screens reach BaseFilePickerActivity by. */
typealias GalleryCameraActivity = BaseFilePickerActivity
