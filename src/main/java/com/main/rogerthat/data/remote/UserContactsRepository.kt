/*
 * Wraps four ApiDataSource calls as cold flows that each emit a loading Event and then the Event
 * the data source returns. The `flowOn` call runs that upstream work on `Dispatchers.IO`. Nothing
 * is cached, so every new collection repeats the data source call.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.RecentCallResponse
import com.main.rogerthat.model.RecordingResponse
import com.main.rogerthat.model.RecordingSignedUrlResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContactObj
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserContactsRepository @Inject constructor(
    private val pushToTalkDataSource: ApiDataSource
) {
    suspend fun fetchUsersContacts(): Flow<Event<Result<UserContactObj>>> = flow {
        // The loading state reaches collectors before the call suspends, so a screen can show
        // progress; it carries no data.
        emit(Event(Result.loading()))
        emit(pushToTalkDataSource.fetchUsersContacts())
    }.flowOn(Dispatchers.IO)

    suspend fun fetchRecentCallList(): Flow<Event<Result<RecentCallResponse>>> = flow {
        emit(Event(Result.loading()))
        emit(pushToTalkDataSource.fetchRecentCallList())
    }.flowOn(Dispatchers.IO)

    suspend fun getRecordings(url: String): Flow<Event<Result<RecordingResponse>>> = flow {
        emit(Event(Result.loading()))
        emit(pushToTalkDataSource.getRecordings(url))
    }.flowOn(Dispatchers.IO)

    suspend fun getRecordingsSigned(id: String): Flow<Event<Result<RecordingSignedUrlResponse>>> =
        flow {
            emit(Event(Result.loading()))
            // The data source's Event is emitted as it is, without looking at its status, so
            // failures reach collectors unchanged.
            emit(pushToTalkDataSource.getRecordingsSigned(id))
        }.flowOn(Dispatchers.IO)
}
