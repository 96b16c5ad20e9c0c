/*
 * Plain holder for an optional message and error code, both null by default.
 */
package com.main.rogerthat.model

data class Error(
    val message : String? = null,
    val errCode : String? = null
)
