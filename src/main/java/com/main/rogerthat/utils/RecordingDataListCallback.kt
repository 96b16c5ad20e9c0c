/*
 * Tells RecyclerView's DiffUtil how to match recording rows between an old and a new list, using
 * id for both identity and content, and builds a change payload.
 */
package com.main.rogerthat.utils

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.main.rogerthat.model.RecordingData

class RecordingDataListCallback(
    private val oldList: ArrayList<RecordingData>,
    private val newList: ArrayList<RecordingData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition].id == oldList[oldItemPosition].id

    /**
     * Converts both ids to Int and compares them, so any pair of rows with equal ids counts as
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition].id.toInt().compareTo(oldList[oldItemPosition].id.toInt()) == 0

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newUser: RecordingData = newList[newItemPosition]
        val oldUser: RecordingData = oldList[oldItemPosition]

        val diff = Bundle()
        // A Bundle holding the new id under "id" is returned only when the ids differ; otherwise
        // null goes back, meaning no payload.
        if(newUser.id != oldUser.id) {
            diff.putInt("id", newUser.id.toInt())
        }

        return if (diff.size() == 0) {
            null
        } else diff
    }
}
