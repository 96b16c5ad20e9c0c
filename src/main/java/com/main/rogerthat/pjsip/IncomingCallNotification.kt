package com.main.rogerthat.pjsip

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.notifyOpeningMainActivity

/**
 * The notification of an incoming call, for when no screen is there to take the INCOMING_CALL
 * broadcast. A tap opens MainActivity with the broadcast's extras and type inAppPTTCall, which
 * handleNotificationIntent turns into the push-to-talk screen.
 */
internal object IncomingCallNotification {

    fun show(context: Context, accountId: String, callId: Int, caller: CallerInfo, isVideo: Boolean) {
        context.notifyOpeningMainActivity(
            AppUtils.CALL_NOTIFICATION_ID,
            android.R.drawable.sym_call_incoming,
            caller.displayName,
            {
                putExtra(AppUtils.EXTRA_NOTIFICATION_TYPE, AppUtils.TYPE_IN_APP_PTT_CALL)
                putExtra("accountID", accountId)
                putExtra("callId", callId)
                putExtra("displayName", caller.displayName)
                putExtra("callerImage", caller.callerImage)
                putExtra("callExtension", caller.callerExtension)
                putExtra("remoteUri", caller.remoteUri)
                putExtra("isVideo", isVideo)
            }
        ) { setCategory(NotificationCompat.CATEGORY_CALL) }
    }

    fun cancel(context: Context) {
        NotificationManagerCompat.from(context).cancel(AppUtils.CALL_NOTIFICATION_ID)
    }
}
