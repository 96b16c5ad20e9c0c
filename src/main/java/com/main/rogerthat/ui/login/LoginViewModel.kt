/*
 * Starts login requests through the repository in coroutines bound to the view model and copies
 * each value their flows emit into one LiveData for the UI. Password and Google login both write
 * to it, so observers see results from either path in arrival order.
 */
package com.main.rogerthat.ui.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.main.rogerthat.data.remote.LoginRepository
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository): AndroidViewModel(Application()) {

    private val _loginResult = MutableLiveData<Event<Result<LoginResponse>>>()
    val loginResult = _loginResult

     /**
      * Each call launches a separate coroutine, and earlier ones aren't cancelled, so overlapping
      * requests can both emit.
      */
     fun loginToServer(username:String,password:String,token:String){
        viewModelScope.launch {
            loginRepository.login(username,password,token).collect {
                _loginResult.value=it
            }
        }
    }
    fun loginToServerWithGoogle(password:String,loginToken:String,firebaseToken:String){
        viewModelScope.launch {
            loginRepository.loginToServerWithGoogle(password,loginToken,firebaseToken).collect {
                _loginResult.value=it
            }
        }
    }

}
