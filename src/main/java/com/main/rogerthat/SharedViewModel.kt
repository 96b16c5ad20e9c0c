/*
 * Holds events that several screens observe: login outcome codes, push-to-talk start notices,
 * call-disconnect notices and show/hide flags for toolbar items. Each notify, show or set method
 * posts into a private MutableLiveData that is read through a matching property. Every post wraps
 * the value in a fresh Event, and the first three also wrap it in a successful Result. The two
 * fetch methods instead collect repository flows and copy every emission into holders on
 * ApplicationClass.instance, so contacts and invitations are stored outside this view model.
 */
package com.main.rogerthat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.main.rogerthat.data.remote.InviteUserRepository
import com.main.rogerthat.data.remote.UserContactsRepository
import com.main.rogerthat.model.PTTCallInfo
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SharedViewModel @Inject constructor(private val userContactsRepository: UserContactsRepository,
                                          private val inviteUserRepository: InviteUserRepository) : ViewModel() {

    /**
     * The Int is passed through unchanged from the caller, so its meaning is set by whoever calls
     * notifyPjSipLoginResult.
     */
    private val _pjsipLoginResult = MutableLiveData<Event<Result<Int>>>()
    val pjsipLoginResult: MutableLiveData<Event<Result<Int>>>
        get() = _pjsipLoginResult

    private val _notifyPTTStarted = MutableLiveData<Event<Result<PTTCallInfo>>>()
    val notifyPTTStarted: MutableLiveData<Event<Result<PTTCallInfo>>>
        get() = _notifyPTTStarted

    private val _notifyCallDisconnected = MutableLiveData<Event<Result<String>>>()
    val notifyCallDisconnected: MutableLiveData<Event<Result<String>>>
        get() = _notifyCallDisconnected

    private val _isToolbarVisible = MutableLiveData<Event<Boolean>>()
    val isToolbarVisible: MutableLiveData<Event<Boolean>>
        get() = _isToolbarVisible

    private val _isInvitationVisible = MutableLiveData<Event<Boolean>>()
    val isInvitationVisible: MutableLiveData<Event<Boolean>>
        get() = _isInvitationVisible

    private val _isProfileVisible = MutableLiveData<Event<Boolean>>()
    val isProfileVisible: MutableLiveData<Event<Boolean>>
        get() = _isProfileVisible

    private val _isBackArrowVisible = MutableLiveData<Event<Boolean>>()
    val isBackArrowVisible: MutableLiveData<Event<Boolean>>
        get() = _isBackArrowVisible

    private val _isSaveVisible = MutableLiveData<Event<Boolean>>()
    val isSaveVisible: MutableLiveData<Event<Boolean>>
        get() = _isSaveVisible

    /**
     * This assigns through value, so callers must be on the main thread, because LiveData throws
     * when setValue is called from a background thread.
     */
    fun notifyPjSipLoginResult(loginValue: Int) {
        _pjsipLoginResult.value = Event(Result.success(loginValue))
    }

    fun notifyPTTStarted(pttCallInfo: PTTCallInfo) {
        _notifyPTTStarted.value = Event(Result.success(pttCallInfo))
    }

    /**
     * This always sends the same fixed text, so observers learn only that a disconnect happened,
     * not which call ended.
     */
    fun notifyCallDisconnected() {
        _notifyCallDisconnected.value = Event(Result.success("Disconnected"))
    }

    fun setToolbarVisibility(isVisible: Boolean) {
        _isToolbarVisible.value = Event(isVisible)
    }

    fun showInvitationIcon(isVisible: Boolean) {
        _isInvitationVisible.value = Event(isVisible)
    }

    fun showProfileIcon(isVisible: Boolean) {
        _isProfileVisible.value = Event(isVisible)
    }

    fun showBackArrow(isVisible: Boolean) {
        _isBackArrowVisible.value = Event(isVisible)
    }

    fun showSaveButton(isVisible: Boolean) {
        _isSaveVisible.value = Event(isVisible)
    }

    /**
     * The coroutine is launched in viewModelScope, so collection stops when the view model is
     * cleared. Collect runs on the main dispatcher while the repository's upstream runs on IO,
     * which keeps the value assignment on the main thread. Each emission, including the first
     * loading one, replaces the stored value.
     */
    fun fetchUsersContacts() {
        viewModelScope.launch {
            userContactsRepository.fetchUsersContacts().collect {
                ApplicationClass.instance._userContacts.value = it
            }
        }
    }

    /**
     * This follows the same pattern as fetchUsersContacts. Calling it twice starts two collectors
     * that both write to the same holder.
     */
    fun fetchInvitations() {
        viewModelScope.launch {
            inviteUserRepository.fetchInvitations().collect {
                ApplicationClass.instance._invitationList.value = it
            }
        }
    }
}
