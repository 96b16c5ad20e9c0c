/*
 * Wraps the two login calls of ApiDataSource in flows for a caller to collect. Each flow first
 * emits a loading Result, then sends its request, passes the login data to AppUtils when the reply
 * succeeds with data, and then emits the data source's Event as it came. flowOn runs each flow
 * body on Dispatchers.IO, so the request and the save happen off the collector's thread.
 */
package com.main.rogerthat.data.remote

import androidx.lifecycle.MutableLiveData
import com.main.rogerthat.model.LoginRequest
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.model.LoginWithGoogleRequest
import com.main.rogerthat.model.Result
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepository @Inject constructor(private val loginDataSource: ApiDataSource) {

    var data: MutableLiveData<Event<Result<Int?>>> = MutableLiveData()

    suspend fun login(
        username: String, password: String,
        token: String
    ): Flow<Event<Result<LoginResponse>>> {
        // Nothing here runs until the flow is collected, and each collection sends a new request.
        return flow {
            emit(Event(Result.loading(null)))

            val loginRequest = LoginRequest(username, password, token)

            val loginResult = loginDataSource.login(loginRequest)

            val result = loginResult.peekContent()

            result.let {

                // The save call runs before the emit. A failure, or a success with null data,
                // saves nothing.
                if (it.status == Result.Status.SUCCESS) {
                    it.data?.let {
                        AppUtils.saveLoginDataToSharedPreferences(
                            username,
                            password,
                            it
                        )
                    }
                }
                emit(loginResult)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loginToServerWithGoogle(
        password: String, loginToken: String, firebaseToken: String
    ): Flow<Event<Result<LoginResponse>>> {
        return flow {
            emit(Event(Result.loading(null)))

            // The password is not sent in this request; it is only passed on for saving on
            // success, with the email from the response's userData, which may be null.
            val loginWithGoogleRequest = LoginWithGoogleRequest(loginToken, firebaseToken)

            val loginResult = loginDataSource.loginToServerWithGoogle(loginWithGoogleRequest)

            val result = loginResult.peekContent()

            result.let {

                if (it.status == Result.Status.SUCCESS) {
                    it.data?.let { loginResponse ->


                        AppUtils.saveLoginDataToSharedPreferences(
                            result.data?.userData?.email,
                            password,
                            loginResponse
                        )
                    }
                }

                // Emitted whatever the status, errors included.
                emit(loginResult)
            }
        }.flowOn(Dispatchers.IO)

    }

}
