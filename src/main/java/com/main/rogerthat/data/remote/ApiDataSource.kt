/*
 * Exposes each remote endpoint as a suspend function that returns an Event wrapping a Result.
 * Every method follows the same path. It builds a RetrofitService proxy from the injected Retrofit
 * and builds any request body from its arguments. Authenticated calls also fetch the auth token
 * from AppUtils. It then hands a lambda performing the call, a fixed message and the Retrofit
 * instance to ErrorUtils.getResponse, whose value is returned unchanged. The only shared state is
 * the Retrofit instance, so the methods can be called in any order, and login, registration and
 * verification calls need no token.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.ChangePasswordRequest
import com.main.rogerthat.model.ChangePasswordResponse
import com.main.rogerthat.model.CheckVersionResponse
import com.main.rogerthat.model.InviteActionRequest
import com.main.rogerthat.model.InviteActionResponse
import com.main.rogerthat.model.InviteUserRequest
import com.main.rogerthat.model.InviteUserResponse
import com.main.rogerthat.model.LoginRequest
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.model.LoginWithGoogleRequest
import com.main.rogerthat.model.RecentCallResponse
import com.main.rogerthat.model.RecordingResponse
import com.main.rogerthat.model.RecordingSignedUrlResponse
import com.main.rogerthat.model.RegistrationRequest
import com.main.rogerthat.model.RegistrationResponse
import com.main.rogerthat.model.ResetPasswordRequest
import com.main.rogerthat.model.ResetPasswordResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.SendVerificationEmailRequest
import com.main.rogerthat.model.SendVerificationEmailResponse
import com.main.rogerthat.model.StartPttResponse
import com.main.rogerthat.model.UpdateImageRequest
import com.main.rogerthat.model.UpdateProfileRequest
import com.main.rogerthat.model.UserContactObj
import com.main.rogerthat.model.UserInvitationObj
import com.main.rogerthat.model.VerifyAccountRequest
import com.main.rogerthat.model.VerifyAccountResponse
import com.main.rogerthat.network.service.RetrofitService
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.ErrorUtils
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Retrofit is supplied through constructor injection, and no endpoint proxy is stored; each method
 * creates its own from this instance.
 */
class ApiDataSource @Inject constructor(private val retrofit: Retrofit) {

    /**
     * Sends the caller's LoginRequest as-is with no auth token, since this call is what signs the
     * user in.
     */
    suspend fun login(loginRequest: LoginRequest): Event<Result<LoginResponse>> {
        // Retrofit.create returns a generated implementation of the RetrofitService interface; it
        // is rebuilt on every call rather than cached in a field.
        val service = retrofit.create(RetrofitService::class.java)
        // The service call is passed as a lambda instead of being invoked here, so the request
        // itself runs inside getResponse alongside the message and Retrofit instance.
        return ErrorUtils.getResponse(
            { service.login(loginRequest) },
            "Error while Login",
            retrofit,
        )
    }

