/*
 * Cancels a posted notification when this receiver gets a broadcast, taking the notification's id
 * from the intent's notificationId extra.
 */
package com.main.rogerthat.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra both give id 0, so notification 0 is the one cancelled.
        val notificationId = intent?.getIntExtra("notificationId", 0) ?: 0
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
}
