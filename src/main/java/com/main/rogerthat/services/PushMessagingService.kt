package com.main.rogerthat.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.MainActivity
import com.main.rogerthat.R
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.receivers.DismissNotificationReceiver
import com.main.rogerthat.util.AppUtils

/**
 * Push messages. Their data carries "type" and "senderDetails" (the sender as
 * NewInvitationResponse JSON, or the updated contact as UserContacts JSON), which go on to the
 * screens under the same keys. An invitation received or accepted refreshes the invitation
 * screens and shows a notification whose tap opens MainActivity; a contact's update refreshes the
 * contacts. Other types are ignored.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        val type = data[AppUtils.EXTRA_NOTIFICATION_TYPE].orEmpty()
        val senderDetails = data[AppUtils.EXTRA_NOTIFICATION_DATA].orEmpty()

        when (type) {
            AppUtils.TYPE_REQUEST_RECEIVED, AppUtils.TYPE_REQUEST_ACCEPTED -> {
                broadcast(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS, type, senderDetails)
                showNotification(type, senderDetails, data[AppUtils.EXTRA_NOTIFICATION_TITLE])
            }

            AppUtils.TYPE_USER_UPDATED -> {
                broadcast(BroadcastEventEmitter.BroadcastAction.ACTION_USER_INFO_UPDATED, type, senderDetails)
                ApplicationClass.getInstance().fetchUserContacts()
            }
        }
    }

    private fun broadcast(action: BroadcastEventEmitter.BroadcastAction, type: String, senderDetails: String) {
        val intent = Intent(BroadcastEventEmitter.getAction(action)).apply {
            putExtra(AppUtils.EXTRA_NOTIFICATION_TYPE, type)
            putExtra(AppUtils.EXTRA_NOTIFICATION_DATA, senderDetails)
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /** A tap opens MainActivity with the type and sender, for handleNotificationIntent. */
    private fun showNotification(type: String, senderDetails: String, title: String?) {
        createChannel()

        val open = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(AppUtils.EXTRA_NOTIFICATION_TYPE, type)
            putExtra(AppUtils.EXTRA_NOTIFICATION_DATA, senderDetails)
        }
        val dismiss = Intent(this, DismissNotificationReceiver::class.java).apply {
            putExtra("notificationId", AppUtils.MESSAGE_NOTIFICATION_ID)
        }
        val defaultTitle = if (type == AppUtils.TYPE_REQUEST_RECEIVED) {
            R.string.str_new_invitation
        } else {
            R.string.str_invitation_accepted
        }

        val notification = NotificationCompat.Builder(this, AppUtils.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title ?: getString(defaultTitle))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(this, AppUtils.MESSAGE_NOTIFICATION_ID, open, pendingIntentFlags())
            )
            .setDeleteIntent(
                PendingIntent.getBroadcast(this, AppUtils.MESSAGE_NOTIFICATION_ID, dismiss, pendingIntentFlags())
            )
            .build()

        NotificationManagerCompat.from(this).notify(AppUtils.MESSAGE_NOTIFICATION_ID, notification)
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                AppUtils.CHANNEL_ID,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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
