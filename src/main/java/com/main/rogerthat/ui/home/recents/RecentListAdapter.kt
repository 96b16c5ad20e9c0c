/*
 * Shows recent call records in a RecyclerView and narrows them by a text query. It keeps two
 * lists: the full list, which only setData replaces, and the shown list, which binding and item
 * count read. The filter scans the full list off the main thread and swaps in the shown list in
 * publishResults. Row clicks pass the bound record to the listener given through setListener.
 */
package com.main.rogerthat.ui.home.recents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.main.rogerthat.R
import com.main.rogerthat.model.RecentCallData
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.utils.RecentCallDataListCallback
import java.util.ArrayList

class RecentListAdapter : RecyclerView.Adapter<RecentListAdapter.ViewHolder>(), Filterable {

    /**
     * Full list that every filter run scans; setData fills it with its own copy of the caller's
     * items.
     */
    private var _usersList: ArrayList<RecentCallData> = ArrayList()
    /**
     * Shown list; positions in onBindViewHolder and getItemCount index into this one, so it is
     * shorter than the full list while a query narrows it.
     */
    private var _filteredList: ArrayList<RecentCallData> = ArrayList()

    private var onRecentCallsItemClickListener: OnRecentCallDataItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recent_call_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = _filteredList[position]
        holder.tvName.text = data.getDisplayName()
        with(AppUtils) {
            holder.ivUserImage.loadImage(data.getDisplayImage())
        }
        holder.imgCallDirection.setImageResource(data.getDirectionImage())
        holder.tvCallDate.text = data.getRecentCallTime()
        holder.tvCallDuration.text = AppUtils.getCallDuration(data.billsec)

        with(AppUtils) {
            // The listener field is read at click time, so a listener set later still gets clicks
            // on rows already bound, and until one is set clicks do nothing; the record passed is
            // the one captured at bind.
            holder.constraintUserContactItem.onThrottledClick {
                onRecentCallsItemClickListener?.onClick(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return _filteredList.size
    }

    /**
     * Clears any active filter: both lists become copies of the new data until the filter runs
     * again.
     */
    fun setData(data: ArrayList<RecentCallData>) {
        // The diff is taken against the shown list before it is overwritten, and a full refresh is
        // still signalled after the lists are replaced.
        val diffResult = DiffUtil.calculateDiff(RecentCallDataListCallback(data, _filteredList))
        diffResult.dispatchUpdatesTo(this)
        _usersList.clear()
        _usersList.addAll(data)
        _filteredList.clear()
        _filteredList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return customFilter
    }

    private val customFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // Matching ignores case because both the query and the fields are lowercased. A null
            // query becomes the text "null", which is not empty, so it goes to the substring
            // match.
            val charString = charSequence.toString().lowercase()
            val filteredUsers: ArrayList<RecentCallData>
            if (charString.isEmpty()) {
                // Copy so the filtered list never shares storage with the full list
                filteredUsers = ArrayList(_usersList)
            } else {
                val resultList = ArrayList<RecentCallData>()
                // Match against display names and raw numbers of both parties
                for (data in _usersList) {
                    val dataSrcDisplay = data.srcDisplay.lowercase()
                    val dataDstDisplay = data.dstDisplay.lowercase()
                    val dataSrc = data.src.lowercase()
                    val dataDst = data.dst.lowercase()
                    // A record is kept if the query appears in any of the four fields; e.g. query
                    // "123" keeps a call whose src is "5551234" even when neither display name
                    // contains it.
                    if (dataSrcDisplay.contains(charString) || dataDstDisplay.contains(charString) || dataSrc.contains(
                            charString
                        ) || dataDst.contains(charString)
                    ) {
                        resultList.add(data)
                    }
                }
                filteredUsers = resultList
            }
            // Runs on the filter's worker thread: the list shown is swapped in publishResults,
            // on the main thread.
            val filterResults = FilterResults()
            filterResults.values = filteredUsers
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Null results give an empty shown list; otherwise the list built in performFiltering
            // becomes the shown list as is, without a copy.
            _filteredList = if (filterResults?.values == null) ArrayList() else filterResults.values as ArrayList<RecentCallData>
            notifyDataSetChanged()
        }
    }

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvCallDuration: TextView = itemView.findViewById(R.id.tvCallDuration)
        val tvCallDate: TextView = itemView.findViewById(R.id.tvCallDate)
        val ivUserImage: ImageView = itemView.findViewById(R.id.ivUserImage)
        val imgCallDirection: ImageView = itemView.findViewById(R.id.imgCallDirection)
        val constraintUserContactItem: ConstraintLayout = itemView.findViewById(R.id.constraintUserContactItem)
    }

    interface OnRecentCallDataItemClickListener {
        fun onClick(recentCallData: RecentCallData)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setListener(onRecentCallDataItemClickListener: OnRecentCallDataItemClickListener) {
        this.onRecentCallsItemClickListener = onRecentCallDataItemClickListener
    }

}
