/*
 * Wraps the push-to-talk start call in a flow that emits a loading event and then the data
 * source's result event, running upstream on Dispatchers.IO.
 */
package com.main.rogerthat.data.remote

import com.main.rogerthat.model.Result
import com.main.rogerthat.model.StartPttResponse
import com.main.rogerthat.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PushToTalkRepository @Inject constructor(private val apiDataSource: ApiDataSource)  {

    suspend fun startPTT(url: String) : Flow<Event<Result<StartPttResponse>>> = flow {

        emit(Event(Result.loading()))

        // The url is passed through unchanged, and this path writes no local state.
        val ptt : Event<Result<StartPttResponse>>  = apiDataSource.startPTT(url)

        emit(ptt)

    }.flowOn(Dispatchers.IO)

}
