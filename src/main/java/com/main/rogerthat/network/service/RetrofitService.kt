/*
 * Declares the app's backend HTTP API for Retrofit, which generates the implementation. It covers
 * login and registration, profile and password changes, invitations, friends and recent calls,
 * push-to-talk, recordings and a version check. Every call is a suspend function returning
 * Response, so a non-2xx reply comes back as a value: the caller must check its status code and
 * error body, since no exception is thrown for it. Authenticated calls take the full Authorization
 * header value as a plain string, so the caller must supply it exactly as the server expects.
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path the base URL carries.
 */
package com.main.rogerthat.network.service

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
import com.main.rogerthat.model.SendVerificationEmailRequest
import com.main.rogerthat.model.SendVerificationEmailResponse
import com.main.rogerthat.model.StartPttResponse
import com.main.rogerthat.model.UpdateImageRequest
import com.main.rogerthat.model.UpdateProfileRequest
import com.main.rogerthat.model.UserContactObj
import com.main.rogerthat.model.UserInvitationObj
import com.main.rogerthat.model.VerifyAccountRequest
import com.main.rogerthat.model.VerifyAccountResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface RetrofitService {
    /**
     * Both login calls decode into LoginResponse, so callers can handle password and Google
     * sign-in the same way.
     */
    @POST("/api/users/login")
    suspend fun login(@Body authenticateReqBody: LoginRequest): Response<LoginResponse>

    @POST("/api/users/login-with-google")
    suspend fun loginToServerWithGoogle(@Body authenticateReqBody: LoginWithGoogleRequest): Response<LoginResponse>

    @POST("/api/users/register")
    suspend fun register(@Body registrationRequest: RegistrationRequest): Response<RegistrationResponse>

    @POST("/api/users/verify-account")
    suspend fun verifyAccount(@Body verifyAccountRequest: VerifyAccountRequest): Response<VerifyAccountResponse>

    /**
     * Retrofit substitutes the id into the path and URL-encodes it, so a value like "a b" is sent
     * as "a%20b".
     */
    @PATCH("/api/users/{id}")
    suspend fun updateProfile(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Body updateProfileRequest: UpdateProfileRequest
    ): Response<RegistrationResponse>

    /**
     * Unlike updateProfile, no user id goes in the path; only the header and body are sent with
     * the request.
     */
    @PATCH("/api/users/changePassword")
    suspend fun changePassword(
        @Header("Authorization") auth: String,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<ChangePasswordResponse>

    @POST("/api/users/send-verification-email")
    suspend fun sendVerificationEmail(@Body sendVerificationEmailRequest: SendVerificationEmailRequest): Response<SendVerificationEmailResponse>

    /**
     * Sent as a serialized body, not multipart, and decoded into the same RegistrationResponse
     * type as updateProfile.
     */
    @POST("/api/users/upload")
    suspend fun updateImage(
        @Header("Authorization") auth: String,
        @Body updateImageRequest: UpdateImageRequest
    ): Response<RegistrationResponse>

    /**
     * Reuses the request and response types of sendVerificationEmail but posts to the
     * forgot-password endpoint.
     */
    @POST("/api/users/forgot-password")
    suspend fun sendForgotPasswordOTP(@Body sendVerificationEmailRequest: SendVerificationEmailRequest): Response<SendVerificationEmailResponse>

    @POST("/api/users/forgot-password-verify")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Response<ResetPasswordResponse>

    @POST("/api/invite")
    suspend fun inviteUser(
        @Header("Authorization") auth: String,
        @Body inviteUserRequest: InviteUserRequest
    ): Response<InviteUserResponse>

    @POST("/api/invite/action")
    suspend fun inviteAction(
        @Header("Authorization") auth: String,
        @Body inviteActionRequest: InviteActionRequest
    ): Response<InviteActionResponse>

    @GET("/api/friends")
    suspend fun fetchUsersContacts(
        @Header("Authorization") auth: String
    ): Response<UserContactObj>

    @GET("/api/friends/recents")
    suspend fun fetchRecentCallList(
        @Header("Authorization") auth: String
    ): Response<RecentCallResponse>

    @GET("/api/invite")
    suspend fun fetchInvitations(
        @Header("Authorization") auth: String
    ):Response<UserInvitationObj>

    /**
     * The annotation has no path, so the caller passes the URL: an absolute URL replaces the base
     * URL entirely, and a relative one is resolved against it.
     */
    @GET
    suspend fun startPTT(@Url url: String,@Header("Authorization") auth: String):Response<StartPttResponse>

    @GET
    suspend fun getRecordings(@Url url: String,@Header("Authorization") auth: String):Response<RecordingResponse>

    @GET("/api/friends/recordings/{id}")
    suspend fun getRecordingsSigned(@Path("id") id: String,@Header("Authorization") auth: String):Response<RecordingSignedUrlResponse>

    /**
     * Sends no Authorization header and no body.
     */
    @GET("/api/version")
    suspend fun checkVersion():Response<CheckVersionResponse>
}
