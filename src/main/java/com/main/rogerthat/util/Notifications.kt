/*
 * Posts a high-priority notification that cancels itself on tap. Tapping brings up MainActivity
 * with the caller's extras; dismissing sends the notification id to DismissNotificationReceiver.
 * The caller's configure block runs last on the builder, so it can add to or override the defaults
 * set here. On Android O and later, the shared channel is created before posting.
 */
package com.main.rogerthat.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.main.rogerthat.MainActivity
import com.main.rogerthat.R
import com.main.rogerthat.receivers.DismissNotificationReceiver

/**
 * Posts a notification on AppUtils.CHANNEL_ID whose tap opens MainActivity with [extras] (for
 * handleNotificationIntent) and whose dismissal goes through DismissNotificationReceiver.
 */
fun Context.notifyOpeningMainActivity(
    notificationId: Int,
    icon: Int,
    title: String,
    extras: Intent.() -> Unit,
    configure: NotificationCompat.Builder.() -> Unit = {}
) {
    // Creating a channel with an existing ID does not change that channel's importance, so calling
    // this on every post is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            AppUtils.CHANNEL_ID,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
    val open = Intent(this, MainActivity::class.java).apply {
        // CLEAR_TOP clears activities above an existing MainActivity, so a stacked copy is not
        // added.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        extras()
    }
    val dismiss = Intent(this, DismissNotificationReceiver::class.java)
        .putExtra("notificationId", notificationId)
    // FLAG_IMMUTABLE exists only from API 23. UPDATE_CURRENT replaces the extras of a matching
    // pending intent that already exists.
    val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    // notificationId is the request code for both pending intents, so notifications with different
    // ids keep separate intents, and reposting an id replaces that notification.
    val notification = NotificationCompat.Builder(this, AppUtils.CHANNEL_ID)
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(this, notificationId, open, pendingFlags))
        .setDeleteIntent(PendingIntent.getBroadcast(this, notificationId, dismiss, pendingFlags))
        .apply(configure)
        .build()
    NotificationManagerCompat.from(this).notify(notificationId, notification)
}
