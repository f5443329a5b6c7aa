package com.ixlevio.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.ui.tint.getAppString
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ixlevio.R
import com.ixlevio.common.NotificationPendingIntentActivity
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.notification.model.NotificationSoundUtil
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import java.util.Date

object LocoNotificationManager {
    private val notificationIcon: Int get() = R.drawable.ic_app_notification
    private val NOTIF_TYPE_PG_SUCCESS by lazy { 19 }
    private val NOTIF_TYPE_PG_FAILED by lazy { 20 }
    private val NOTIF_TYPE_PG_DELAYED by lazy { 21 }
    private val NOTIF_TYPE_RECENT_REPORTS_SUCCESS by lazy { NotificationCode95Provider() }
    private val NOTIF_TYPE_RECENT_REPORTS_FAILURE by lazy { NotificationCode96Provider() }
    private val NOTIF_TYPE_MOBILIZATION_SUCCESS by lazy { 141 }
    private val NOTIF_TYPE_IMMOBILIZATION_SUCCESS by lazy { 143 }
    private val NOTIF_TYPE_MOBILIZATION_FAILURE by lazy { 142 }
    private val NOTIF_TYPE_IMMOBILIZATION_FAILURE by lazy { 144 }

    private const val CHANNEL_DESCRIPTION = "This channel is used to send Important Updates and Alerts"
    const val CHANNEL_NAME = "Important Updates and Alerts"
    private const val DOWNLOAD_CHANNEL_DESCRIPTION = "This channel is used to notify download progress"
    private const val DOWNLOAD_CHANNEL_NAME = "Important Downloads"
    const val CHANNEL_ID = "loco_notification_channel_id"
    const val DOWNLOAD_CHANNEL_ID = "loco_download_notification_channel_id"
    const val KEY_PENDING_DEEPLINK = "pending_deeplink"
    private val nonDeletingSharedPref by lazy { NonDeletingPrefsProvider() }
    private val deletingSharedPref by lazy { MyPrefsProvider() }
    private val pendingIntentFlags: Int
        get() {
            // FLAG_IMMUTABLE is added on every API above M (23). Android 12 and later reject a
            // PendingIntent that declares neither mutability flag.
            var flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                flags = flags or PendingIntent.FLAG_IMMUTABLE
            }
            return flags
        }

    /**
     * The channel id is CHANNEL_ID combined with the sound name through the str_underscore_str
     * resource, so each sound gets its own channel.
     */
    private fun getNotificationChannelId(name: String?): String {
        return String.format(
            getAppString(R.string.str_underscore_str),
            CHANNEL_ID,
            name
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getPendingIntentForNotification(
        locoPushNotification: LocoPushNotification,
        notificationId: Int
    ): PendingIntent {
        // From Android 12 a notification may not start an activity through a broadcast trampoline,
        // so the tap must open the activity directly. Older versions route through
        // DeepLinkReceiver. Both paths carry the same three extras, so keep them in step.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val locoApplication = LocoApplication.getInstance()
            val activityIntent =
                Intent(locoApplication, NotificationPendingIntentActivity::class.java).apply {
                    putExtra("deeplink", locoPushNotification.page)
                    putExtra("title", locoPushNotification.title)
                    putExtra("notification_id", locoPushNotification.id)
                }
            PendingIntent.getActivity(
                locoApplication,
                notificationId,
                activityIntent,
                pendingIntentFlags
            )
        } else {
            val application = LocoApplication.getInstance()
            val intent = Intent(application, DeepLinkReceiver::class.java)
            intent.putExtra("deeplink", locoPushNotification.page)
            intent.putExtra("title", locoPushNotification.title)
            intent.putExtra("notification_id", locoPushNotification.id)
            PendingIntent.getBroadcast(
                application,
                notificationId,
                intent,
                pendingIntentFlags
            )
        }
    }

    /**
     * Every call also creates the default-sound channel on Android O and later. Creating a channel
     * that already exists is allowed.
     */
    fun getNotificationManager(): NotificationManagerCompat {
        val notificationManager =
            NotificationManagerCompat.from(LocoApplication.getInstance())
        createNotificationChannel()
        return notificationManager
    }

    private fun createNotificationChannel(soundName: String? = null) {
        // Channels exist only from Android O. Below that the sound set on the builder applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // A null sound name maps to the "default" channel.
        val sound = soundName ?: "default"
        val channel = NotificationChannel(
            getNotificationChannelId(sound),
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = CHANNEL_DESCRIPTION
            setSound(
                NotificationSoundUtil.getSoundUriByName(sound),
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
        }
        val notificationManager =
            NotificationManagerCompat.from(LocoApplication.getInstance())
        notificationManager.createNotificationChannel(channel)
    }

    private fun deleteNotificationChannel(name: String) {
        val notificationManager =
            NotificationManagerCompat.from(LocoApplication.getInstance())
        notificationManager.deleteNotificationChannel(name)
    }

    /**
     * On Android O and later a channel's sound is fixed once it is created, so switching sounds
     * needs a new channel with its own id. The new name is saved first, then the old channel is
     * deleted and the new one created.
     */
    private fun recreateChannel(oldSoundName: String, newSoundName: String?) {
        nonDeletingSharedPref.putString("notification_sound_name", newSoundName)
        deleteNotificationChannel(getNotificationChannelId(oldSoundName))
        createNotificationChannel(newSoundName)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification(
        intent: PendingIntent,
        title: String? = "",
        desc: String? = "",
        notificationId: Int,
        imageUrl: String?,
        soundName: String?
    ) {
        val notificationSound = NotificationSoundUtil.getSoundUriByName(soundName)
        // The saved name is the sound of the channel made last. "default" is assumed when nothing
        // was saved yet.
        val currentSoundName = nonDeletingSharedPref.getString(
            "notification_sound_name",
            "default"
        ) ?: "default"
        // The channel is recreated only when the requested sound differs from the saved one, so
        // repeated notifications with the same sound reuse the existing channel.
        if (soundName != currentSoundName) {
            recreateChannel(currentSoundName, soundName)
        }
        val context = LocoApplication.getInstance()
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_app_launcher)
        val locoNotificationBuilder = NotificationCompat.Builder(
            context,
            getNotificationChannelId(soundName)
        ).apply {
            setLargeIcon(largeIcon)
            setSmallIcon(notificationIcon)
            setWhen(Date().time)
            setContentTitle(title)
            setShowWhen(true)
            setColorized(false)
            color = ContextCompat.getColor(
                context,
                R.color.icon_color
            )
            setAutoCancel(true)
            setSubText(desc)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentText(desc)
            priority = NotificationCompat.PRIORITY_MAX
            setSound(notificationSound)
            setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            setContentIntent(intent)
        }
        // if imageUrl is not null show BigPicture push notification otherwise show Simple text push notification
        if (!imageUrl.isNullOrEmpty() && imageUrl != "/images/original/missing.png") {
            val notification = NotificationCompat.Builder(
                context,
                getNotificationChannelId(soundName)
            ).apply {
                setLargeIcon(largeIcon)
                setSmallIcon(notificationIcon)
                setWhen(Date().time)
                setContentTitle(title)
                setShowWhen(true)
                setAutoCancel(true)
                setSubText(desc)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setContentText(desc)
                priority = NotificationCompat.PRIORITY_MAX
                setSound(notificationSound)
                setStyle(NotificationCompat.BigTextStyle().bigText(desc))
                setContentIntent(intent)
            }
            // With an image, nothing is posted until Glide delivers the bitmap. The picture then
            // becomes the large icon and the big-picture body. bigLargeIcon(null) hides the large
            // icon while the notification is expanded.
            Glide.with(context).asBitmap().load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        getNotificationManager().notify(
                            notificationId,
                            locoNotificationBuilder.build()
                        )
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        locoNotificationBuilder.setLargeIcon(resource)
                        notification.setLargeIcon(resource)
                        locoNotificationBuilder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(resource).bigLargeIcon(null as Bitmap?)
                        )
                        notification.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(resource).bigLargeIcon(null as Bitmap?)
                        )
                        getNotificationManager().notify(
                            notificationId,
                            locoNotificationBuilder.build()
                        )
                    }
                })
        } else {
            // Without a usable image, the text-only notification is posted at once.
            getNotificationManager().notify(notificationId, locoNotificationBuilder.build())
        }
    }

    fun buildDownloadProcessNotification(title: String, notificationId: Int): Notification {
        val notification =
            NotificationCompat.Builder(LocoApplication.getInstance(), DOWNLOAD_CHANNEL_ID)
                .setProgress(0, 0, true)
                .setContentTitle(title)
                .setSmallIcon(notificationIcon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()
        // The download channel is created before the first notify, because on Android O and later
        // a notification posted to a missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getNotificationManager()
            manager.createNotificationChannel(
                getChannel(
                    NotificationManager.IMPORTANCE_HIGH,
                    DOWNLOAD_CHANNEL_ID,
                    DOWNLOAD_CHANNEL_NAME,
                    DOWNLOAD_CHANNEL_DESCRIPTION
                )
            )
        }
        getNotificationManager().notify(notificationId, notification)
        return notification
    }

    private fun getChannel(
        importance: Int,
        channelId: String,
        channelName: String,
        channelDesc: String
    ): NotificationChannel {
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDesc
        return notificationChannel
    }

    fun showAndLogNotification(locoPushNotification: LocoPushNotification) {
        // show local notification
        checkForUserAccessAndShowPushNotification(locoPushNotification)
    }

    private fun checkForUserAccessAndShowPushNotification(locoPushNotification: LocoPushNotification) {
        // The cached restriction is read as JSON. A missing entry, an empty string or unparseable
        // text all lead to null, and the notification is then shown.
        val userAccessCache = deletingSharedPref.getStringOrDefault(
            "user_restriction_access_control",
            ""
        )
        // The run block receives either the parsed model or null from the catch.
        try {
            deletingSharedPref.gson.fromJson(
                userAccessCache,
                UserRestrictionResponseModel::class.java
            )
        } catch (exception: Exception) {
            null
        }.run {
            // if user doesn't have restrictions or access is currently allowed show notification otherwise return
            if (this == null) {
                showPushNotification(locoPushNotification)
            } else {
                // Only an explicit isAccessible == false suppresses the notification. A null
                // schedule or a null flag still shows it.
                if (this.accessSchedule?.isAccessible == false) {
                    return
                }
                showPushNotification(locoPushNotification)
            }
        }
    }

    private fun showPushNotification(locoPushNotification: LocoPushNotification) {
        // The millisecond clock is truncated to its low 32 bits, so the id can be negative. It is
        // also the PendingIntent request code, so each notification gets its own intent and its
        // own tap target.
        val notificationId = System.currentTimeMillis().toInt()
        val intent = getPendingIntentForNotification(locoPushNotification, notificationId)
        val title = locoPushNotification.title
        val desc = locoPushNotification.desc
        val imageUrl = locoPushNotification.imageUrl
        // Logged-out users always get the "default" sound. For logged-in users the payload's sound
        // name is formatted, falling back to "default" when absent.
        val soundName = if (UserUtil.isLoggedIn()) {
            locoPushNotification.soundName?.let { NotificationSoundUtil.getFormattedSoundName(it) } ?: "default"
        } else {
            "default"
        }
        buildNotification(intent, title, desc, notificationId, imageUrl, soundName)
        // The metadata is parsed only after the notification is built, so a payment-gateway event
        // is posted only for notifications that went through that path.
        val notificationType = getMetaDataObject(locoPushNotification.meta).type
        notificationType?.let { checkNotificationType(it) }
    }

    private fun checkNotificationType(type: Int) {
        when (type) {
            // The three payment-gateway types all post the same event; any other type is ignored.
            NOTIF_TYPE_PG_SUCCESS,
            NOTIF_TYPE_PG_FAILED,
            NOTIF_TYPE_PG_DELAYED -> {
                EventBus.getDefault().post(NotificationEvent("NOTIFICATION_PG_RECEIVED"))
            }
        }
    }

    fun showMobilizationStatusFullScreenNotification(meta: JsonElement?) {
        val application = LocoApplication.getInstance()
        // The full-screen status is shown only while the app is in the foreground; otherwise
        // nothing happens, not even the coroutine.
        if (!application.isInForeground()) {
            return
        }
        val metaData = getMetaDataObject(meta)
        var title = ""
        var description = ""
        var mobilStatus: String? = null // status = success/failure
        val vehicleNumber = VehicleFragmentDataManager.instance
            .getVehicleNumber(metaData.vehicleId)
        // Only the four mobilization types set a status. For any other type, mobilStatus stays
        // null and no screen opens, but the coroutine below still runs.
        when (metaData.type) {
            NOTIF_TYPE_MOBILIZATION_SUCCESS -> {
                mobilStatus = "success"
                title = getAppString(R.string.mobilize_success)
                description =
                    String.format(
                        getAppString(R.string.mobilize_success_dialog_desc),
                        vehicleNumber
                    )
            }
            NOTIF_TYPE_MOBILIZATION_FAILURE -> {
                mobilStatus = "failure"
                title = getAppString(R.string.mobilize_failed)
                description = String.format(
                    getAppString(R.string.mobilize_failure_dialog_desc),
                    vehicleNumber
                )
            }
            NOTIF_TYPE_IMMOBILIZATION_SUCCESS -> {
                mobilStatus = "success"
                title = getAppString(R.string.immobilize_success)
                description =
                    String.format(
                        getAppString(R.string.immobilize_success_dialog_desc),
                        vehicleNumber
                    )
            }
            NOTIF_TYPE_IMMOBILIZATION_FAILURE -> {
                mobilStatus = "failure"
                title = getAppString(R.string.immobilize_failed)
                description = String.format(
                    getAppString(R.string.immobilize_failure_dialog_desc),
                    vehicleNumber
                )
            }
        }
        mobilStatus?.let {
            ActivityNavigator.openMobilizationStatus(
                context = application.applicationContext,
                mobilizationStatus = it,
                title = title,
                description = description,
                vehicleId = metaData.vehicleId
            )
        }
        // The coroutine runs on Dispatchers.Default in a new scope, so it is not tied to any
        // screen's lifecycle.
        CoroutineScope(Dispatchers.Default).launch(
            block = MobilizationStatusNotificationCoroutine(metaData)
        )
    }

    private fun getMetaDataObject(meta: JsonElement?): MetaData {
        // strips the surrounding characters of the raw meta string and wraps it as a JSON object;
        // meta that is too short or not JSON gives an empty MetaData
        val jsonString = "{${meta?.asString?.run {
            this.drop(1).dropLast(1)
        } ?: ""}}"
        return try {
            Gson().fromJson(jsonString, MetaData::class.java)
        } catch (exception: Exception) {
            MetaData()
        }
    }

    /**
     * True only for the four mobilization and immobilization types.
     */
    fun isMobilizationStatusNotification(meta: JsonElement?): Boolean {
        val metaData = getMetaDataObject(meta)
        return metaData.type == NOTIF_TYPE_MOBILIZATION_FAILURE ||
            metaData.type == NOTIF_TYPE_MOBILIZATION_SUCCESS ||
            metaData.type == NOTIF_TYPE_IMMOBILIZATION_FAILURE ||
            metaData.type == NOTIF_TYPE_IMMOBILIZATION_SUCCESS
    }

    /**
     * The type is compared with the two recent-report providers as they stand.
     */
    fun isRecentReportNotification(meta: JsonElement?): Boolean {
        val metaData = getMetaDataObject(meta)
        return metaData.type == NOTIF_TYPE_RECENT_REPORTS_SUCCESS ||
            metaData.type == NOTIF_TYPE_RECENT_REPORTS_FAILURE
    }
}
