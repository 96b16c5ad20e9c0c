/*
 * Feeds DiffUtil for recording rows, pairing old and new rows by v, treating unequal objects as
 * changed, and returning a payload when the stored s3URL differs.
 */
package com.main.rogerthat.utils

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.main.rogerthat.model.RecordingData

/**
 * DiffUtil callback for recording lists keyed by v rather than id. Identity rests on v, content on
 * every field.
 */
class RecordingListCallback(
    private val oldList: ArrayList<RecordingData>,
    private val newList: ArrayList<RecordingData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition].v == oldList[oldItemPosition].v

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition] == oldList[oldItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newUser: RecordingData = newList[newItemPosition]
        val oldUser: RecordingData = oldList[oldItemPosition]

        val diff = Bundle()
        // Only s3URL decides the payload: for example, a row with the same v whose URL changed
        // gets a Bundle with v under "id", while a change confined to any other field returns null
        // and leaves the adapter without a payload.
        if (newUser.s3URL != oldUser.s3URL ) {
            diff.putInt("id", newUser.v)
        }

        return if (diff.size() == 0) {
            null
        } else diff
    }
}
