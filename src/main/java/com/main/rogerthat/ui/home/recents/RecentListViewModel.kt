/*
 * Loads the recent-call list through the repository and pushes every emitted result into
 * ApplicationClass.instance._recentCallList, the same LiveData the fragment observes.
 */
package com.main.rogerthat.ui.home.recents

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.data.remote.UserContactsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "RecentListViewModel"

class RecentListViewModel @Inject constructor(private val userContactsRepository: UserContactsRepository): AndroidViewModel(
    ApplicationClass.instance
) {

    fun fetchRecentCallList() {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
            // and each emission replaces the previous value.
            userContactsRepository.fetchRecentCallList().collect {
                ApplicationClass.instance._recentCallList.value = it
            }
        }
    }
}
