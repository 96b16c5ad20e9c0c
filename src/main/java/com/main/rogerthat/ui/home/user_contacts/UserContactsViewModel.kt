/*
 * Loads contacts through the repository and writes each emitted result into a value held by the
 * application instance, where other code can read it. Collection runs in the view model's scope,
 * so it stops when the view model is cleared.
 */
package com.main.rogerthat.ui.home.user_contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.data.remote.UserContactsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserContactsViewModel @Inject constructor(
    private val userContactsRepository: UserContactsRepository
) : AndroidViewModel(Application()) {

    fun fetchUsersContacts() {
        // Each call starts a new collection; a new call does not cancel earlier ones.
        viewModelScope.launch {
            userContactsRepository.fetchUsersContacts().collect {
                ApplicationClass.instance._userContacts.value = it
            }
        }
    }
}

private const val TAG = "UserContactsViewModel"
