/*
 * Starts a push-to-talk session for a list of extensions and reports the outcome as Event-wrapped
 * results in LiveData. startPTT first checks the stored login extension and stops with an error
 * when none is saved. Otherwise it builds a request URL from the build-time PTT base and the
 * encoded values, then relays each repository emission.
 */
package com.main.rogerthat.ui.pushtotalk

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.BuildConfig
import com.main.rogerthat.data.remote.PushToTalkRepository
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.StartPttResponse
import com.main.rogerthat.pjsip.Logger
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.utils.Event
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "PushToTalkViewModel"

class PushToTalkViewModel @Inject constructor(
    private val pushToTalkRepository: PushToTalkRepository,
) : AndroidViewModel(Application()) {


    private val _inviteUserResponse = MutableLiveData<Event<Result<StartPttResponse>>>()
    val inviteUserResponse: MutableLiveData<Event<Result<StartPttResponse>>> = _inviteUserResponse


    fun startPTT(extensions: String) {

        viewModelScope.launch {

            val loginResponse = SharedPreferencesHelper.getInstance().init().userInfo
            val loginName = loginResponse?.userData?.extension ?: ""

            // A missing user, user data or extension all become "" here, so each one ends in this
            // error and no request is sent.
            if (loginName.isEmpty()) {
                _inviteUserResponse.postValue(Event(Result.error("You are not registered with server. Please try again", null)))
                return@launch
            }

            val url = createPTTUrl(extensions)

            Logger.debug(TAG, "PTT Dynamic URL : $url")

            // Suspends until the flow completes; each emission overwrites the last, so observers
            // see loading and final states in turn.
            pushToTalkRepository.startPTT(url).collect { response ->
                _inviteUserResponse.value = response
            }

        }
    }

    private fun createPTTUrl(extensions: String): String {
        val userData = SharedPreferencesHelper.getInstance().init().userInfo
        val from = userData?.userData?.extension ?: ""
        val encodedExtensions = encodeQueryValue(extensions)
        val encodedFrom = encodeQueryValue(from)
        // With extensions "101,102" and own extension "200", this appends
        // "101%2C102,200&from=200": commas inside extensions are encoded, while the one joining
        // the caller is literal.
        return "${BuildConfig.PTT_URL}$encodedExtensions,$encodedFrom&from=$encodedFrom"
    }

    /**
     * Spaces become "+", not "%20".
     */
    private fun encodeQueryValue(value: String): String = URLEncoder.encode(value, "UTF-8")

}
