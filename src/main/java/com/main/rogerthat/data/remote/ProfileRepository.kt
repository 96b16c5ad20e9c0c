/*
 * Wraps the profile calls of ApiDataSource in cold flows that first emit a loading event and then
 * the data source's result event, running upstream on Dispatchers.IO. When a call succeeds, the
 * change is copied into the user info kept by SharedPreferencesHelper before the result is
 * emitted, so local state is updated before collectors see success. A password change also logs in
 * again with the new password and stores the returned login data.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.ChangePasswordResponse
import com.main.rogerthat.model.LoginRequest
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.model.RegistrationResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProfileRepository @Inject constructor(private val profileDataSource: ApiDataSource)  {

    suspend fun updateProfile(id: String, firstName: String, lastName: String): Flow<Event<Result<RegistrationResponse>>> = flow {

        emit(Event(Result.loading(null)))

        val updateProfileEvent: Event<Result<RegistrationResponse>> = profileDataSource.updateProfile(id, firstName, lastName)

        // Only SUCCESS causes the local write. Loading or error results pass through without
        // touching the stored user info.
        if (updateProfileEvent?.peekContent()?.status == Result.Status.SUCCESS) {

            val updatedUserInfo = SharedPreferencesHelper.getInstance().init().userInfo

            updatedUserInfo?.userData?.firstName = firstName
            updatedUserInfo?.userData?.lastName = lastName

            // Save updated user info to SharedPreferences
            SharedPreferencesHelper.getInstance().init().saveUserInfo(updatedUserInfo)
        }

        // This runs after the local save, so a collector reacting to success can already read the
        // new names from preferences.
        emit(updateProfileEvent)

    }.flowOn(Dispatchers.IO)

    suspend fun changePassword(oldPassword: String, newPassword: String): Flow<Event<Result<ChangePasswordResponse>>> = flow {

        emit(Event(Result.loading(null)))
        val changePasswordResult: Event<Result<ChangePasswordResponse>> = profileDataSource.changePassword(oldPassword, newPassword)

        if (changePasswordResult?.peekContent()?.status == Result.Status.SUCCESS) {
            val username = SharedPreferencesHelper.getInstance().init().username
            // The stored username and device token are reused, so the re-login request matches the
            // current session apart from the password.
            val deviceToken = SharedPreferencesHelper.getInstance().init().userInfo.userData.deviceToken

            // If password change is successful, log in the user with the new password
            val loginRequest = LoginRequest(username, newPassword, deviceToken)

            // The re-login result is never emitted. Collectors only see the password-change
            // result, and a failed re-login leaves the stored login data as it was.
            val loginResultEvent: Event<Result<LoginResponse>> = profileDataSource.login(loginRequest)

            val loginResult = loginResultEvent.peekContent()

            if (loginResult.status == Result.Status.SUCCESS) {
                loginResult.data?.let {
                    AppUtils.saveLoginDataToSharedPreferences(username, newPassword, it)
                }
            }
        }

        emit(changePasswordResult)

    }.flowOn(Dispatchers.IO)

    suspend fun updateImage(imageString: String, imagePath: String): Flow<Event<Result<RegistrationResponse>>> = flow {

        emit(Event(Result.loading(null)))

        val updateImageEvent: Event<Result<RegistrationResponse>> = profileDataSource.updateImage(imageString)

        if (updateImageEvent?.peekContent()?.status == Result.Status.SUCCESS) {

            val updatedUserInfo = SharedPreferencesHelper.getInstance().init().userInfo

            // This saves the caller's imagePath, not the imageString that was sent to the data
            // source.
            updatedUserInfo?.userData?.profile = imagePath

            // Save updated user info to SharedPreferences
            SharedPreferencesHelper.getInstance().init().saveUserInfo(updatedUserInfo)
        }

        emit(updateImageEvent)

    }.flowOn(Dispatchers.IO)

}
