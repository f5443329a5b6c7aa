/*
 * Shows the attachments passed in the launching intent in a ViewPager2, with arrow buttons, a page
 * counter and a toolbar menu. The list, start page and edit flag come from intent extras. Each
 * page scroll updates the arrows and counter and invalidates the menu, so onPrepareOptionsMenu
 * recomputes download visibility for the current page. Share and download act on the current page,
 * whether they come from the menu or from event-bus messages received between onStart and onStop.
 */
package com.ixlevio.common.newWidgets.uploadAttachments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import attachments.Attachment2
import attachments.AttachmentEvent
import attachments.AttachmentPagerAdapter
import attachments.AttachmentUtils
import app.binding.ActivityAttachmentDisplayBinding
import com.ixlevio.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.applyVisibility
import app.ui.tint.getGrey01ColorForActivity
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus

class AttachmentDisplayActivity : UploadAttachmentActivity() {

    private lateinit var binding: ActivityAttachmentDisplayBinding
    private var attachments: List<Attachment2>? = null
    private var adapter: AttachmentPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPager()
        setupToolbar()
    }

    private fun setupPager() {
        // If the extra is missing, attachments stays null, no adapter is built and the pager is
        // left without one.
        attachments = intent.getParcelableArrayListExtra("attachment_list")
        attachments?.let {
            // The callback lets the adapter's pages turn pager swiping on or off.
            adapter = AttachmentPagerAdapter(list = it) { canSwipe: Boolean ->
                binding.attachmentPager.isUserInputEnabled = canSwipe
            }
        }
        binding.attachmentPager.adapter = adapter
        // Jumps straight to the requested page without animation, defaulting to the first page.
        binding.attachmentPager.setCurrentItem(intent.getIntExtra("attachment_position", 0), false)
        bindNavigationButtons()
        registerPageChangeListener()
    }

    private fun bindNavigationButtons() {
        with(binding) {
            nextArrowIv.setOnClickListener { onNextClicked(it) }
            previousArrowIv.setOnClickListener { onPreviousClicked(it) }
        }
    }

    private fun onNextClicked(view: View) {
        with(binding) {
            // ViewPager2 clamps the index to the adapter's range, and the arrows are hidden at
            // either end.
            attachmentPager.setCurrentItem(attachmentPager.currentItem + 1)
        }
    }

    private fun onPreviousClicked(view: View) {
        with(binding) {
            attachmentPager.setCurrentItem(attachmentPager.currentItem - 1)
        }
    }

    private fun registerPageChangeListener() {
        with(binding) {
            attachmentPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPx: Int
                ) {
                    // Runs repeatedly while a page moves. For example, with three attachments at
                    // position 2 the next arrow is hidden, the previous arrow is shown, and the
                    // counter gets 3 and 3.
                    nextArrowIv.applyVisibility(position != (attachments?.lastIndex), false)
                    previousArrowIv.applyVisibility(position != 0, false)
                    refreshPageCount(position, attachments?.size ?: 0)
                    // Forces onPrepareOptionsMenu to run again so the download item follows the
                    // current page.
                    invalidateOptionsMenu()
                }
            })
        }
    }

    private fun refreshPageCount(position: Int, pageCount: Int) {
        with(binding) {
            // The counter is hidden when there are no pages.
            attachmentCountTv.applyVisibility(pageCount > 0)
            attachmentCountTv.text =
                getString(R.string.int_slash_int).format(position + 1, pageCount)
        }
    }

    private fun setupToolbar() {
        initializeChildActivityToolbar()
        binding.parentLayout.setBackgroundColor(getGrey01ColorForActivity())
        styleToolbar()
    }

    fun isBackEnabled() = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_view_attachment, menu)
        // The delete item is removed unless the intent's is_editable extra is true.
        if (intent.getBooleanExtra("is_editable", false).not())
            menu?.removeItem(R.id.delete)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.download)?.apply {
            // Download is shown only when AttachmentUtils.canDownload accepts the current
            // attachment's uri.
            isVisible = AttachmentUtils.canDownload(attachments?.get(binding.attachmentPager.currentItem)?.uri)
            
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Runs on the main thread. Only the download and share messages are handled; any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEventReceived(attachmentEvent: AttachmentEvent) {
        if (attachmentEvent.message == "download_attachment")
            // Reads the adapter's list, not the attachments field, to pick the current attachment.
            downloadAttachment(adapter?.list?.get(binding.attachmentPager.currentItem))
        else if (attachmentEvent.message == "share_attachment")
            uploadAttachment(adapter?.list?.get(binding.attachmentPager.currentItem))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.share -> {
                uploadAttachment(adapter?.list?.get(binding.attachmentPager.currentItem))
            }
            R.id.download -> {
                downloadAttachment(adapter?.list?.get(binding.attachmentPager.currentItem))
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onStart() {
        // Registering here and unregistering in onStop means bus events reach this activity only
        // while it is started.
        registerToBus()
        super.onStart()
    }

    override fun onStop() {
        unregisterFromBus()
        super.onStop()
    }

    companion object
}
