package com.main.rogerthat.pjsip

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
import com.main.rogerthat.util.AppUtils

/**
 * The notification of an incoming call, for when no screen is there to take the INCOMING_CALL
 * broadcast. A tap opens MainActivity with the broadcast's extras and type inAppPTTCall, which
 * handleNotificationIntent turns into the push-to-talk screen.
 */
internal object IncomingCallNotification {

    fun show(context: Context, accountId: String, callId: Int, caller: CallerInfo, isVideo: Boolean) {
        createChannel(context)

        val open = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(AppUtils.EXTRA_NOTIFICATION_TYPE, AppUtils.TYPE_IN_APP_PTT_CALL)
            putExtra("accountID", accountId)
            putExtra("callId", callId)
            putExtra("displayName", caller.displayName)
            putExtra("callerImage", caller.callerImage)
            putExtra("callExtension", caller.callerExtension)
            putExtra("remoteUri", caller.remoteUri)
            putExtra("isVideo", isVideo)
        }
        val dismiss = Intent(context, DismissNotificationReceiver::class.java).apply {
            putExtra("notificationId", AppUtils.CALL_NOTIFICATION_ID)
        }

        val notification = NotificationCompat.Builder(context, AppUtils.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(caller.displayName)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, AppUtils.CALL_NOTIFICATION_ID, open, pendingIntentFlags())
            )
            .setDeleteIntent(
                PendingIntent.getBroadcast(context, AppUtils.CALL_NOTIFICATION_ID, dismiss, pendingIntentFlags())
            )
            .build()

        NotificationManagerCompat.from(context).notify(AppUtils.CALL_NOTIFICATION_ID, notification)
    }

    fun cancel(context: Context) {
        NotificationManagerCompat.from(context).cancel(AppUtils.CALL_NOTIFICATION_ID)
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                AppUtils.CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    private fun pendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
