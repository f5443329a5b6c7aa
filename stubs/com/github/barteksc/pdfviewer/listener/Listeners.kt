// Stand-in for android-pdf-viewer 2.8.x (not served): the callbacks PDFView.Configurator takes.
package com.github.barteksc.pdfviewer.listener

import android.view.MotionEvent

fun interface OnPageErrorListener {
    fun onPageError(page: Int, t: Throwable)
}

fun interface OnRenderListener {
    fun onInitiallyRendered(nbPages: Int, pageWidth: Float, pageHeight: Float)
}

fun interface OnTapListener {
    fun onTap(e: MotionEvent): Boolean
}
