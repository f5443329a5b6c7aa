/*
 * Builds the notification sound list for a picker from the system RingtoneManager and answers
 * lookups against it. getRingtoneList reads the notification ringtone cursor into title and URI
 * models. getArrangedRingtoneList reorders that list and inserts two header rows. The lookup
 * methods rescan the system list on every call and match titles exactly, falling back to the
 * default notification URI. Separately, files under the media path's Notifications folder are
 * checked for existence and for names missing from a given list.
 */
package com.ixlevio.notification.model

import android.media.RingtoneManager
import android.net.ParseException
import android.net.Uri
import android.provider.Settings
import app.helpers.Logger
import app.ui.tint.getAppString
import app.ui.tint.getFileBaseName
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.taltazo.FileDownloader
import text.StringHelper
import java.io.File

object NotificationSoundUtil {

    private fun getDefaultRingtoneUri(): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    /**
     * Returns an empty list when the manager yields no cursor. Each stored URI string combines the
     * row's base URI, ID and title through a resource format string.
     */
    private fun getRingtoneList(): ArrayList<NotificationSoundDataModel> {
        val rtList = ArrayList<NotificationSoundDataModel>()
        var tempRingtone: NotificationSoundDataModel
        val mContext = LocoApplication.getAppContext()
        val ringtoneMgr = RingtoneManager(mContext)
        ringtoneMgr.setType(RingtoneManager.TYPE_NOTIFICATION)
        if (ringtoneMgr.cursor != null) {
            val ringtoneCur = ringtoneMgr.cursor
            while (ringtoneCur.moveToNext()) {
                val title = ringtoneCur.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                val notificationUri = String.format(
                    ringtoneCur.getAppString(R.string.notification_uri_format),
                    ringtoneCur.getString(RingtoneManager.URI_COLUMN_INDEX),
                    ringtoneCur.getString(RingtoneManager.ID_COLUMN_INDEX),
                    ringtoneCur.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                )
                tempRingtone = NotificationSoundDataModel(title, notificationUri)
                rtList.add(tempRingtone)
            }
            // The cursor is closed only after every row has been read.
            ringtoneCur.close()
        }
        return rtList
    }

    private fun isNotificationDirExist(): Boolean {
        return File(String.format(getAppString(R.string.str_slash_str),
                FileDownloader.mediaPath, "Notifications")).exists()
    }

    fun getArrangedRingtoneList(): ArrayList<NotificationSoundDataModel> {
        // In the sort below, compareBy on a nullable Boolean orders null, then false, then true,
        // and reversed() flips this so app-named sounds come first. The sort is stable, so system
        // order is kept within each group.
        val soundList = getRingtoneList()

        // Sounds containing the app name come first
        soundList.sortWith(compareBy<NotificationSoundDataModel> { it.soundName?.contains(soundList.getAppString(R.string.app_name), true) }.reversed())

        var customSoundTitle = soundList.getAppString(R.string.app_sounds)
        customSoundTitle = String.format(customSoundTitle, soundList.getAppString(R.string.app_name))

        // Header entry for the app's own sounds
        soundList.add(0, NotificationSoundDataModel(customSoundTitle))

        // Walks backward from the end. After previous(), nextIndex() is the matched entry's own
        // index. If nothing matches, lastIndex stays -1 and the system header lands at index 0.
        // Example: header at 0 and app sounds at 1 to 3 give lastIndex 3, so the system header
        // goes to index 4.
        val listIterator: ListIterator<NotificationSoundDataModel> = soundList.listIterator(soundList.size)
        var lastIndex = -1

        while (listIterator.hasPrevious()) {
            if (listIterator.previous().soundName?.contains(soundList.getAppString(R.string.app_name), true) == true) {
                lastIndex = listIterator.nextIndex()
                break
            }
        }

        // Header entry for system sounds, placed after the last app sound
        val defaultSoundTitle = soundList.getAppString(R.string.system_default_sounds)
        soundList.add(lastIndex + 1, NotificationSoundDataModel(defaultSoundTitle))

        return soundList
    }

    fun getDefaultRingtoneName(): String? {
        val mContext = LocoApplication.getAppContext()
        var defaultRingtoneName: String? = (RingtoneManager.getRingtone(mContext, Settings.System.DEFAULT_NOTIFICATION_URI)).getTitle(mContext)
        // Keeps the text inside the parentheses when present, else the full title
        defaultRingtoneName = defaultRingtoneName?.let {
            StringHelper.substringBetween(it, "(", ")")?.trim() ?: it
        }
        return defaultRingtoneName
    }

    /**
     * Exact, case-sensitive title match against a fresh ringtone scan.
     */
    fun isSoundAvailable(soundName: String): Boolean {
        return getRingtoneList().any { it.soundName == soundName }
    }

    /**
     * Reverse swaps the app name for its specifier. The default direction undoes that.
     */
    fun getFormattedSoundName(soundName: String, reverse: Boolean = false): String {
        return if (reverse) soundName.replace(getAppString(R.string.app_name), getAppString(R.string.app_name_specifier)) else soundName.replace(getAppString(R.string.app_name_specifier), getAppString(R.string.app_name))
    }

    /**
     * An unmatched name falls back to the default URI. A ParseException, however, returns null
     * from the whole function, because let is inline.
     */
    fun getSoundUriByName(soundName: String?): Uri? {
        return (getRingtoneList().firstOrNull { it.soundName == soundName }?.soundUri)?.let { try {
            Uri.parse(it)
        } catch (ex: ParseException) {
            Logger.instance.logError(ex.message.toString())
            return null
        } } ?: getDefaultRingtoneUri()
    }

    /**
     * If the folder is missing, listFiles gives null and the result is empty.
     */
    fun getUnusedFiles(soundsList: List<String>): List<File> {
        val unUsedSounds: MutableList<File> = mutableListOf()

        File(String.format(getAppString(R.string.str_slash_str), FileDownloader.mediaPath, "Notifications")).listFiles()?.toList()?.forEach {
            if (!soundsList.contains(it.getFileBaseName()))
                unUsedSounds.add(it)
        }
        return unUsedSounds
    }

    /**
     * Checks only that the title exists and that the folder exists, not that any particular file
     * is present.
     */
    fun isSoundDownloaded(soundName: String): Boolean {
        return isSoundAvailable(soundName) && isNotificationDirExist()
    }
}
