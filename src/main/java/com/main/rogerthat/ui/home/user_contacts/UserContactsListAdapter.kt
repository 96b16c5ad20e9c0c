/*
 * Shows contacts in a RecyclerView list whose rows can be narrowed by a text search. setData fills
 * both the full list and the shown list. The filter builds a subset from the full list on a worker
 * thread and swaps it in as the shown list, which binding and item count both read. updateItem
 * edits a contact in place by email and refreshes its row when it is shown. Row taps go to the
 * single listener set through setListener, if one is set.
 */
package com.main.rogerthat.ui.home.user_contacts

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.main.rogerthat.R
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.util.AppUtils.loadImage
import com.main.rogerthat.util.AppUtils.onThrottledClick
import com.main.rogerthat.utils.PushToTalkListCallback

class UserContactsListAdapter : RecyclerView.Adapter<UserContactsListAdapter.ViewHolder>(), Filterable {

    private var onUserContactsItemClickListener: OnUserContactsItemClickListener? = null
    /**
     * Full contact list filled by setData; searches and updateItem look here, so a contact hidden
     * by the filter can still be found and edited.
     */
    private var _usersList: ArrayList<UserContacts> = ArrayList()
    /**
     * Rows shown on screen; publishResults replaces this reference and can make it the same list
     * object as the full list when the query is empty.
     */
    private var _filteredList: ArrayList<UserContacts> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_push_to_talk_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions count within the filtered list, matching getItemCount, so position 0 is the
        // first match rather than the first contact.
        val userContact = _filteredList[position]

        holder.tvName.text = userContact.combinedName
        holder.tvUsername.text = userContact.email
        holder.ivUserImage.loadImage(userContact.profile)

        // Case-insensitive match, so "Online" or "ONLINE" shows the available icon; any other
        // status text shows the unavailable one.
        if (userContact.status.equals("online", true)) {
            holder.ivUserStatus.setImageResource(R.drawable.ic_available)
        } else {
            holder.ivUserStatus.setImageResource(R.drawable.ic_unavailable)
        }

        // Handlers are set again on every bind so a recycled row reports the contact it now shows;
        // with no listener set, the taps do nothing.
        holder.frameRecordingHistory.onThrottledClick {
            onUserContactsItemClickListener?.onHistoryClick(userContact)
        }
        holder.constraintUserContactItem.onThrottledClick {
            onUserContactsItemClickListener?.onClick(userContact)
        }
    }

    override fun getItemCount(): Int = _filteredList.size

    /**
     * Finds the contact by email within the full list and copies only first name, last name and
     * profile. Status and other fields keep their old values. The row is refreshed only when the
     * filter shows it.
     */
    fun updateItem(data: String) {
        val updatedItem = GsonBuilder().create().fromJson(data, UserContacts::class.java)

        val userContact = _usersList.find { it.email == updatedItem.email }
        // When no contact has that email, userContact is null, the index is -1, and nothing is
        // changed or refreshed.
        val index = _filteredList.indexOf(userContact)
        Log.d("<>UpdateItem", "updateItem: $index")
        userContact?.apply {
            firstName = updatedItem.firstName
            lastName = updatedItem.lastName
            profile = updatedItem.profile
        }
        // The edited contact is passed as the change payload for that row.
        if (index >= 0) notifyItemChanged(index, userContact)
    }

    fun setData(data: ArrayList<UserContacts>) {
        // The difference between the new data and the rows now shown is sent before the lists are
        // replaced, and then the whole list is redrawn.
        val diff = DiffUtil.calculateDiff(PushToTalkListCallback(data, _filteredList))
        diff.dispatchUpdatesTo(this)

        _usersList.clear()
        _usersList.addAll(data)
        _filteredList.clear()
        _filteredList.addAll(data)
        notifyDataSetChanged()
    }

    interface OnUserContactsItemClickListener {
        fun onHistoryClick(userContacts: UserContacts)
        fun onClick(userContacts: UserContacts)
    }

    fun setListener(onUserContactsItemClickListener: OnUserContactsItemClickListener) {
        this.onUserContactsItemClickListener = onUserContactsItemClickListener
    }

    /**
     * Views are looked up once, when the holder is created, so binding only sets their content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvUsername: TextView = itemView.findViewById(R.id.tvUsername)
        val ivUserImage: ImageView = itemView.findViewById(R.id.ivUserImage)
        val frameRecordingHistory: FrameLayout =
            itemView.findViewById(R.id.frameRecordingHistory)
        val ivUserStatus: ImageView = itemView.findViewById(R.id.ivUserStatus)
        val constraintUserContactItem: ConstraintLayout =
            itemView.findViewById(R.id.constraintUserContactItem)
    }

    // Return list of the users
    val data: List<UserContacts>
        get() = _usersList


    /**
     * For implementing Custom Filter
     */

    override fun getFilter(): Filter {
        // The same filter object is returned on every call.
        return customFilter
    }

    private val customFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            // Lower-casing both the query and the fields makes matching case-insensitive, so query
            // "AB" keeps a contact whose combined name is "Abc".
            val query = constraint.toString().lowercase()

            // An empty query shows every user by pointing at the full list itself rather than a
            // copy.
            // Runs on the filter's worker thread: the list shown is swapped in publishResults, on
            // the main thread.
            val filteredList = if (query.isEmpty()) {
                _usersList
            } else {
                val list = _usersList.filter {
                    // A contact stays when its email, combined name or extension contains the
                    // query anywhere; the or operator evaluates all three checks.
                    it.email.lowercase().contains(query) or
                            it.combinedName.lowercase().contains(query) or
                            it.extension.lowercase().contains(query)
                }
                ArrayList(list)
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing results or missing values leave an empty list, so no rows show.
            _filteredList = results?.values as ArrayList<UserContacts>? ?: ArrayList()
            notifyDataSetChanged()
        }
    }
}
