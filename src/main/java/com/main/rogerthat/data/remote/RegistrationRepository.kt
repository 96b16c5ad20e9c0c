/*
 * Wraps each account call of the injected ApiDataSource in a cold Flow that first emits a loading
 * Event and then emits the data source's result, with the work moved to Dispatchers.IO by flowOn.
 * Nothing runs until the returned flow is collected, and each new collection repeats the network
 * call. verifyAccount alone chains a second call, a login whose data is saved through AppUtils.
 * The repository keeps no state of its own.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.LoginRequest
import com.main.rogerthat.model.RegistrationRequest
import com.main.rogerthat.model.RegistrationResponse
import com.main.rogerthat.model.ResetPasswordRequest
import com.main.rogerthat.model.ResetPasswordResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.SendVerificationEmailRequest
import com.main.rogerthat.model.SendVerificationEmailResponse
import com.main.rogerthat.model.VerifyAccountRequest
import com.main.rogerthat.model.VerifyAccountResponse
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RegistrationRepository @Inject constructor(
    private val registrationDataSource: ApiDataSource
) {

     suspend fun register(registrationRequest: RegistrationRequest): Flow<Event<Result<RegistrationResponse>>> {

        return flow {
            // Collectors always see loading first, so a UI can show progress before the network
            // call returns.
            emit(Event(Result.loading(null)))
            val apiResponse = registrationDataSource.register(registrationRequest)
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
    }
     /**
      * The password and token are not sent for verification; they are used only by the follow-up
      * login.
      */
     suspend fun verifyAccount(email: String, password: String, otp: String, token: String): Flow<Event<Result<VerifyAccountResponse>>> {
        return flow {
            emit(Event(Result.loading(null)))
            val apiResponse = registrationDataSource.verifyAccount(VerifyAccountRequest(email, otp))
            // The safe call means a null verification result skips the login branch, and that null
            // is still emitted.
            val response = apiResponse?.peekContent()
            // Once verified, log in and store the credentials; the verification result is emitted either way.
            if (response?.status == Result.Status.SUCCESS) {
                // This shadows the outer response; the login result is never emitted, so
                // collectors learn nothing about whether login or saving succeeded.
                val response = registrationDataSource.login(LoginRequest(email, password, token))
                if (response.peekContent().status == Result.Status.SUCCESS) {
                    // Credentials are saved only when login succeeds and returns non-null data.
                    response.peekContent().data?.let {
                        AppUtils.saveLoginDataToSharedPreferences(email, password, it)
                    }

                }

            }
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
    }

     suspend fun resendOTP(sendVerificationEmailRequest: SendVerificationEmailRequest): Flow<Event<Result<SendVerificationEmailResponse>>> {

        return flow {
            emit(Event(Result.loading(null)))
            val apiResponse = registrationDataSource.sendVerificationEmail(sendVerificationEmailRequest)
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
    }

     /**
      * Takes the same request type as resendOTP but calls a different data source method.
      */
     suspend fun sendForgotPasswordOTP(sendVerificationEmailRequest: SendVerificationEmailRequest): Flow<Event<Result<SendVerificationEmailResponse>>> {

        return flow {
            emit(Event(Result.loading(null)))
            val apiResponse = registrationDataSource.sendForgotPasswordOTP(sendVerificationEmailRequest)
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Flow<Event<Result<ResetPasswordResponse>>> {

        return flow {
            emit(Event(Result.loading(null)))
            val apiResponse = registrationDataSource.resetPassword(resetPasswordRequest)
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
    }
}
