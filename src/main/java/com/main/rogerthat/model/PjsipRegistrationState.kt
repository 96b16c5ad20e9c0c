/*
 * Mutable holder pairing a registration result code and error text with an account ID.
 */
package com.main.rogerthat.model

class PjsipRegistrationState(
    var accountID :String = "",
    var registrationCode : Int = 0,
    var error : String
)
