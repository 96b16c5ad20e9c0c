package com.main.rogerthat.data.remote

import com.main.rogerthat.BuildConfig
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SplashRepository @Inject constructor(
    private val loginDataSource: ApiDataSource
) {
    suspend fun isLatestVersion(): Flow<Event<Result<Boolean>>> = flow {
        emit(Event(Result.loading(null)))
        val result = loginDataSource.checkVersion().peekContent()
        if (result.status == Result.Status.SUCCESS) {
            try {
                // Null data or a null version ends in the false branch and a failure in the
                // catch, so any of them means "not latest". The match against the version name
                // ignores case.
                if (result.data?.version?.equals(
                        BuildConfig.VERSION_NAME,
                        true
                    ) == true
                ) {
                    emit(Event(Result.success(true)))
                } else {
                    emit(Event(Result.success(false)))
                }
            } catch (ex: Exception) {
                emit(Event(Result.success(false)))
            }

        } else {
            // Failures also report success(false), so collectors never get an error status from
            // this flow.
            emit(Event(Result.success(false)))
        }
    }.flowOn(Dispatchers.IO)
}
