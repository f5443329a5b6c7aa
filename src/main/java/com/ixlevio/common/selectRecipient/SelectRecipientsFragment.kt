/*
 * Each run of initViews2 copies the host's notifications into a local list. The check boxes,
 * e-mail chips, web-user count and sound card are then bound from that list. A channel counts as
 * on while it has an entry of its kind that is not marked destroy. Edits change only the local
 * list until saveData or the save button hands a copy back to the host. Removing an entry the
 * server already knows only marks it destroy, so it stays in the list the host receives.
 */
package com.ixlevio.common.selectRecipient

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentReminderSelectRecipientsBinding
import app.notification.sound.SelectNotificationSoundFragment
import app.ui.tint.applyVisibility
import app.ui.tint.setTextOrHide
import com.google.android.material.chip.Chip
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.widget.LocoCustomCheckBox
import notification.model.Notification
import notification.model.NotificationHost
import notification.model.NotificationType

/**
 * The recipients step of the subscription and reminder forms: the channels a notification goes
 * out on (app, SMS, e-mail addresses, web users) and its sound. It edits the notification list of
 * its host, the NotificationHost that holds the form: the fragment around its nav host, or the
 * activity.
 */
class SelectRecipientsFragment : BaseNavigationFragment() {

    /**
     * Set to null in onDestroyView, so the helpers that reach it through binding? do nothing once
     * the view is gone.
     */
    private var binding: FragmentReminderSelectRecipientsBinding? = null
    /**
     * Working copy of the host's list. It can hold entries marked destroy, which every check
     * through active skips.
     */
    private val notifications = arrayListOf<Notification>()

    /**
     * Looks first at the fragment that holds the NavHostFragment, then at the activity. If neither
     * is a NotificationHost, initViews2 returns before binding anything.
     */
    private val notificationHost: NotificationHost?
        get() = (parentFragment as? NavHostFragment)?.parentFragment as? NotificationHost
            ?: activity as? NotificationHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReminderSelectRecipientsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initViews2() {
        val host = notificationHost ?: return
        // Clearing first keeps a second run of initViews2 from duplicating the host's entries.
        notifications.clear()
        host.getNotifications()?.let { notifications.addAll(it) }
        val binding = binding ?: return
        binding.headTopText.setTextOrHide(host.getNote().toString())
        binding.saveButton.text = host.getMessage()
        bindChannel(binding.appNotificationCheckBox, NotificationType.PUSH_NOTIFICATION)
        bindChannel(binding.smsNotificationCheckBox, NotificationType.SMS)
        // E-mail is not bound through bindChannel, because checking it also shows or hides the
        // address layout; the click handler reads that layout's visibility as the current state.
        binding.emailNotificationCheckBox.isSelected = active(NotificationType.EMAIL).isNotEmpty()
        binding.setEmailLayout.applyVisibility(binding.emailNotificationCheckBox.isSelected)
        binding.emailNotificationCheckBox.setOnClickListener { onEmailChecked(binding.setEmailLayout.visibility != View.VISIBLE) }
        binding.emailAddLayout.button.setOnClickListener { addEmail(binding.emailEditText.text?.toString()?.trim()) }
        active(NotificationType.EMAIL).forEach { showEmailChip(it) }
        binding.webNotificationGroup.applyVisibility(host.isWebNotificationEnable())
        // Counts the active web-user entries, e.g. two users chosen and one marked destroy shows
        // "2".
        binding.selectUsersSelectedText.text = active(NotificationType.WEB_NOTIFICATION_USER).size.toString()
        // The host opens the user list; the users chosen there come back into its list.
        binding.selectUsersCard.setOnClickListener {
            // The list is handed to the host before the host's clearNotifications runs.
            saveData()
            host.clearNotifications()
        }
        binding.notificationSoundCard.applyVisibility(host.getSoundFlag() == true)
        binding.notificationSoundCard.setOnClickListener {
            SelectNotificationSoundFragment.newInstance(
                binding.soundNameText.text?.toString(),
                host.getExtras()?.getString("SELECTED_ALERT_KIND")
            ).show(childFragmentManager, null)
        }
        binding.saveButton.setOnClickListener {
            saveData()
            // A copy of the list is passed, so later edits here do not change the list the host
            // was given; the Notification objects themselves are shared.
            host.addNotifications(ArrayList(notifications))
        }
    }

    /** Hands the list as it stands to the host, so leaving the step keeps the choices. */
    fun saveData() {
        notificationHost?.setNotificationsList(ArrayList(notifications))
    }

    fun setSoundName(soundName: String?) {
        binding?.soundNameText?.text = soundName
    }

    private fun active(type: NotificationType) =
        notifications.filter { it.kind == type.enumValue && !it.destroy }

    private fun bindChannel(checkBox: LocoCustomCheckBox, type: NotificationType) {
        checkBox.isSelected = active(type).isNotEmpty()
        // The list tells whether the channel is on.
        checkBox.setOnClickListener {
            // With no active entry of this kind the click turns the channel on; otherwise it turns
            // it off.
            val on = active(type).isEmpty()
            it.isSelected = on
            // Turning a channel on adds a new entry without an id, even if an older entry of that
            // kind is still marked destroy.
            if (on) notifications.add(Notification(kind = type.enumValue)) else remove(active(type))
        }
    }

    private fun onEmailChecked(checked: Boolean) {
        binding?.emailNotificationCheckBox?.isSelected = checked
        binding?.setEmailLayout?.applyVisibility(checked)
        if (!checked) {
            remove(active(NotificationType.EMAIL))
            binding?.emailChipGroup?.chipGroup?.removeAllViews()
        }
    }

    private fun addEmail(email: String?) {
        // A blank or malformed address is ignored without a message, and the field keeps its text.
        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) return
        // An address that only exists on an entry marked destroy does not count as a duplicate, so
        // it can be added again as a new entry.
        if (active(NotificationType.EMAIL).any { it.value == email }) return
        val notification = Notification(kind = NotificationType.EMAIL.enumValue, value = email)
        notifications.add(notification)
        showEmailChip(notification)
        // The field is emptied only once the address has been added.
        binding?.emailEditText?.setText("")
    }

    private fun showEmailChip(notification: Notification) {
        val chipGroup = binding?.emailChipGroup?.chipGroup ?: return
        Chip(chipGroup.context).apply {
            text = notification.value
            isCloseIconVisible = true
            setOnCloseIconClickListener {
                // Each chip removes exactly the entry it was created for.
                remove(listOf(notification))
                chipGroup.removeView(this)
            }
        }.also { chipGroup.addView(it) }
    }

    /** Entries the server holds (with an id) are marked for deletion; new ones are dropped. */
    private fun remove(items: List<Notification>) {
        // For example, an entry with id 5 stays in the list with destroy set, while an entry added
        // in this session is taken out of the list.
        items.forEach { if (it.id != null) it.destroy = true else notifications.remove(it) }
    }
}
