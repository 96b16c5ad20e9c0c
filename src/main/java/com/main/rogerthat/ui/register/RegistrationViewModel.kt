/*
 * Runs account registration and password-recovery calls through a repository and publishes their
 * outcomes to the UI. Each public method launches a coroutine, collects the Flow the repository
 * returns, and writes every emitted Event-wrapped Result into its own LiveData. The operations
 * share no state, so they can run in any order or at once. Repeated calls start extra coroutines
 * that all write to the same LiveData.
 */
package com.main.rogerthat.ui.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.rogerthat.data.remote.RegistrationRepository
import com.main.rogerthat.model.RegistrationRequest
import com.main.rogerthat.model.RegistrationResponse
import com.main.rogerthat.model.ResetPasswordRequest
import com.main.rogerthat.model.ResetPasswordResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.SendVerificationEmailRequest
import com.main.rogerthat.model.SendVerificationEmailResponse
import com.main.rogerthat.model.VerifyAccountResponse
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RegistrationViewModel @Inject constructor(private val registrationRepository: RegistrationRepository) :
    AndroidViewModel(Application()) {

    private val _registrationResult = MutableLiveData<Event<Result<RegistrationResponse>>>()
    /**
     * The public property is the same object as the private one, so values set through either
     * reach the same observers.
     */
    val registrationResult: MutableLiveData<Event<Result<RegistrationResponse>>> = _registrationResult

    private val _verifyAccountResult = MutableLiveData<Event<Result<VerifyAccountResponse>>>()
    val verifyAccountResult: MutableLiveData<Event<Result<VerifyAccountResponse>>> = _verifyAccountResult

    private val _sendVerificationEmailResult = MutableLiveData<Event<Result<SendVerificationEmailResponse>>>()
    val sendVerificationEmailResult: MutableLiveData<Event<Result<SendVerificationEmailResponse>>> = _sendVerificationEmailResult

    private val _sendForgotPasswordOTPResult = MutableLiveData<Event<Result<SendVerificationEmailResponse>>>()
    val sendForgotPasswordOTPResult: MutableLiveData<Event<Result<SendVerificationEmailResponse>>> = _sendForgotPasswordOTPResult

    private val _resetPasswordResult = MutableLiveData<Event<Result<ResetPasswordResponse>>>()
    val resetPasswordResult: MutableLiveData<Event<Result<ResetPasswordResponse>>> = _resetPasswordResult

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, which stops collection midway,
     * and it runs on the main thread, so assigning value directly is allowed.
     */
    fun register(firstName: String, lastName: String, email: String, password: String) {
        viewModelScope.launch {
            registrationRepository.register(
                RegistrationRequest(firstName, lastName, email, password)
            ).collect { _registrationResult.value = it }
        }
    }

    fun verifyAccount(email: String, password: String, otp: String, token: String) {
        viewModelScope.launch {
            registrationRepository.verifyAccount(email, password, otp, token).collect {
                _verifyAccountResult.value = it
            }
        }
    }

    /**
     * Results land in sendVerificationEmailResult.
     */
    fun resentOTP(email: String) {
        viewModelScope.launch {
            registrationRepository.resendOTP(SendVerificationEmailRequest(email)).collect {
                _sendVerificationEmailResult.value = it
            }
        }
    }

    /**
     * This uses the same request and response types as resentOTP but writes to its own LiveData,
     * so forgot-password observers never receive resend-verification results.
     */
    fun sendForgotPasswordOTP(email: String) {
        viewModelScope.launch {
            registrationRepository.sendForgotPasswordOTP(SendVerificationEmailRequest(email))
                .collect {
                    _sendForgotPasswordOTPResult.value = it
                }
        }
    }

    /**
     * Each emission overwrites the previous value, so an inactive observer sees only the last
     * Result when it becomes active again.
     */
    fun resetPassword(email: String, otp: String, password: String) {
        viewModelScope.launch {
            registrationRepository.resetPassword(ResetPasswordRequest(email, otp, password)).collect {
                _resetPasswordResult.value = it
            }
        }
    }
}
