/*
 * Collects the user's contacts from the injected repository on an IO-dispatched scope and posts
 * each emitted result to a shared field on the application instance. The service takes no binding.
 * onDestroy cancels the scope's job, which ends any collections still running.
 */
package com.main.rogerthat.services

import android.content.Intent
import android.os.IBinder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.data.remote.UserContactsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RefreshUserContactsService : Hilt_RefreshUserContactsService() {

    @Inject
    lateinit var userContactsRepository: UserContactsRepository

    /**
     * A supervisor job keeps one failed collection from cancelling the others launched in this
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        // Each start request launches another collection; the service stops itself once the
        // collection of its latest start has ended.
        fetchContacts(startId)
    }

    private fun fetchContacts(startId: Int) {
        scope.launch {
            userContactsRepository.fetchUsersContacts().collect {
                // postValue delivers the value from this background coroutine without switching
                // threads here.
                ApplicationClass.instance._userContacts.postValue(it)
            }
            // Reached only when the flow completes normally; if collection throws or the job is
            // cancelled, this call is skipped.
            stopSelf(startId)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}

private const val TAG = "RefreshUserContactsService"
