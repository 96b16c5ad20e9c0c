/*
 * Declares storage for a dark-theme flag, read as a Flow, plus clearing.
 */
package com.main.rogerthat.utils

import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {

    fun isDarkTheme(): Flow<Boolean>

    suspend fun setIsDarkTheme(isDarkTheme: Boolean)

    suspend fun clearPreferenceStorage()
}
