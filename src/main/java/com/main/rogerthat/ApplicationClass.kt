package com.main.rogerthat

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.main.rogerthat.model.RecentCallResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContactObj
import com.main.rogerthat.model.UserInvitationObj
import com.main.rogerthat.services.RefreshRecentCallsService
import com.main.rogerthat.services.RefreshUserContactsService
import com.main.rogerthat.utils.Event
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: holds the app-wide lists (contacts, recent calls, invitations) that the screens
 * observe and the refresh services fill. Callers reach each under two names.
 */
@HiltAndroidApp
class ApplicationClass : Hilt_ApplicationClass() {

    val _userContacts = MutableLiveData<Event<Result<UserContactObj>>>()
    val userContacts: MutableLiveData<Event<Result<UserContactObj>>> get() = _userContacts

    val _recentCallList = MutableLiveData<Event<Result<RecentCallResponse>>>()
    val recentCallList: MutableLiveData<Event<Result<RecentCallResponse>>> get() = _recentCallList

    @JvmField
    val _invitationList = MutableLiveData<Event<Result<UserInvitationObj>>>()

    fun getInvitationList() = _invitationList

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** RefreshUserContactsService fetches the contacts and posts them to userContacts. */
    fun fetchUserContacts() {
        startService(Intent(this, RefreshUserContactsService::class.java))
    }

    /** RefreshRecentCallsService fetches the recent calls and posts them to recentCallList. */
    fun fetchRecentCalls() {
        startService(Intent(this, RefreshRecentCallsService::class.java))
    }

    companion object {
        @JvmStatic
        lateinit var instance: ApplicationClass
            private set
    }
}
