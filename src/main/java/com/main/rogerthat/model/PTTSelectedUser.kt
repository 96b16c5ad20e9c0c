/*
 * Push-to-talk user selection, with status defaulting to "online" when omitted.
 */
package com.main.rogerthat.model

class PTTSelectedUser (
    var name: String = "",
    var extension: String = "",
    var image: String = "",
    var status: String = "online", )
