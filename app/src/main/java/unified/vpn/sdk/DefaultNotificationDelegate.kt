/*
 * Builds the ongoing Android notification for the VPN's current state. create() runs
 * prepareNotification, which picks the per-state config and resolves the title, text, small icon,
 * tap intent and large icon into a NotificationUI. It then fills the traffic placeholders, and
 * createNotification turns the result into a Notification. A null or disabled config, an empty
 * channel, or a notification with empty title and empty text (or null text) yields null. For the
 * IDLE state, cnlSwitchHandler decides between the cnl and idle configs.
 */
package unified.vpn.sdk

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils

/**
 * Object that helps build new notifications with
 * consistent logic accross different SDK implementations
 */
class DefaultNotificationDelegate(private val cnlSwitchHandler: CnlSwitchHandler) : NotificationDelegate {
    /**
     * Returns null whenever preparation or building produces nothing; the byte and speed counters
     * only feed the placeholder substitution in the text.
     */
    override suspend fun create(
        context: Context, config: SdkNotificationConfig?, state: VpnState,
        downloadBytes: Long, uploadBytes: Long,
        downloadSpeed: Long, uploadSpeed: Long, baseDelegate: NotificationDelegate?
    ): Notification? {
        val notificationUI = prepareNotification(
            context, config, state,
            downloadBytes, uploadBytes,
            downloadSpeed, uploadSpeed
        )
        return createNotification(context, notificationUI)
    }

    fun createNotification(
        context: Context,
        notificationUI: NotificationUI?
    ): Notification? {
        notificationUI ?: return null

        // A channel id is required by the channel-aware Builder, so an empty channel returns null
        // instead of building.
        if (notificationUI.channel.isEmpty()) {
            logger.error("Achtung - will get empty channel on O")
            return null
        }

        // setOnlyAlertOnce keeps repeated traffic refreshes from re-alerting the user; setOngoing
        // keeps the notification from being swiped away.
        @Suppress("DEPRECATION")
        val builder = Notification.Builder(context, notificationUI.channel)
            .setSmallIcon(notificationUI.smallIcon)
            .setContentTitle(notificationUI.title)
            .setContentText(notificationUI.text)
            .setContentIntent(notificationUI.pendingIntent)
            .setLargeIcon(notificationUI.largeIcon)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        // BigTextStyle lets the text expand past one line when the notification is opened.
        builder.setStyle(Notification.BigTextStyle().bigText(notificationUI.text))
        return buildFromBuilder(builder)
    }

    /**
     * Turns the configured builder into the final Notification; createNotification returns its
     * result directly.
     */
    fun buildFromBuilder(builder: Notification.Builder): Notification = builder.build()

    /**
     * Holds the already resolved values for one notification; toString leaves out the intent and
     * the large icon.
     */
    class NotificationUI(
        val title: CharSequence,
        val text: CharSequence,
        val smallIcon: Int,
        val channel: String,
        val pendingIntent: PendingIntent?,
        val largeIcon: Bitmap?
    ) {
        override fun toString(): String {
            return "NotificationUI{" +
                    "title=" + title +
                    ", text=" + text +
                    ", smallIcon=" + smallIcon +
                    ", channel='" + channel + '\'' +
                    '}'
        }
    }

    /**
     * Prepares notification UI
     */
    private suspend fun prepareNotification(
        context: Context,
        config: SdkNotificationConfig?,
        state: VpnState,
        downloadBytes: Long,
        uploadBytes: Long,
        downloadSpeed: Long,
        uploadSpeed: Long
    ): NotificationUI? {
        // A missing or disabled config means no notification at all.
        config ?: return null
        if (config.disabled) return null

        val stateConfig = getStateConfig(config, state)
        val notificationTitle = getNotificationTitle(context, config, stateConfig)
        val notificationText = getNotificationText(context, stateConfig, state)
        val smallIcon = getSmallIconId(context, config)
        val pendingIntent = createContentIntent(config, context)
        val largeIcon = config.icon()

        // Do not display notifications with empty message and empty title
        // Or with null message
        if ((TextUtils.isEmpty(notificationTitle) && TextUtils.isEmpty(notificationText)) || notificationText == null) {
            return null
        }
        // Placeholders are replaced only after the emptiness check, so a text made only of
        // placeholders still counts as non-empty.
        val formattedText = formatTrafficText(
            notificationText,
            downloadBytes,
            uploadBytes,
            downloadSpeed,
            uploadSpeed
        )
        return NotificationUI(
            notificationTitle,
            formattedText,
            smallIcon,
            config.channelID,
            pendingIntent,
            largeIcon
        )
    }

    @SuppressLint("DiscouragedApi")
    fun getId(context: Context, type: String, name: String): Int {
        // Resolves a resource by name within the app's own package; getIdentifier returns 0 when
        // no such resource exists.
        return context.resources.getIdentifier(name, type, context.packageName)
    }

    private fun getSmallIconId(context: Context, config: SdkNotificationConfig): Int {
        // A smallIconId of 0 means unset, so the drawable named ic_vpn is looked up instead; if
        // that is absent too, the id is 0.
        return if (config.smallIconId != NO_RESOURCE) config.smallIconId else getId(context, "drawable", "ic_vpn")
    }

