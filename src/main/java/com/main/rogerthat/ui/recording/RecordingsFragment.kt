/*
 * Lists the recordings for one contact and plays them one at a time in a card that slides up from
 * the bottom. The contact arrives as a JSON string argument and is parsed in onCreate.
 * onViewCreated then creates the MediaPlayer, wires the listeners and observers, builds the list
 * and asks the view model for recordings. Tapping a row stores its index in mAudioIndex and
 * requests a signed URL for that recording, and the signed-URL observer resets, prepares and
 * starts the shared player. A handler loop then copies the play position into the seek bar every
 * second until it is cancelled on close or in onDestroy.
 */
package com.main.rogerthat.ui.recording

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.card.MaterialCardView
import com.google.gson.GsonBuilder
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentRecordingsBinding
import com.main.rogerthat.model.RecordingData
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.util.AppUtils.onThrottledClick
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import com.main.rogerthat.widget.TextViewArial

import dagger.hilt.android.AndroidEntryPoint

/**
 * Views are reached both through _binding and through view?.findViewById on the same layout.
 * Lookups ending in !! expect the fragment's view to exist when the listener or observer runs.
 */
@AndroidEntryPoint
class RecordingsFragment : Hilt_RecordingsFragment(R.layout.fragment_recordings) {

    /**
     * Bound in onViewCreated and cleared in onDestroy. Every use is null-safe, so UI updates are
     * skipped while it is null.
     */
    private var _binding: FragmentRecordingsBinding? = null

    // Lateinit RecordingListAdapter
    private lateinit var _recordingAdapter: RecordingListAdapter

    // Selected User
    private var _selectedUser: UserContacts? = null

    // Current Recording Data
    private var current_pos: Int = 0
    /**
     * One player serves every listener in this fragment. It is reset for each new recording rather
     * than recreated.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * In milliseconds from MediaPlayer.duration. It becomes the seek bar max, so seek bar progress
     * and seekTo positions share the same unit.
     */
    private var total_duration: Int = 0

    // View Model
    private val _recordingsViewModel: RecordingsViewModel by viewModels()

    // Recording Data List
    private val _recordingList: ArrayList<RecordingData> = ArrayList()

    /**
     * Index into _recordingList of the recording in the card, or -1 when nothing is chosen. A tap
     * on the row at this index toggles play and pause instead of reloading.
     */
    private var mAudioIndex = -1
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. The progress
     * runnable runs there, and removeCallbacksAndMessages(null) cancels it.
     */
    private var mHandler: Handler? = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key yields the empty string, which is skipped. In that case _selectedUser
            // stays null and getRecordings sends no request.
            val data = it.getString("selectedUser", "")
            if (data != null) {
                if (data.isNotEmpty()) {
                    _selectedUser = GsonBuilder().create().fromJson(data, UserContacts::class.java)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRecordingsBinding.bind(view)
        // The player must exist before initClickListener runs, because the completion listener is
        // attached there through mediaPlayer?. and would be silently skipped if it were null.
        mediaPlayer = MediaPlayer()
        initClickListener()
        observers()
        initRecyclerView()
        getRecordings()
    }

    /**
     * Hides the whole content area while the list loads; hideLoading reverses both changes.
     */
    private fun showLoading() {
        _binding?.constraintRecording?.gone()
        _binding?.progressBar?.visible()
    }

    private fun hideLoading() {
        _binding?.constraintRecording?.visible()
        _binding?.progressBar?.gone()
    }

    private fun getRecordings() {
        // Because the check is written as == false, a null activity does not stop the request;
        // only a known lack of network does.
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            return
        }
        _selectedUser?.let {
            _recordingsViewModel.getRecordings(it)
        }
    }

    /**
     * Marks only the row at mAudioIndex as selected, resets the seek bar, sets the status icon
     * from the recording's direction and redraws every row. It then requests the signed URL by id,
     * and playback starts later in the getRecordingsSignedResponse observer. mAudioIndex must be
     * between 0 and size-1 here, or the list lookup throws.
     */
    private fun getCurrentRecordingURL() {
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            // Stop media player
            mediaPlayer?.stop()
            // Stopping leaves the player unplayable until playAudio calls reset on it.
            return
        }

        // Set Current Playing to false
        _recordingList.forEach {
            it.isSelected = false
        }

        // Get Recording Data
        val data: RecordingData = _recordingList[mAudioIndex]
        data.isSelected = true

        // Set Audio Progress to zero
        view?.findViewById<AppCompatSeekBar>(R.id.mediaSeekbar)?.progress = 0

        _binding?.ivRecordingStatus?.setImageResource(data.getDirectionImage())

