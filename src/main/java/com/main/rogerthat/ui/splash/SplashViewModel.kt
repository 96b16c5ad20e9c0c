/*
 * Runs the app-version check for the splash screen and republishes each result event from the
 * repository's flow as LiveData that the fragment observes.
 */
package com.main.rogerthat.ui.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.data.remote.SplashRepository
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(private val splashRepository: SplashRepository) :
    AndroidViewModel(Application()) {

    private val _checkVersionResult = MutableLiveData<Event<Result<Boolean>>>()
    val checkVersionResult: MutableLiveData<Event<Result<Boolean>>>
        get() = _checkVersionResult

    /**
     * Each call starts another collector in viewModelScope, which is cancelled when the view model
     * is cleared. Every emitted event replaces the LiveData value.
     */
    fun isLatestVersion() {
        viewModelScope.launch {
            splashRepository.isLatestVersion().collect {
                _checkVersionResult.value = it
            }
        }
    }
}
