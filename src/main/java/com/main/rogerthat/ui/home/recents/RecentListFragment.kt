/*
 * Shows the user's recent calls in a list with pull-to-refresh, an inline search filter and
 * tap-to-start push-to-talk. Data does not come back from a direct call: fetchRecent asks
 * ApplicationClass.instance to load calls, and initObservers listens to that object's
 * recentCallList LiveData, switching between the progress bar, the empty view and the list by
 * Result status. onViewCreated must bind the view before the other setup steps, and must build the
 * adapter before observing, because the observer and the search watcher both write to the lateinit
 * adapter.
 */
package com.main.rogerthat.ui.home.recents

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentRecentListBinding
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.model.RecentCallData
import com.main.rogerthat.model.Result
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.showKeyboard
import com.main.rogerthat.util.visible
import com.main.rogerthat.widget.EditTextArial
import com.main.rogerthat.widget.TextViewArial
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentListFragment: Hilt_RecentListFragment(R.layout.fragment_recent_list) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so any _binding?. call made after the
     * view is gone does nothing.
     */
    private var _binding: FragmentRecentListBinding? = null
    private val _recentListViewModel: RecentListViewModel by viewModels()

    private lateinit var _recentAdapter: RecentListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        _binding = FragmentRecentListBinding.bind(view)
        initClickListener()
        initRecyclerView()
        initObservers()
        fetchRecent()
    }

    private fun fetchRecent() {
        // A null activity gives null here, not false, so the fetch still runs and only a known
        // offline state shows the error.
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
        } else {
            ApplicationClass.instance.fetchRecentCalls()
        }
    }

    private fun initClickListener() {
        _binding?.let {
            it.swipeRecentList.setOnRefreshListener {
                // The swipe spinner is stopped at once, and the LOADING state's progress bar shows
                // progress instead.
                _binding?.swipeRecentList?.isRefreshing = false
                fetchRecent()
            }
        }
        requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearchRecent).setOnClickListener {
            // The search state is read from the button's current icon: a match with ic_search
            // means search is closed, so this branch opens it.
            if (activity?.getDrawable(R.drawable.ic_search)?.constantState == requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearchRecent).drawable?.constantState) {
                requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearchRecent).setImageResource(R.drawable.ic_search_close)
                requireView().findViewById<TextViewArial>(R.id.tvRecentList).visibility = View.GONE
                requireView().findViewById<TextViewArial>(R.id.lblSelectRecentUsersToStartPTT).visibility = View.GONE
                requireView().findViewById<EditTextArial>(R.id.edSearchRecent).visibility = View.VISIBLE
                requireView().findViewById<EditTextArial>(R.id.edSearchRecent).requestFocus()
                activity?.showKeyboard()
            }
            else {
                // With an empty query a second tap closes search and brings back the headers. With
                // text present it only clears the text, which refilters with "" through the
                // watcher, so closing takes two taps.
                if (requireView().findViewById<EditTextArial>(R.id.edSearchRecent).text.toString().isEmpty()) {
                    requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearchRecent).setImageResource(R.drawable.ic_search)
                    requireView().findViewById<EditTextArial>(R.id.edSearchRecent).setText("")
                    requireView().findViewById<EditTextArial>(R.id.edSearchRecent).clearFocus()
                    requireView().findViewById<EditTextArial>(R.id.edSearchRecent).visibility = View.GONE
                    requireView().findViewById<TextViewArial>(R.id.tvRecentList).visibility = View.VISIBLE
                    requireView().findViewById<TextViewArial>(R.id.lblSelectRecentUsersToStartPTT).visibility = View.VISIBLE
                }
                else {
                    requireView().findViewById<EditTextArial>(R.id.edSearchRecent).setText("")
                }
            }


        }

        requireView().findViewById<EditTextArial>(R.id.edSearchRecent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit filters the adapter with the full current text. This runs only after
                // initRecyclerView has set _recentAdapter.
                _recentAdapter.filter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again with the next view.
        ApplicationClass.instance?.recentCallList?.observe(viewLifecycleOwner) {
            // peekContent reads the value without marking it handled, so a recreated view shows
            // the last result again.
            it?.peekContent()?.let { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        hideLoading()
                        // A SUCCESS with a null list only hides loading and leaves the list and
                        // empty view as they were.
                        result.data?.recentCallDatas?.let { list ->
                            if (list.isEmpty()) {
                                _binding?.tvEmptyView?.visible()
                                _binding?.rvRecentList?.gone()
                            } else {
                                _binding?.tvEmptyView?.gone()
                                _binding?.rvRecentList?.visible()
                                // Ascending by sequence, so items with sequences 3, 1, 2 reach the
                                // adapter as 1, 2, 3.
                                val sortedList = list.sortedBy { i -> i.sequence }
                                _recentAdapter.setData(ArrayList(sortedList))
                            }
                        }
                    }
                    Result.Status.ERROR -> {
                        hideLoading()
                        _binding?.tvEmptyView?.visible()
                        _binding?.rvRecentList?.gone()
                        activity?.run {
                            AppUtils.showError(
                                this,
                                findViewById(android.R.id.content),
                                result.error?.message.orEmpty()
                            )
                        }
                    }
                    // The whole content container is hidden while loading, not just the list.
                    Result.Status.LOADING -> showLoading()
                }
            }
        }
    }

    private fun showLoading() {
        _binding?.constraintRecentCalls?.gone()
        _binding?.progressBar?.visible()
    }

    private fun hideLoading() {
        _binding?.constraintRecentCalls?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initRecyclerView() {
        _recentAdapter = RecentListAdapter()
        _recentAdapter.setListener(object: RecentListAdapter.OnRecentCallDataItemClickListener {
            override fun onClick(recentCalls: RecentCallData) {
                val bundle: Bundle = Bundle().apply {
                    putString("INTENT_EXTRA_PTT_CALL_INFO", "")
                    // Only name, extension and image are passed on. They go as a Gson JSON string
                    // under INTENT_EXTRA_PTT_SELECTED_USER, next to an empty call-info extra.
                    val pttSelectedUser: PTTSelectedUser = PTTSelectedUser(recentCalls.getDisplayName(), recentCalls.getExtension(), recentCalls.getDisplayImage())
                    putString("INTENT_EXTRA_PTT_SELECTED_USER", GsonBuilder().create().toJson(pttSelectedUser))
                }
                val intent = Intent(activity, PushToTalkActivity::class.java)
                    .apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            }
        })

        // These settings go on the rvRecentList view that the observer shows and hides through the
        // binding.
        requireView().findViewById<RecyclerView>(R.id.rvRecentList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvRecentList).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvRecentList).adapter = _recentAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
