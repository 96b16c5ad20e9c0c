/*
 * Forwards profile edits, image uploads and password changes to the repository, each in a
 * coroutine bound to the view model, and copies every value the returned flow emits into LiveData.
 * Profile and image results share one LiveData while password changes use another.
 */
package com.main.rogerthat.ui.profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.main.rogerthat.data.remote.ProfileRepository
import com.main.rogerthat.model.ChangePasswordResponse
import com.main.rogerthat.model.RegistrationResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository): AndroidViewModel(Application()) {

    private val _updateProfile = MutableLiveData<Event<Result<RegistrationResponse>>>()
    val updateProfile = _updateProfile

    fun updateProfile(id:String,name:String,lastname:String){
        viewModelScope.launch {
            profileRepository.updateProfile(id,name,lastname).collect {
                // Setting value directly works because viewModelScope runs on the main thread, and
                // collection stops when the view model is cleared.
                _updateProfile.value=it
            }
        }
    }
    // The image upload result is delivered through the same LiveData as the profile update.
    fun updateImage(image:String,imagePath:String){
        viewModelScope.launch {
            profileRepository.updateImage(image,imagePath).collect {
                _updateProfile.value=it
            }
        }
    }

    private val _changePassword= MutableLiveData<Event<Result<ChangePasswordResponse>>>()
    val changePassword= _changePassword

    /**
     * Repeated calls start independent coroutines, so the latest emission from any of them
     * replaces the earlier value.
     */
    fun changePassword(oldPassword:String,newPassword:String){
        viewModelScope.launch {
            profileRepository.changePassword(oldPassword,newPassword).collect {
                _changePassword.value=it
            }
        }
    }
}
