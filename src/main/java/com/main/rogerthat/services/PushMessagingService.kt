package com.main.rogerthat.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.notifyOpeningMainActivity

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
                BroadcastEventEmitter(applicationContext)
                    .pushMessage(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS, type, senderDetails)
                showNotification(type, senderDetails, data[AppUtils.EXTRA_NOTIFICATION_TITLE])
            }

            AppUtils.TYPE_USER_UPDATED -> {
                BroadcastEventEmitter(applicationContext)
                    .pushMessage(BroadcastEventEmitter.BroadcastAction.ACTION_USER_INFO_UPDATED, type, senderDetails)
                ApplicationClass.instance.fetchUserContacts()
            }
        }
    }

    /** A tap opens MainActivity with the type and sender, for handleNotificationIntent. */
    private fun showNotification(type: String, senderDetails: String, title: String?) {
        val defaultTitle = if (type == AppUtils.TYPE_REQUEST_RECEIVED) {
            R.string.str_new_invitation
        } else {
            R.string.str_invitation_accepted
        }
        notifyOpeningMainActivity(AppUtils.MESSAGE_NOTIFICATION_ID, R.drawable.ic_logo, title ?: getString(defaultTitle), {
            putExtra(AppUtils.EXTRA_NOTIFICATION_TYPE, type)
            putExtra(AppUtils.EXTRA_NOTIFICATION_DATA, senderDetails)
        })
    }
}
