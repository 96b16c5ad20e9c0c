/*
 * Wraps ApiDataSource calls as cold flows that each emit two values: first a loading Result
 * wrapped in an Event, then the data source's own Event result. flowOn(Dispatchers.IO) moves the
 * emission, including the data source call, onto the IO pool, while collectors stay on their own
 * dispatcher. Nothing runs until a flow is collected, and each collection repeats the request.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.InviteActionResponse
import com.main.rogerthat.model.InviteUserResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserInvitationObj
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InviteUserRepository @Inject constructor(private val apiDataSource: ApiDataSource)  {

    /**
     * Calling this only builds the flow. The inviteUser request runs each time the flow is
     * collected.
     */
    suspend fun inviteUser(email: String): Flow<Event<Result<InviteUserResponse>>> {
        return flow {
            emit(Event(Result.loading()))
            emit(apiDataSource.inviteUser(email))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchInvitations(): Flow<Event<Result<UserInvitationObj>>> {
        return flow {
            emit(Event(Result.loading()))
            emit(apiDataSource.fetchInvitations())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * isAccepted is forwarded as given, and the data source decides how acceptance and refusal are
     * sent.
     */
    suspend fun inviteAction(invitationId: String, isAccepted: Boolean): Flow<Event<Result<InviteActionResponse>>> {
        return flow {
            emit(Event(Result.loading()))
            emit(apiDataSource.inviteAction(invitationId, isAccepted))
        }.flowOn(Dispatchers.IO)
    }
}
