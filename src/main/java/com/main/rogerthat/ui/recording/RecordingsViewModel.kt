/*
 * Loads a contact's recording list, and a signed URL for one recording, from the repository. Each
 * emitted result is published into LiveData that the screen observes. Each collection runs in
 * viewModelScope, so it ends when the ViewModel is cleared, and the values are set on the main
 * thread.
 */
package com.main.rogerthat.ui.recording

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.BuildConfig
import com.main.rogerthat.data.remote.UserContactsRepository
import com.main.rogerthat.model.RecordingResponse
import com.main.rogerthat.model.RecordingSignedUrlResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "RecordingsViewModel"

class RecordingsViewModel @Inject constructor(
    private val userContactsRepository: UserContactsRepository
) : AndroidViewModel(Application()) {

    private val _getRecordingsResponse = MutableLiveData<Event<Result<RecordingResponse>>>()
    val getRecordingsResponse : MutableLiveData<Event<Result<RecordingResponse>>> = _getRecordingsResponse

    private val _getRecordingsSignedResponse = MutableLiveData<Event<Result<RecordingSignedUrlResponse>>>()
    val getRecordingsSignedResponse : MutableLiveData<Event<Result<RecordingSignedUrlResponse>>> = _getRecordingsSignedResponse

    fun getRecordings(userContact: UserContacts) {
        // The list is requested by the contact's extension as a query parameter: BASE_URL followed
        // by "api/friends/recordings?ofExtension=" and the extension.
        val recordingURL = "${BuildConfig.BASE_URL}api/friends/recordings?ofExtension=${userContact.extension}"

        viewModelScope.launch {
            userContactsRepository.getRecordings(
                recordingURL
            ).collect {
                // peekContent reads the data without marking the event handled, so the observer's
                // getContentIfNotHandled still receives it. Every recording in each emission gets
                // the contact's profile and combinedName.
                val eventData = it.peekContent().data
                eventData?.recordingData?.forEach { recordingData ->
                    recordingData.selectedUserImage = userContact.profile
                    recordingData.selectedUserName = userContact.combinedName
                }
                _getRecordingsResponse.value = it
            }
        }
    }

    fun getRecordingSinged(id : String) {
        viewModelScope.launch {
            userContactsRepository.getRecordingsSigned(
                id
            )
                .collect {
                    // Each emission, including any loading state, replaces the previous value.
                    _getRecordingsSignedResponse.value = it
                }
        }
    }
}