    /**
     * Same unauthenticated flow as login, with a Google-specific request body but the same
     * LoginResponse type and the same message text.
     */
    suspend fun loginToServerWithGoogle(loginRequest: LoginWithGoogleRequest): Event<Result<LoginResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.loginToServerWithGoogle(loginRequest) },
            "Error while Login",
            retrofit
        )
    }

    /**
     * Takes no arguments and sends no token, so it can run before the user has signed in.
     */
    suspend fun checkVersion(): Event<Result<CheckVersionResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.checkVersion() },
            "Error while checking Application version",
            retrofit
        )
    }

    suspend fun inviteUser(email: String): Event<Result<InviteUserResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        // The token is read once, before the lambda is built, and the lambda captures that value.
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.inviteUser(authToken, InviteUserRequest(email)) },
            "Error while sending invitation to user.",
            retrofit
        )
    }

    /**
     * Sends only the auth token; no request body is built.
     */
    suspend fun fetchInvitations(): Event<Result<UserInvitationObj>> {
        val service = retrofit.create(RetrofitService::class.java)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.fetchInvitations(authToken) },
            "Error while getting invitations.",
            retrofit
        )
    }

    /**
     * Accepting and declining share one endpoint; the choice travels as a string field in the
     * request body.
     */
    suspend fun inviteAction(
        invitationId: String,
        isAccepted: Boolean
    ): Event<Result<InviteActionResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val authToken = AppUtils.getAuthToken()
        // The Boolean becomes a status word: isAccepted = true sends "accepted", and false sends
        // "declined".
        val request = InviteActionRequest(
            invitationId,
            if (isAccepted) "accepted" else "declined"
        )
        return ErrorUtils.getResponse(
            { service.inviteAction(authToken, request) },
            "Error while updating invitation status.",
            retrofit
        )
    }

    /**
     * The endpoint URL comes from the caller and is passed ahead of the token, matching the
     * argument order of service.startPTT.
     */
    suspend fun startPTT(url: String): Event<Result<StartPttResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.startPTT(url, authToken) },
            "Error while Initiating PTT Call.",
            retrofit
        )
    }

    /**
     * Like startPTT, the caller supplies the URL and the token is added here.
     */
    suspend fun getRecordings(url: String): Event<Result<RecordingResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.getRecordings(url, authToken) },
            "Error while getting recordings.",
            retrofit
        )
    }

    /**
     * Takes a recording id rather than a URL and returns the signed-URL response type, with the
     * same message text as getRecordings.
     */
    suspend fun getRecordingsSigned(id: String): Event<Result<RecordingSignedUrlResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.getRecordingsSigned(id, authToken) },
            "Error while getting recordings.",
            retrofit
        )
    }

    /**
     * Unlike inviteUser, the token is fetched inside the lambda, so it is read only when
     * getResponse invokes the call.
     */
    suspend fun fetchUsersContacts(): Event<Result<UserContactObj>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.fetchUsersContacts(AppUtils.getAuthToken()) },
            "Error while Fetching user data from server.",
            retrofit
        )
    }

    /**
     * Also reads the token lazily inside the lambda, like fetchUsersContacts.
     */
    suspend fun fetchRecentCallList(): Event<Result<RecentCallResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.fetchRecentCallList(AppUtils.getAuthToken()) },
            "Error while Fetching user's recent call list from server.",
            retrofit
        )
    }

    /**
     * Unauthenticated; the caller's RegistrationRequest is forwarded unchanged.
     */
    suspend fun register(registrationRequest: RegistrationRequest): Event<Result<RegistrationResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.register(registrationRequest) },
            "Error while Registering the user.",
            retrofit
        )
    }

    /**
     * Sends the caller's request with no token, since the account is not yet verified at this
     * point.
     */
    suspend fun sendVerificationEmail(sendVerificationEmailRequest: SendVerificationEmailRequest): Event<Result<SendVerificationEmailResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.sendVerificationEmail(sendVerificationEmailRequest) },
            "Error while sending verification email.",
            retrofit
        )
    }

    /**
     * Reuses the verification-email request and response types but calls a separate service method
     * for the forgot-password flow.
     */
    suspend fun sendForgotPasswordOTP(sendVerificationEmailRequest: SendVerificationEmailRequest): Event<Result<SendVerificationEmailResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.sendForgotPasswordOTP(sendVerificationEmailRequest) },
            "Error while sending verification OTP.",
            retrofit
        )
    }

    /**
     * Unauthenticated; ResetPasswordRequest is forwarded as given.
     */
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Event<Result<ResetPasswordResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.resetPassword(resetPasswordRequest) },
            "Error while sending verification OTP.",
            retrofit
        )
    }

    /**
     * Forwards the caller's VerifyAccountRequest without a token.
     */
    suspend fun verifyAccount(verifyAccountRequest: VerifyAccountRequest): Event<Result<VerifyAccountResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        return ErrorUtils.getResponse(
            { service.verifyAccount(verifyAccountRequest) },
            "Error while verifying your account.",
            retrofit
        )
    }

    /**
     * The user id is passed to the service separately from the name body, and the result reuses
     * the RegistrationResponse type.
     */
    suspend fun updateProfile(
        id: String,
        firstName: String,
        lastName: String
    ): Event<Result<RegistrationResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        // Only first and last name go into the body; the id is not part of it.
        val request = UpdateProfileRequest(firstName, lastName)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.updateProfile(authToken, id, request) },
            "Error while updating user profile.",
            retrofit
        )
    }

    /**
     * Both the old and new password go together in one request body, sent with the current token.
     */
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Event<Result<ChangePasswordResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val request = ChangePasswordRequest(oldPassword, newPassword)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.changePassword(authToken, request) },
            "Error while updating password.",
            retrofit
        )
    }

    /**
     * The image string is wrapped unchanged in UpdateImageRequest, and the reply uses the same
     * RegistrationResponse type as updateProfile.
     */
    suspend fun updateImage(image: String): Event<Result<RegistrationResponse>> {
        val service = retrofit.create(RetrofitService::class.java)
        val request = UpdateImageRequest(image)
        val authToken = AppUtils.getAuthToken()
        return ErrorUtils.getResponse(
            { service.updateImage(authToken, request) },
            "Error while updating user Image.",
            retrofit
        )
    }
}
