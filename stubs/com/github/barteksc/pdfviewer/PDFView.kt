// Stand-in for android-pdf-viewer 2.8.x (not served): shows the pages of a PDF file, uri or asset, rendered with android.graphics.pdf.PdfRenderer, scrolled by swipes.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import java.io.File

/**
 * Once the view has a width, a background thread renders every page to a bitmap as wide as the
 * view, and the pages are then drawn end to end, scrolled by swipes and zoomed only by double tap.
 * Unlike the library, which renders parts of pages on demand through Pdfium and also zooms by
 * pinch, this stub keeps every page in memory as a full bitmap and has no pinch zoom.
 */
class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var pages = emptyList<Bitmap>()
    private var config: Configurator? = null
    private val pagePaint = Paint()
    private var zoom = 1f
    /** Scroll along the pages and across them, in unzoomed pixels. */
    private var along = 0f
    private var across = 0f

    fun fromUri(uri: Uri) = Configurator { context.contentResolver.openFileDescriptor(uri, "r")!! }

    fun fromFile(file: File) = Configurator { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }

    /** PdfRenderer needs a seekable file, so the asset is copied to the cache first. */
    fun fromAsset(assetName: String) = Configurator {
        val file = File(context.cacheDir, assetName.replace('/', '_'))
        context.assets.open(assetName).use { input -> file.outputStream().use { input.copyTo(it) } }
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /** Pages are rendered as wide as the view, so this takes the zoom back to 1. */
    fun fitToWidth() {
        zoom = 1f
        across = 0f
        invalidate()
    }

    inner class Configurator internal constructor(internal val open: () -> ParcelFileDescriptor) {
        internal var defaultPage = 0
        internal var swipe = true
        internal var horizontal = false
        internal var doubleTap = true
        internal var antialiasing = true
        internal var invalidColor = Color.WHITE
        internal var pageError: OnPageErrorListener? = null
        internal var render: OnRenderListener? = null
        internal var tap: OnTapListener? = null

        /** PdfRenderer opens no protected files, so the password goes unused. */
        fun password(password: String?) = this

        fun defaultPage(page: Int) = apply { defaultPage = page }

        fun enableSwipe(enable: Boolean) = apply { swipe = enable }

        fun swipeHorizontal(horizontal: Boolean) = apply { this.horizontal = horizontal }

        fun enableDoubleTap(enable: Boolean) = apply { doubleTap = enable }

        fun enableAntialiasing(enable: Boolean) = apply { antialiasing = enable }

        /** Colour of a page that can't be rendered. */
        fun invalidPageColor(color: Int) = apply { invalidColor = color }

        /** Told of a page, or of the document at the default page, that can't be rendered, also where the host has no PdfRenderer. */
        fun onPageError(listener: OnPageErrorListener) = apply { pageError = listener }

        fun onRender(listener: OnRenderListener) = apply { render = listener }

        fun onTap(listener: OnTapListener) = apply { tap = listener }

        fun load() = load(this)
    }

    private fun load(c: Configurator) {
        config = c
        pages = emptyList()
        zoom = 1f
        across = 0f
        pagePaint.isFilterBitmap = c.antialiasing
        if (width > 0) render(c) else addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                removeOnLayoutChangeListener(this)
                render(c)
            }
        })
    }

    private fun render(c: Configurator) {
        val pageWidth = width
        Thread {
            try {
                val rendered = c.open().use { fd ->
                    PdfRenderer(fd).use { renderer -> List(renderer.pageCount) { renderPage(renderer, it, pageWidth, c) } }
                }
                post {
                    if (config !== c) return@post
                    pages = rendered
                    along = offsetOf(c.defaultPage.coerceIn(0, Math.max(0, pages.size - 1)))
                    invalidate()
                    val first = pages.firstOrNull()
                    c.render?.onInitiallyRendered(pages.size, first?.width?.toFloat() ?: 0f, first?.height?.toFloat() ?: 0f)
                }
            } catch (e: Throwable) {
                post { c.pageError?.onPageError(c.defaultPage, e) }
            }
        }.start()
    }

    private fun renderPage(renderer: PdfRenderer, index: Int, pageWidth: Int, c: Configurator): Bitmap =
        try {
            renderer.openPage(index).use { page ->
                Bitmap.createBitmap(pageWidth, Math.max(1, pageWidth * page.height / page.width), Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        } catch (e: Throwable) {
            post { c.pageError?.onPageError(index, e) }
            Bitmap.createBitmap(pageWidth, pageWidth * 4 / 3, Bitmap.Config.ARGB_8888).also { it.eraseColor(c.invalidColor) }
        }

    private val horizontal get() = config?.horizontal == true

    private fun size(page: Bitmap) = if (horizontal) page.width else page.height

    private fun offsetOf(index: Int) = pages.take(index).sumOf { size(it) }.toFloat()

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.scale(zoom, zoom)
        if (horizontal) canvas.translate(-along, -across) else canvas.translate(-across, -along)
        var position = 0f
        pages.forEach { page ->
            if (horizontal) canvas.drawBitmap(page, position, 0f, pagePaint) else canvas.drawBitmap(page, 0f, position, pagePaint)
            position += size(page)
        }
        canvas.restore()
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (config?.swipe != true) return false
            val view = (if (horizontal) width else height) / zoom
            along = (along + (if (horizontal) distanceX else distanceY) / zoom).coerceIn(0f, Math.max(0f, offsetOf(pages.size) - view))
            val crossView = if (horizontal) height else width
            across = (across + (if (horizontal) distanceY else distanceX) / zoom).coerceIn(0f, crossView * (1 - 1 / zoom))
            invalidate()
            return true
        }

        // Here a double tap only switches between zoom 1 and 2, while the library steps through
        // its mid and max zoom levels before it resets.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (config?.doubleTap != true) return false
            if (zoom > 1f) fitToWidth() else {
                zoom = 2f
                invalidate()
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent) = config?.tap?.onTap(e) ?: false
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return gestures.onTouchEvent(event)
    }
}
