/*
 * Feeds DiffUtil for contact rows: it pairs old and new rows by v, flags a pair as changed when
 * the objects are unequal, and reports a name or profile change as a payload.
 */
package com.main.rogerthat.utils

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.main.rogerthat.model.UserContacts

/**
 * DiffUtil callback for contact lists. Rows are matched by v and compared by every field.
 */
class PushToTalkListCallback(
    private val oldList: ArrayList<UserContacts>,
    private val newList: ArrayList<UserContacts>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition].v == oldList[oldItemPosition].v

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition] == oldList[oldItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newUser: UserContacts = newList[newItemPosition]
        val oldUser: UserContacts = oldList[oldItemPosition]

        val diff = Bundle()
        // Only firstName, lastName and profile produce a payload; for example, the same v with a
        // new lastName yields a Bundle with v under "id", while a change in any other field yields
        // null.
        if (newUser.firstName != oldUser.firstName
            || newUser.lastName != oldUser.lastName
            || newUser.profile != oldUser.profile
        ) {
            diff.putInt("id", newUser.v)
        }

        return if (diff.size() == 0) {
            null
        } else diff
    }
}
