/*
 * Exposes three repository calls to the UI. Each call launches a coroutine in viewModelScope and
 * writes every value the flow emits into LiveData. Invite and invite-action results go to this
 * model's LiveData. Fetched invitations go to a list held on ApplicationClass.instance, so they
 * are shared app-wide. viewModelScope runs on the main dispatcher, and collect receives values in
 * that context, so assigning value directly is allowed.
 */
package com.main.rogerthat.ui.invite_user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.data.remote.InviteUserRepository
import com.main.rogerthat.model.InviteActionResponse
import com.main.rogerthat.model.InviteUserResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class InviteUserViewModel @Inject constructor(private val inviteUserRepository: InviteUserRepository) :
    AndroidViewModel(Application()) {

    /**
     * The public getter returns this same mutable object, not a read-only view.
     */
    internal val _inviteUser = MutableLiveData<Event<Result<InviteUserResponse>>>()
    val inviteUser: MutableLiveData<Event<Result<InviteUserResponse>>>
        get() = _inviteUser

    internal val _inviteAction = MutableLiveData<Event<Result<InviteActionResponse>>>()
    val inviteAction: MutableLiveData<Event<Result<InviteActionResponse>>>
        get() = _inviteAction

    /**
     * Each call starts a separate collection, so repeated calls can run side by side and all write
     * into _inviteUser.
     */
    fun inviteUser(email: String) {
        viewModelScope.launch {
            inviteUserRepository.inviteUser(email).collect {
                _inviteUser.value = it
            }
        }
    }

    fun fetchInvitations() {
        viewModelScope.launch {
            inviteUserRepository.fetchInvitations().collect {
                // Written to an application-wide holder, so the list stays available after this
                // ViewModel is cleared.
                ApplicationClass.instance._invitationList.value = it
            }
        }
    }

    fun inviteAction(invitationId: String, isAccepted: Boolean) {
        viewModelScope.launch {
            inviteUserRepository.inviteAction(invitationId, isAccepted).collect {
                _inviteAction.value = it
            }
        }
    }
}