    private suspend fun getStateConfig(
        config: SdkNotificationConfig,
        state: VpnState
    ): SdkNotificationConfig.StateNotification? {
        // Any state other than these four yields null, so the text falls back to getStateMessage
        // and the title to config.title() or the app name.
        when (state) {
            VpnState.CONNECTING_VPN -> return config.connectingConfig
            VpnState.CONNECTED -> return config.connectedConfig
            VpnState.PAUSED -> return config.pausedConfig
            VpnState.IDLE -> {
                try {
                    // If hasCnl throws, the error is logged and control falls through to return
                    // null, the same as an unhandled state.
                    return if (cnlSwitchHandler.hasCnl()) config.cnlConfig else config.idleConfig
                } catch (exc: Throwable) {
                    logger.error(exc)
                }
            }

            else -> {}
        }
        return null
    }

    private fun getNotificationText(
        context: Context,
        notification: SdkNotificationConfig.StateNotification?,
        state: VpnState
    ): CharSequence? {
        // A missing or empty state message falls back to a default text for the state. Only
        // CONNECTED and PAUSED have one, so other states end up with null text and
        // prepareNotification returns null.
        return if (notification != null && !TextUtils.isEmpty(notification.message)) {
            notification.message
        } else getStateMessage(context, state)
    }

    private fun getNotificationTitle(
        context: Context,
        config: SdkNotificationConfig,
        notification: SdkNotificationConfig.StateNotification?
    ): CharSequence {
        // Title precedence is the state title, then config.title(), then the application name, so
        // the result is never null.
        if (notification != null && !TextUtils.isEmpty(notification.title)) {
            return notification.title
        }
        val title = config.title()
        return title ?: getApplicationName(context)
    }

    private fun formatTrafficText(
        text: CharSequence,
        downloadBytes: Long,
        uploadBytes: Long,
        downloadSpeed: Long, uploadSpeed: Long
    ): CharSequence {
        logger.verbose(
            "Traffic diff dl: %d ul: %d speed rx: %d tx: %d",
            downloadBytes, uploadBytes,
            downloadSpeed, uploadSpeed
        )
        // Example: "Down {dS}, used {dT}" becomes the text with both tokens replaced by
        // NotificationConverter's formatted speed and byte count. Unknown tokens stay as literal
        // text.
        return text.toString()
            .replace("{dS}", NotificationConverter.humanReadableSpeed(downloadSpeed))
            .replace("{uS}", NotificationConverter.humanReadableSpeed(uploadSpeed))
            .replace("{dT}", NotificationConverter.humanReadableByteCount(downloadBytes))
            .replace("{uT}", NotificationConverter.humanReadableByteCount(uploadBytes))
    }

    /**
     * Default messages are looked up by resource name, not by a compiled R id.
     */
    private fun getStateMessage(context: Context, state: VpnState): String? {
        var stringId: Int? = null
        when (state) {
            VpnState.CONNECTED -> stringId =
                getId(context, "string", "default_notification_connected_message")
            VpnState.PAUSED -> stringId =
                getId(context, "string", "default_notification_paused_message")
            else -> {}
        }
        return stringId?.let { context.getString(it) }
    }

    private fun createContentIntent(
        config: SdkNotificationConfig,
        context: Context
    ): PendingIntent? {
        try {
            // From Android 12 (S) a PendingIntent must state its mutability. FLAG_UPDATE_CURRENT
            // makes the single request code 0 intent carry the latest extras.
            val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // A configured clickAction is used as the Intent action; otherwise the app's own
            // launcher intent is used.
            if (!TextUtils.isEmpty(config.clickAction)) {
                val intent = Intent(config.clickAction)
                // NEW_TASK is needed to start an activity from a non-activity context. SINGLE_TOP
                // and CLEAR_TOP reuse an existing instance instead of stacking a new one, and the
                // extra marks the launch as coming from the notification.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(INTENT_EXTRA_NOTIFICATION, true)
                return PendingIntent.getActivity(context, 0, intent, flag)
            } else {
                val packageManager = context.packageManager
                val intent =
                    packageManager.getLaunchIntentForPackage(context.applicationContext.packageName)
                // With no launcher activity there is no tap action, but the notification is still
                // built.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(INTENT_EXTRA_NOTIFICATION, true)
                    return PendingIntent.getActivity(context, 0, intent, flag)
                }
            }
        } catch (exception: Exception) {
            // Any failure while creating the intent is logged and leaves the notification without
            // a tap action.
            logger.error(exception)
        }
        return null
    }

    private val logger = Logger.create("NotificationManager")

    companion object {
        private const val NO_RESOURCE = 0
        // Boolean extra, always set to true, on every tap intent this class creates.
        private const val INTENT_EXTRA_NOTIFICATION = "unified:sdk:extra:notification"

        /**
         * Returns a applicationName to be used in notification heading (Title)
         * @param context the service context
         * @return the way to describe an application to user
         */
        fun getApplicationName(context: Context): String {
            val appInfo = context.applicationInfo
            val appName: String
            val stringId = appInfo.labelRes
            // A labelRes of 0 means the label is not a string resource, so the raw
            // nonLocalizedLabel is used instead of a localized lookup.
            appName = if (stringId == 0) {
                appInfo.nonLocalizedLabel.toString()
            } else {
                context.getString(stringId)
            }
            return appName
        }
    }
}
