/*
 * Mutable holder for one push-to-talk call's account, caller and acceptance details.
 */
package com.main.rogerthat.model

data class PTTCallInfo(
    var accountID: String = "",
    var callID: Int = 0,
    var displayName: String = "",
    var remoteUri: String = "",
    var image: String = "",
    var extension: String = "",
    var isCallAccepted: Int = 0
)