        // Reset Recording Adapter
        _recordingAdapter.notifyDataSetChanged()

        _recordingsViewModel.getRecordingSinged(data.id)
    }

    private fun initRecyclerView() {

        // Call Record List Adapter
        _recordingAdapter = RecordingListAdapter(requireActivity())

        // Set Recycler view layout manager.
        _binding?.rvRecordings?.layoutManager = LinearLayoutManager(activity)
        _binding?.rvRecordings?.itemAnimator = DefaultItemAnimator()
        _binding?.rvRecordings?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
        _binding?.rvRecordings?.adapter = _recordingAdapter

        // Only onItemClick acts; the speed, restart and progress callbacks are empty, and those
        // controls are handled by the card's own listeners.
        _recordingAdapter.setListener(object :
            RecordingListAdapter.OnRecordingDataItemClickListener {
            override fun onItemClick(recordingData: RecordingData, position: Int) {
                // Check if current index is same as recording item click index
                if (mAudioIndex == position) {

                    // Check MediaPlayer condition
                    mediaPlayer?.apply {
                        // Same row tapped again: play or pause the loaded recording and swap the
                        // icon without fetching the URL again.
                        if (isPlaying) {
                            pause()
                            view?.findViewById<AppCompatImageView>(R.id.imgPlay)!!
                                .setImageResource(R.drawable.ic_play_recording)
                        } else {
                            //start
                            start()
                            view?.findViewById<AppCompatImageView>(R.id.imgPlay)!!
                                .setImageResource(R.drawable.ic_pause_recording)
                        }
                    }
                } else {
                    // A different row: remember its index, fetch its URL, and slide the card in.
                    mAudioIndex = position
                    getCurrentRecordingURL()
                    showPlayingView()
                }
            }

            override fun onOneXClick(
                recordingData: RecordingData,
                position: Int,
            ) {
            }

            override fun onTwoXClick(
                recordingData: RecordingData,
                position: Int,
            ) {
            }

            override fun onRestartClick(recordingData: RecordingData, position: Int) {
            }

            override fun onProgressChange(progress: Int) {
            }

        })
    }

    private fun showPlayingView() {
        // The transition is started on constraintRecording before the visibility change, so the
        // change is animated. The slide from the bottom lasts 300 ms and targets only the card.
        with(Slide(Gravity.BOTTOM)) {
            duration = 300
            addTarget(R.id.cardRecordingView)
            TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.constraintRecording), this)
            view?.findViewById<MaterialCardView>(R.id.cardRecordingView)!!.visibility = View.VISIBLE
        }
    }

    private fun hidePlayingView() {
        with(Slide(Gravity.BOTTOM)) {
            duration = 300
            addTarget(R.id.cardRecordingView)
            TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.constraintRecording), this)
            view?.findViewById<MaterialCardView>(R.id.cardRecordingView)!!.visibility = View.GONE
        }
    }

    private fun initClickListener() {

        // Swipe Refresh
        _binding?.swipeRecordings?.setOnRefreshListener {
            // The swipe spinner is cleared at once; the LOADING status shows the main progress bar
            // instead.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRecordings)!!.isRefreshing = false
            getRecordings()
        }

        // Close Audio Recording
        _binding?.frameClose?.setOnClickListener {
            // Stop pending progress updates
            mHandler?.removeCallbacksAndMessages(null)
            // Set Current Playing to false
            _recordingList.forEach {
                it.isSelected = false
            }

            // Reset Recording Adapter
            _recordingAdapter.notifyDataSetChanged()

            // Set to -1 so the next tap on any row, including the one just closed, counts as a new
            // selection and fetches its URL again.
            mAudioIndex = -1
            // Remove Playing Recording View
            hidePlayingView()
            // Stop media player
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
            }
        }

        // One X Speed
        _binding?.frameOneX?.setOnClickListener {

            // A button counts as selected when its background's constantState matches
            // ic_circle_blue. Tapping the selected button resets both to ic_circle at 1x. Example:
            // with 2x highlighted, tapping 1x highlights 1x, clears 2x and sets speed 1.
            val tvOneX = view?.findViewById<TextViewArial>(R.id.tvOneX)
            if (tvOneX?.background?.constantState == ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_circle_blue
                )?.constantState
            ) {
                setDefaultX()
            } else {
                view?.findViewById<TextViewArial>(R.id.tvOneX)?.setBackgroundResource(R.drawable.ic_circle_blue)
                view?.findViewById<TextViewArial>(R.id.tvTwoX)?.setBackgroundResource(R.drawable.ic_circle)
                setOneX()
            }
        }

        // Two X Speed
        _binding?.frameTwoX?.setOnClickListener {

            // Mirror of the 1x handler. Example: with nothing highlighted, tapping 2x highlights
            // it and sets speed 2; tapping it again calls setDefaultX.
            val tvTwoX = view?.findViewById<TextViewArial>(R.id.tvTwoX)
            if (tvTwoX?.background?.constantState == ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_circle_blue
                )?.constantState
            ) {
                setDefaultX()
            } else {
                view?.findViewById<TextViewArial>(R.id.tvTwoX)?.setBackgroundResource(R.drawable.ic_circle_blue)
                view?.findViewById<TextViewArial>(R.id.tvOneX)?.setBackgroundResource(R.drawable.ic_circle)
                setTwoX()
            }
        }

        // On Media Player Complete
        mediaPlayer?.setOnCompletionListener {
            // Moves to the next recording and wraps to the first. Example: with 3 recordings,
            // index 2 finishes, becomes 3, fails the < 3 check and is set to 0.
            mAudioIndex++

            if (mAudioIndex < _recordingList.size) {
                getCurrentRecordingURL()
            } else {
                mAudioIndex = 0
                getCurrentRecordingURL()
            }
        }

        // Play and Pause
        _binding?.imgPlay?.setOnClickListener {

            // The button toggles the player's current state, and the icon shows the action the
            // next tap will take.
            mediaPlayer?.apply {
                if (!isPlaying) {

                    //start
                    start()
                    view?.findViewById<AppCompatImageView>(R.id.imgPlay)!!
                        .setImageResource(R.drawable.ic_pause_recording)
                } else {
                    //pause
                    pause()
                    view?.findViewById<AppCompatImageView>(R.id.imgPlay)!!
                        .setImageResource(R.drawable.ic_play_recording)
                }
            }
        }

        // Re-requests the URL for the current index; playAudio then resets the player, so the
        // recording plays again from the start.
        _binding?.frameRestart?.onThrottledClick {
            getCurrentRecordingURL()
        }

        _binding?.mediaSeekbar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek bar max is the duration in milliseconds, so its progress is passed
                // straight to seekTo. The player seeks only when the drag ends, not on each
                // progress change.
                current_pos = seekBar?.progress ?: 0
                mediaPlayer?.seekTo(current_pos)
            }

        })
    }

    private fun observers() {
        // An event is acted on only when getContentIfNotHandled returns non-null content.
        _recordingsViewModel.getRecordingsResponse?.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Result.Status.LOADING -> {
                        showLoading()
                    }
                    Result.Status.SUCCESS -> {
                        hideLoading()
                        // The list is cleared and refilled on each success, so a null
                        // recordingData shows the empty view the same way an empty list does.
                        _recordingList.clear()
                        result.data?.recordingData?.let {
                            _recordingList.addAll(it)
                        }
                        if (_recordingList.isEmpty()) {
                            _binding?.tvEmptyView?.visible()
                            _binding?.rvRecordings?.gone()
                        } else {
                            _binding?.tvEmptyView?.gone()
                            _binding?.rvRecordings?.visible()
                            _recordingAdapter.setData(_recordingList)
                        }
                    }
                    Result.Status.ERROR -> {
                        hideLoading()
                        _binding?.tvEmptyView?.visible()
                        _binding?.rvRecordings?.gone()
                        result.message?.let {
                            activity?.showError(it)
                        }
                    }
                }
            }
        }

        // This handles URLs requested by getCurrentRecordingURL and is the only place that starts
        // a newly chosen recording.
        _recordingsViewModel.getRecordingsSignedResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Result.Status.LOADING -> {
                        // While the URL is being fetched, a spinner takes the place of the play
                        // button.
                        _binding?.imgPlay?.visibility = View.GONE
                        _binding?.progressRecordingURL?.visible()
                    }
                    Result.Status.SUCCESS -> {

                        _binding?.progressRecordingURL?.visibility = View.GONE
                        _binding?.imgPlay?.visible()

                        // URL For Audio File
                        val audioUrl = result.data?.data ?: ""

                        // Check URL is Empty Of Not
                        if (audioUrl.isEmpty() == true) {
                            // A null data field is also mapped to the empty string above, so it
                            // ends here: an error shows, the player stops and the play icon
                            // returns.
                            requireActivity().showError(getString(R.string.str_error_no_recordings_found))
                            // Stop media player
                            mediaPlayer?.stop()
                            _binding?.imgPlay?.setImageResource(R.drawable.ic_play_recording)
                        } else {
                            // Start Playing Media
                            playAudio(audioUrl)
                        }
                    }
                    Result.Status.ERROR -> {
                        // On failure the whole player card is hidden, not only the spinner.
                        _binding?.cardRecordingView?.gone()
                        _binding?.progressRecordingURL?.visibility = View.GONE
                        _binding?.imgPlay?.visibility = View.VISIBLE
                        result.message?.let {
                            activity?.showError(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * PlaybackParams exists only from API 23, so on older devices the speed buttons change the
     * highlight but not the speed.
     */
    private fun setOneX() {
        // Set playback speed to 1x
        mediaPlayer?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playbackParams = playbackParams.setSpeed(1f)
            }
        }
    }

    private fun setTwoX() {
        // Set playback speed to 2x
        mediaPlayer?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playbackParams = playbackParams.setSpeed(2f)
            }
        }
    }

    /**
     * Used both when a highlighted speed button is tapped again and when a new recording starts.
     * It returns the speed to 1x and clears both highlights.
     */
    private fun setDefaultX() {
        mediaPlayer?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playbackParams = playbackParams.setSpeed(1f)
            }
        }
        _binding?.tvOneX?.setBackgroundResource(R.drawable.ic_circle)
        _binding?.tvTwoX?.setBackgroundResource(R.drawable.ic_circle)
    }

    /**
     * reset returns the player to idle so a new data source can be set. prepare is synchronous, so
     * the calling thread waits until the URL is ready. Any exception is printed, and playback does
     * not start.
     */
    private fun playAudio(audioUrl: String) {
        try {
            mediaPlayer?.apply {
                reset()
                setDataSource(audioUrl)
                prepare()
                start()

                view?.findViewById<AppCompatImageView>(R.id.imgPlay)!!
                    .setImageResource(R.drawable.ic_pause_recording)

                // Each new recording starts at 1x with no speed highlighted, whatever was chosen
                // before.
                setDefaultX()
                // This runs after prepare and start, so duration is known when it sets the seek
                // bar max.
                setAudioProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Steps forward and wraps to the first recording after the last one. Example: with 4
     * recordings, index 3 becomes 0.
     */
    private fun next() {
        // Check if its the last song
        if (mAudioIndex < _recordingList.size - 1) {
            // Plays next song
            mAudioIndex += 1
        } else {
            // Starts playing first song
            mAudioIndex = 0
        }

        getCurrentRecordingURL()
    }

    /**
     * Steps back and wraps to the last recording. Example: with 4 recordings, index 0 becomes 3.
     */
    private fun previous() {
        // Check if its the first song
        if (mAudioIndex > 0) {
            // Plays previous song
            mAudioIndex -= 1
        } else {
            // last song
            mAudioIndex = _recordingList.size - 1
        }
        getCurrentRecordingURL()
    }

    /**
     * Sets the seek bar max to the duration, then posts a runnable after 1000 ms. The runnable
     * writes the current position to the seek bar and posts itself again. If currentPosition
     * throws IllegalStateException, the catch skips the repost, which ends the loop.
     */
    private fun setAudioProgress() {
        //get the media mediaPlayer current position
        mediaPlayer?.let { currentPlayer ->
            current_pos = currentPlayer.currentPosition

            //get the media player duration
            total_duration = currentPlayer.duration

            //display the max progress to the SeekBar
            view?.findViewById<AppCompatSeekBar>(R.id.mediaSeekbar)!!.max = total_duration

            //run the command every second
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    try {
                        //get current position
                        current_pos = currentPlayer.currentPosition
                        //then update the progress bar
                        _binding?.mediaSeekbar?.progress = current_pos

                        //schedule the next update
                        mHandler?.postDelayed(this, 1000)
                    } catch (ed: IllegalStateException) {
                        ed.printStackTrace()
                    }
                }

            }, 1000)
        }
    }

    /**
     * Turns milliseconds into "mm:ss", or "hh:mm:ss" from one hour up. Example: 3,725,000 gives 1
     * h, 62 % 60 = 2 min and 5 s, so "01:02:05"; 65,000 gives "01:05". The Long is narrowed with
     * toInt, so values above Int.MAX_VALUE wrap.
     */
    fun timerConversion(value: Long): String {
        val dur = value.toInt()
        val hrs = dur / 3600000
        val mns = dur / 60000 % 60
        val scs = dur % 60000 / 1000
        return if (hrs > 0) {
            String.format("%02d:%02d:%02d", hrs, mns, scs)
        } else {
            String.format("%02d:%02d", mns, scs)
        }
    }

    /**
     * Releases the player and cancels any pending progress runnable so it no longer posts itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        mediaPlayer?.release()
        mHandler?.removeCallbacksAndMessages(null);
    }
}

private const val TAG = "RecordingsFragment"
