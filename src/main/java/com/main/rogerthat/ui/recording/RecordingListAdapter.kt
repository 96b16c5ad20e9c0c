/*
 * Shows call recordings in a RecyclerView and narrows them by a typed name. setData stores the
 * full list in _usersList and the shown list in _filteredList. The Filter reads _usersList on a
 * worker thread, and publishResults replaces _filteredList on the main thread, so binding and
 * counting always read _filteredList. Rows show the name, direction icon and call time, highlight
 * the selected recording, and pass taps to the listener set through setListener.
 */
package com.main.rogerthat.ui.recording

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.main.rogerthat.R
import com.main.rogerthat.model.RecordingData
import com.main.rogerthat.utils.RecordingListCallback
import java.util.Locale

class RecordingListAdapter(
    private var context : Context
) : RecyclerView.Adapter<RecordingListAdapter.ViewHolder>(), Filterable {

    private var _usersList = ArrayList<RecordingData>()
    private var _filteredList = ArrayList<RecordingData>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvCallDate: TextView = itemView.findViewById(R.id.tvCallDate)
        var imgCallDirection: ImageView = itemView.findViewById(R.id.imgCallDirection)
        val constraintRecordingItem: ConstraintLayout = itemView.findViewById(R.id.constraintRecordingItem)
    }

    private var mMediaHolder: ViewHolder? = null
    private var onRecordingDataItemClickListener: OnRecordingDataItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recording_list_new, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recordingData: RecordingData = _filteredList[position]
        mMediaHolder = holder

        // isSelected picks the row background: colorBottomPanel for the selected recording and
        // colorPrimary for all others. Both branches set it because recycled holders keep the last
        // color.
        if(recordingData.isSelected){
            holder.constraintRecordingItem.setBackgroundColor(ContextCompat.getColor(context,R.color.colorBottomPanel))
        }else{
            holder.constraintRecordingItem.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary))
        }
        holder.tvName.text = recordingData.getDisplayName()
        holder.imgCallDirection.setImageResource(recordingData.getDirectionImage())
        holder.tvCallDate.text = recordingData.getRecentCallTime()

        // The position passed is the one captured when this row was bound, not read at click time.
        holder.constraintRecordingItem.setOnClickListener {
            onRecordingDataItemClickListener?.onItemClick(recordingData,position)
        }
    }

    override fun getItemCount(): Int = _filteredList.size

    fun setData(data: ArrayList<RecordingData>) {
        // The diff compares the incoming list with the rows shown now and dispatches its changes
        // before the lists are replaced. The notifyDataSetChanged at the end then rebinds every
        // row regardless.
        val recordingListCallback = RecordingListCallback(data, _filteredList)
        val recordingListDiffResult = DiffUtil.calculateDiff(recordingListCallback)
        recordingListDiffResult.dispatchUpdatesTo(this)

        // Both lists receive the elements of data, so a later filter runs against this new set,
        // and any active query is dropped until filtering runs again.
        this@RecordingListAdapter._usersList.clear()
        this@RecordingListAdapter._usersList.addAll(data)

        _filteredList.clear()
        _filteredList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return customFilter
    }

    private val customFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Matching is a case-insensitive substring test on the display name, lowercased with
            // Locale.ROOT. For example, "ann" matches "Joanna". A null constraint becomes the text
            // "null" through toString.
            val searchableText = constraint.toString().lowercase(Locale.ROOT)
            // Runs on the filter's worker thread: the list shown is swapped in publishResults, on
            // the main thread.
            val filteredList = if (searchableText.isEmpty()) {
                // An empty query returns _usersList itself, so the shown list becomes that same
                // object rather than a copy.
                _usersList
            } else {
                ArrayList<RecordingData>().apply {
                    this.addAll(_usersList.filter { recordingsList ->
                        recordingsList.getDisplayName().lowercase(Locale.ROOT).contains(searchableText)
                    }.toMutableList())
                }
            }
            return FilterResults().apply {
                values = filteredList
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null values give an empty list, which shows no rows.
            _filteredList = if (results?.values == null) {
                ArrayList()
            } else {
                results.values as ArrayList<RecordingData>
            }
            notifyDataSetChanged()
        }
    }

    fun setListener(onRecordingDataItemClickListener: OnRecordingDataItemClickListener) {
        this.onRecordingDataItemClickListener = onRecordingDataItemClickListener
    }

    /**
     * Of these callbacks, this adapter invokes only onItemClick.
     */
    interface OnRecordingDataItemClickListener {
        fun onItemClick(recordingData: RecordingData, position: Int)
        fun onRestartClick(recordingData: RecordingData, position: Int)
        fun onProgressChange(progress: Int)
        fun onOneXClick(recordingData: RecordingData, position: Int)
        fun onTwoXClick(recordingData: RecordingData, position: Int)
    }
}
