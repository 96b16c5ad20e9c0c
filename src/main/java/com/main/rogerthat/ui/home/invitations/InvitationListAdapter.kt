/*
 * Drives a RecyclerView of received invitations and supports text search. setData stores the full
 * data in _usersList and copies it into _filteredList, which is the list actually shown; the
 * filter later replaces _filteredList from its results. Accept and Reject taps are passed to the
 * listener given through setListener.
 */
package com.main.rogerthat.ui.home.invitations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.main.rogerthat.R
import com.main.rogerthat.model.UserInvitations
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.utils.InvitationsListCallback
import java.util.Locale

class InvitationListAdapter : RecyclerView.Adapter<InvitationListAdapter.ViewHolder>(), Filterable {
    private var _onButtonClickListener: OnButtonClickListener? = null
    private var _usersList: ArrayList<UserInvitations> = ArrayList()
    private var _filteredList: ArrayList<UserInvitations> = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val btnAccept: Button = itemView.findViewById(R.id.btnAccept)
        val btnReject: Button = itemView.findViewById(R.id.btnReject)
        val ivUserImage: ImageView = itemView.findViewById(R.id.ivUserImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_invitation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index the filtered list, so they match the rows currently shown.
        val invitations = _filteredList[position]
        holder.tvName.text = invitations.getCombinedName()
        with(AppUtils) { holder.ivUserImage.loadImage(invitations.fromUser.profile) }
        with(AppUtils) {
            // The listener is read when the tap happens, so one set after binding still gets
            // clicks; with none set, taps do nothing.
            holder.btnAccept.onThrottledClick { _onButtonClickListener?.onAccept(invitations) }
            holder.btnReject.onThrottledClick { _onButtonClickListener?.onReject(invitations) }
        }
    }

    override fun getItemCount(): Int {
        return _filteredList.size
    }

    fun setData(data: ArrayList<UserInvitations>) {
        // The diff is dispatched while _filteredList still holds the old rows, before either list
        // is replaced.
        val diffUtilCallback = InvitationsListCallback(data, _filteredList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        diffResult.dispatchUpdatesTo(this)
        // The items are copied into the adapter's own lists, so later changes to the caller's list
        // are not shown until setData runs again.
        _usersList.clear()
        _usersList.addAll(data)
        // Any active search is dropped: the shown list becomes the full new data.
        _filteredList.clear()
        _filteredList.addAll(data)
        // Rebinds every row after the lists are replaced.
        notifyDataSetChanged()
    }

    fun setListener(buttonClickListener: OnButtonClickListener) {
        _onButtonClickListener = buttonClickListener
    }

    private val customFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            // Matching ignores case: "Ann" becomes "ann" and matches a sender email or a combined
            // name such as "Joanne".
            val searchText = constraint.toString().lowercase(Locale.ROOT)
            // An empty search shows the full list itself, not a copy. This runs on the filter's
            // worker thread: the list shown is swapped in publishResults, on the main thread.
            val filteredList = if (searchText.isEmpty()) {
                _usersList
            } else {
                // All checks are evaluated for every item (non-short-circuit)
                val resultList = _usersList.filter {
                    // Throws a NullPointerException for any item whose fromUser or email is null.
                    it.fromUser!!.email!!.lowercase(Locale.ROOT)
                        .contains(searchText) or it.getCombinedName().lowercase(Locale.ROOT)
                        .contains(searchText) or it.fromUser!!.email!!.lowercase(Locale.ROOT)
                        .contains(searchText)
                }
                // Wrapped in an ArrayList because publishResults casts the result to that type.
                ArrayList(resultList)
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results show an empty list.
            _filteredList = if (results?.values == null) {
                ArrayList()
            } else {
                // The cast holds because performFiltering stores an ArrayList in both of its
                // branches.
                results.values as ArrayList<UserInvitations>
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Every call returns the same filter instance, which shares this adapter's lists.
     */
    override fun getFilter(): Filter {
        return customFilter
    }

    /**
     * Implemented by the screen that owns the list; each call receives the invitation bound to
     * that row.
     */
    interface OnButtonClickListener {
        fun onAccept(userInvitations: UserInvitations)
        fun onReject(userInvitations: UserInvitations)
    }
}
