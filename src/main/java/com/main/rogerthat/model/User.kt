/*
 * In-memory user record; only the selection flag can change after construction.
 */
package com.main.rogerthat.model

class User(
    val id: Int,
    val name: String,
    val username: String,
    val image: String,
    var isSelected: Boolean = false
) {
    /**
     * Returns 0 only when all five fields match and 1 otherwise, never a negative value; two users
     * differing only in isSelected give 1, and a non-User argument throws ClassCastException at
     * the cast.
     */
    fun compareTo(o: Any): Int {
        val user = o as User
        return if (user.id.equals(this.id) && user.name == name && user.image == image && user.username == username && user.isSelected ==isSelected) 0 else 1
    }
}
