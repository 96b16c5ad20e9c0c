/*
 * Runs one push-to-talk screen in two roles: a sender who holds a button to call a chosen contact,
 * and a receiver who answers an incoming call straight away. onCreate reads the role and the peer
 * from JSON fragment arguments. onViewCreated binds the views and lets setupUserInfo draw the
 * matching layout. Three methods switch between the idle, connecting and connected frames, driven
 * by touch handling and by local broadcasts about SIP call state, incoming calls, invitations and
 * contact status. The receiver registered in onStart changes the shared fields isSender, callId,
 * _pttCallInfo and _selectedUser, so when a received call ends the screen becomes a sender towards
 * the same caller.
 */
package com.main.rogerthat.ui.pushtotalk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.GsonBuilder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentIncomingPushToTalkBinding
import com.main.rogerthat.model.NewInvitationResponse
import com.main.rogerthat.model.PTTCallInfo
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.pjsip.BroadcastEventEmitter.BroadcastAction
import com.main.rogerthat.pjsip.BroadcastEventEmitter.getAction
import com.main.rogerthat.pjsip.Logger
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.ui.recording.RecordingActivity
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.animateTo
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.isSpeakerOn
import com.main.rogerthat.util.performHapticFeedback
import com.main.rogerthat.util.setBigMax
import com.main.rogerthat.util.setSpeakerOff
import com.main.rogerthat.util.setSpeakerOn
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import com.main.rogerthat.util.visibleWithoutAnimation
import com.main.rogerthat.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pjsip.pjsua2.pjsip_inv_state
import java.io.IOException

@AndroidEntryPoint
class IncomingPushToTalk : Hilt_IncomingPushToTalk(R.layout.fragment_incoming_push_to_talk) {
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every view access goes through a safe
     * call, so delayed coroutines or broadcasts that arrive after the view is gone do nothing.
     */
    @JvmField
    var _binding: FragmentIncomingPushToTalkBinding? = null
    
    private val _pushToTalkViewModel by viewModels<PushToTalkViewModel>()
    
    /**
     * Caller details for the receiver role. They come from the arguments or from an INCOMING_CALL
     * broadcast, and are cleared when a received call disconnects.
     */
    private var _pttCallInfo: PTTCallInfo? = null
    /**
     * Peer for the sender role. It is rebuilt from _pttCallInfo when a received call disconnects.
     * Its status is updated by contact-info broadcasts and checked before each long-press call.
     */
    private var _selectedUser: PTTSelectedUser? = null
    
    /**
     * Role flag read by most UI methods. It starts true only when a selected-user argument is
     * present, and broadcast handling flips it either way.
     */
    private var isSender: Boolean = false
    
    // Generic implicit call id, will be selected based on screen flow.
    private var callId = 0
    
    /**
     * Set only when a long press on an online contact starts a call; the touch listener clears it
     * on release.
     */
    private var isLongPressStarted = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // If both arguments are non-empty, the selected-user block runs second, so isSender ends
        // true while _pttCallInfo also stays set.
        arguments?.let {
            
            // If PTTCallInfo Param is there, then screen was opened with
            // incoming call event and will be Receiver.
            val incomingCallArg = it.getString("INTENT_EXTRA_PTT_CALL_INFO", "")
            incomingCallArg?.let { pttCallInfoStr ->
                if (pttCallInfoStr.isNotEmpty()) {
                    // Gson throws on a malformed string, so bad argument JSON fails here during
                    // onCreate.
                    _pttCallInfo = GsonBuilder().create().fromJson(
                        pttCallInfoStr,
                        PTTCallInfo::class.java
                    )
                }
            }
            
            // If PTTSelectedUser Param is there, then screen was opened
            // manually with user intention of starting new PTT call and will be
            // Sender.
            val selectedUserArg = it.getString("INTENT_EXTRA_PTT_SELECTED_USER", "")
            selectedUserArg?.let { selectedUserStr ->
                if (selectedUserStr.isNotEmpty()) {
                    isSender = true
                    _selectedUser = GsonBuilder().create().fromJson(
                        selectedUserStr,
                        PTTSelectedUser::class.java
                    )
                }
            }
            
        }
        
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        _binding = FragmentIncomingPushToTalkBinding.bind(view)
        
        // Each time the view is created, the shared Utils.mp is replaced with a new MediaPlayer.
        Utils.mp = MediaPlayer()
        
        // This runs before the listeners and the observer are attached. For a receiver whose call
        // is not yet accepted, acceptCall is sent as soon as the view exists.
        setupUserInfo()
        
        initClickListener()
        
        observeStartPTTAPIResponse()
        
        // Draws the speaker toggle from the current audio route. For an answering receiver,
        // acceptCall has already done this once.
        setSpeakerMode()
    }
    
    /**
     * Also rerun from the broadcast receiver on disconnect and on incoming call, so it first
     * resets to the idle frame and then applies the role. In the receiver branch, isCallAccepted
     * equal to 1 only shows the connected frame. Any other value shows connecting and answers now.
     * If _pttCallInfo is null, only the idle frame and the labels are set.
     */
    private fun setupUserInfo() {
        // Runs on every refresh, including each call end and each incoming call, not just on first
        // display.
        ApplicationClass.instance.fetchRecentCalls()
        
        callStatusIdeal()

        if (isSender) {
            setupSenderInfo()
        } else {
            setupReceiverInfo()

            _pttCallInfo?.let {
                if (it.isCallAccepted == 1) {
                    callStatusConnected()
                } else {
                    callStatusConnecting()
                    acceptCall()
                }
            }
        }
    }
    
    private fun initClickListener() {
        
        // Recordings
        with(AppUtils) {
            // In practice this opens recordings only in the sender role, because _selectedUser
            // stays null for a receiver until a call ends. The contact is repacked as UserContacts
            // JSON under the key "selectedUser".
            _binding?.frameRecordingList?.onThrottledClick {
                
                // Navigate to Audio player screen
                _selectedUser?.let { user ->
                    
                    val args = Bundle()
                    
                    // Only extension, first name and profile are copied; other UserContacts fields
                    // keep their defaults.
                    val selectedUser = UserContacts().apply {
                        extension = user.extension
                        firstName = user.name
                        profile = user.image
                    }
                    
                    args.putString(
                        "selectedUser",
                        GsonBuilder().create().toJson(selectedUser)
                    )
                    
                    val intent = Intent(activity, RecordingActivity::class.java)
                    intent.putExtras(args)
                    startActivity(intent)
                    
                }
            }
        }
        
        // Long Press Action
        _binding?.framePushToTalk?.setOnLongClickListener {
            
            // Comparing with false means a null activity skips the check instead of blocking the
            // press.
            if (activity?.isNetworkAvailable() == false) {
                activity?.showError(getString(R.string.str_no_internet))
                // Returning true consumes the long press, so no click is delivered after it.
                return@setOnLongClickListener true
            }
            
            // In the receiver role a long press does nothing, but it is still consumed.
            if (isSender) {
                
                // Only the exact status string "online" allows a call. Any other status shows the
                // offline message for five seconds.
                _selectedUser?.let { user ->
                    
                    if (user.status == "online") {
                        
                        activity?.performHapticFeedback()
                        
                        // This flag is what lets the touch listener's ACTION_UP or ACTION_CANCEL
                        // end the call. A release after a short tap or a failed long press leaves
                        // the call alone.
                        isLongPressStarted = true
                        
                        callStatusConnecting()
                        
                        // Sender Starting Call.
                        SipServiceCommand.makeCall(activity?.applicationContext, user.extension)
                        // The SIP call and the server invite start together. If the invite returns
                        // ERROR, observeStartPTTAPIResponse only resets the screen to idle.
                        inviteUser()
                    } else {
                        _binding?.tvReceiverStatus?.visible()
                        _binding?.tvReceiverStatus?.text = getString(R.string.str_error_user_offline)
                        
                        // Each offline press starts its own five-second timer, so an earlier timer
                        // can hide a message shown by a later press.
                        lifecycleScope.launch {
                            delay(5000L)
                            _binding?.tvReceiverStatus?.gone()
                        }
                    }
                }
                
            }
            
            // Consumes the long press in every branch, including the offline and receiver cases.
            true
        }
        
        // Release Long Press ACTION_UP
        _binding?.framePushToTalk?.setOnTouchListener { _, motionEvent ->
            
            if (motionEvent != null) {
                // Only the lift (or a cancelled gesture) after a started long press hangs up.
                // Returning false below leaves the event unconsumed, so the view's own long-press
                // detection still sees every touch.
                if ((motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) && isLongPressStarted) {
                    
                    // Cleared before hanging up, so an UP that follows a CANCEL (or the reverse)
                    // cannot hang up a second time.
                    isLongPressStarted = false
                    
                    activity?.performHapticFeedback()
                    
                    if (isSender) {
                        //  Sender Action
                        callStatusIdeal()
                        
                        // The screen returns to idle at once instead of waiting for the
                        // DISCONNECTED broadcast, which then calls callStatusIdeal again.
                        hangUpCall()
                    }
                }
            }
            
            false
        }
        
        // Toggle Speaker
        with(AppUtils) {
            // Flips the audio route first, then redraws the toggle from the new route.
            _binding?.frameSpeakerToggle?.onThrottledClick {
                activity?.let {
                    if (it.isSpeakerOn()) {
                        it.setSpeakerOff()
                    } else {
                        it.setSpeakerOn()
                    }
                    
                    setSpeakerMode()
                }
            }
        }
    }
    
    private fun observeStartPTTAPIResponse() {
        // Only ERROR results act: the screen goes back to idle and the message is shown in a
        // toast. Other statuses are ignored, and a call already started by makeCall is not hung up
        // here.
        _pushToTalkViewModel?.inviteUserResponse?.observe(viewLifecycleOwner) {
            it?.let {
                
                it.getContentIfNotHandled()?.let { result ->
                    
                    when (result.status) {
                        
                        Result.Status.ERROR -> {
                            callStatusIdeal()
                            
                            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                        }
                        
                        else -> {}
                    }
                }
            }
        }
    }
    
    /**
     * Shows the selected icon on the viewColor background when the speaker is on, and the plain
     * icon on colorBottomPanel otherwise.
     */
    private fun setSpeakerMode() {
        activity?.let {
            
            if (it.isSpeakerOn()) {
                _binding?.imgToggleSpeaker?.setImageResource(R.drawable.ic_speaker_selected)
                _binding?.frameSpeakerToggle?.setBackgroundColor(resources.getColor(R.color.viewColor))
            } else {
                _binding?.imgToggleSpeaker?.setImageResource(R.drawable.ic_speaker)
                _binding?.frameSpeakerToggle?.setBackgroundColor(resources.getColor(R.color.colorBottomPanel))
            }
        }
    }
    
    /**
     * Idle state: shows the role-coloured button, hides the status text, empties the progress ring
     * and hides the other two frames. Setting the chronometer base to now before stopping it means
     * a later start counts from this reset.
     */
    private fun callStatusIdeal() {
        if (isSender) {
            
            _binding?.imgIdeal?.setImageResource(R.drawable.ic_circle_ptt_on)
            
        } else {
            _binding?.imgIdeal?.setImageResource(R.drawable.ic_circle_ptt_on_receiver)
        }
        
        _binding?.tvReceiverStatus?.gone()
        
        _binding?.tvConnectionDuration?.base = SystemClock.elapsedRealtime()
        _binding?.tvConnectionDuration?.stop()
        _binding?.tvConnectionDuration?.gone()
        
        _binding?.frameIdeal?.visible()
        _binding?.pttProgress?.setProgressCompat(0, true)
        _binding?.frameConnected?.gone()
        _binding?.frameConnecting?.gone()
    }
    
    /**
     * The two branches differ only in ring colour, blue for a sender and green for a receiver.
     * Both set the max and the target to 1, so the ring aims for full while the connecting frame
     * shows.
     */
    private fun callStatusConnecting() {
        
        if (isSender) {
            
            // Sender Mode.
            _binding?.frameConnected?.gone()
            _binding?.frameConnecting?.visible()
            
            activity?.let {
                _binding?.pttProgress?.setIndicatorColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorBlue
                    )
                )
            }
            
            _binding?.pttProgress?.setBigMax(1)
            _binding?.pttProgress?.animateTo(1, 100L)
            _binding?.frameIdeal?.gone()
        } else {
            
            // Receiver Mode.
            _binding?.frameConnected?.gone()
            _binding?.frameConnecting?.visible()
            
            activity?.let {
                _binding?.pttProgress?.setIndicatorColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorGreen
                    )
                )
            }
            
            _binding?.pttProgress?.setBigMax(1)
            _binding?.pttProgress?.animateTo(1, 100L)
            _binding?.frameIdeal?.gone()
        }
    }
    
    /**
     * Starts the chronometer without resetting its base, so the shown duration runs from the last
     * callStatusIdeal. The progress ring is emptied again.
     */
    private fun callStatusConnected() {
        
        activity?.performHapticFeedback()
        
        _binding?.frameIdeal?.gone()
        _binding?.frameConnecting?.gone()
        _binding?.frameConnected?.visible()
        _binding?.tvConnectionDuration?.visibleWithoutAnimation()
        _binding?.tvConnectionDuration?.start()
        _binding?.pttProgress?.setProgressCompat(0, true)
        
        if (isSender) {
            
            // Sender Mode Connected
            
            _binding?.rippleConnectedSender?.visible()
            _binding?.rippleConnectedReceiver?.gone()
            _binding?.imgConnected?.setImageResource(R.drawable.ic_circle_ptt_connected)
            
        } else {
            
            // Receiver Mode Connected
            
            _binding?.rippleConnectedSender?.gone()
            _binding?.rippleConnectedReceiver?.visible()
            _binding?.imgConnected?.setImageResource(R.drawable.ic_circle_ptt_connected_reciever)
        }
    }
    
    /**
     * Each call builds a new MediaPlayer that plays the raw beep once. An IOException during setup
     * is only printed.
     */
    private fun playSound() {
        activity?.let {
            
            val afd = it.resources.openRawResourceFd(R.raw.beep_sound)
            val fileDescriptor = afd.fileDescriptor
            
            val mediaPlayer = MediaPlayer()
            
            try {
                mediaPlayer.setDataSource(fileDescriptor, afd.startOffset, afd.length)
                
                mediaPlayer.isLooping = false
                
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            
        }
    }
    
    private fun setupReceiverInfo() {
        _pttCallInfo?.let {
            _binding?.tvUserFirstName?.text = it.displayName
            with(AppUtils) {
                _binding?.imgUserImage?.loadImage(it.image)
            }
            // acceptCall reads this callId, and every later CALL_STATE broadcast overwrites it.
            this.callId = it.callID
        }
    }
    
    private fun setupSenderInfo() {
        _selectedUser?.let {
            _binding?.tvUserFirstName?.text = it.name
            with(AppUtils) {
                _binding?.imgUserImage?.loadImage(it.image)
            }
        }
    }
    
    /**
     * Nothing is sent when no contact is selected.
     */
    private fun inviteUser() {
        _selectedUser?.let {
            _pushToTalkViewModel?.startPTT(it.extension)
        }
    }
    
    private fun hangUpCall() {
        SipServiceCommand.hangUpActiveCalls(activity?.applicationContext)
    }
    
    /**
     * Shows the connected frame and sends DTMF "2" on the current callId. setMuteReceiver shows
     * idle and sends "1".
     */
    private fun setUnMuteReceiver() {
        
        _binding?.frameIdeal?.gone()
        _binding?.frameConnected?.visible()
        
        SipServiceCommand.sendDTMF(activity?.applicationContext, callId, "2")
    }
    
    private fun setMuteReceiver() {
        
        _binding?.frameIdeal?.visible()
        _binding?.frameConnected?.gone()
        
        SipServiceCommand.sendDTMF(activity?.applicationContext, callId, "1")
    }
    
    /**
     * Uses the callId stored by setupReceiverInfo, so it must run after that method; setupUserInfo
     * keeps this order.
     */
    private fun acceptCall() {
        SipServiceCommand.acceptIncomingCall(activity?.applicationContext, callId, false)
        
        // The Receiver side always switches to speaker on answering, whatever the toggle showed
        // before; the toggle then shows the new route.
        activity?.setSpeakerOn()
        setSpeakerMode()
    }
    
    /**
     * Parses senderDetails as a NewInvitationResponse, fills the banner text and picture, and
     * hides the banner after five seconds.
     */
    private fun notifyInvitationReceived(intent: Intent) {
        _binding?.constraintInvitationNotification?.visible()
        
        val senderDetails = intent.getStringExtra("senderDetails")
        val newInvitationResponse: NewInvitationResponse? = GsonBuilder().create()
            .fromJson(senderDetails, NewInvitationResponse::class.java)
        _binding?.tvInvitationFrom?.text = "You have new Invitation from ${newInvitationResponse?.combinedName}"
        newInvitationResponse?.fromUser?.profile?.let {
            with(AppUtils) {
                _binding?.ivUserImage?.loadImage(it)
            }
        }
        
        lifecycleScope.launch {
            delay(5000)
            _binding?.constraintInvitationNotification?.gone()
        }
    }
    
    /**
     * Same flow as notifyInvitationReceived with the accepted wording; overlapping banners share
     * the view, and each timer hides it.
     */
    private fun notifyInvitationAccepted(intent: Intent) {
        _binding?.constraintInvitationNotification?.visible()
        
        val senderDetails = intent.getStringExtra("senderDetails")
        val newInvitationResponse: NewInvitationResponse? = GsonBuilder().create()
            .fromJson(senderDetails, NewInvitationResponse::class.java)
        _binding?.tvInvitationFrom?.text = "${newInvitationResponse?.combinedName} has accepted your invitation."
        newInvitationResponse?.fromUser?.profile?.let {
            with(AppUtils) {
                _binding?.ivUserImage?.loadImage(it)
            }
        }
        
        lifecycleScope.launch {
            delay(5000)
            _binding?.constraintInvitationNotification?.gone()
        }
    }
    
    // Call States Broadcast Receiver.
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Dispatches on the intent action. Only the four actions added in onStart arrive here, and
        // unknown actions fall through.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                
                // ACTION: CALL STATE
                if (getAction(BroadcastAction.CALL_STATE) == intent.action) {
                    
                    // Missing extras become -1. A state of -1 matches no branch, so only callId
                    // changes.
                    val state = intent.getIntExtra("callState", -1)
                    val status = intent.getIntExtra("callStatus", -1)
                    val callID = intent.getIntExtra("callId", -1)
                    
                    // Every CALL_STATE broadcast replaces callId, with -1 if the extra is missing.
                    callId = callID
                    
                    when (state) {
                        
                        // Disconnected
                        pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED -> {
                            
                            // Every disconnect resets the screen to idle first, whatever the role
                            // or the status.
                            Logger.debug(TAG, "Call Ended +++++++++++++")
                            
                            callStatusIdeal()
                            
                            // 486 is the SIP Busy Here status. The busy text stays until the next
                            // callStatusIdeal, and the role is left unchanged.
                            if (status == 486) {
                                // BUSY
                                _binding?.tvReceiverStatus?.visible()
                                _binding?.tvReceiverStatus?.text = getString(R.string.str_receiver_busy_msg)
                            } else {
                                
                                // Ending a received call turns the screen into sender mode towards
                                // the same caller, so a long press can call them back.
                                if (!isSender) {
                                    _pttCallInfo?.let { callInfo ->
                                        isSender = true
                                        
                                        _selectedUser = PTTSelectedUser(
                                            callInfo.displayName,
                                            callInfo.extension,
                                            callInfo.image
                                        )
                                    }
                                    
                                    // Cleared so that setupUserInfo draws sender info and does not
                                    // answer again.
                                    _pttCallInfo = null
                                }
                                
                                // Refresh Screen
                                setupUserInfo()
                            }
                        }
                        
                        // Confirmed
                        pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED -> {
                            
                            Logger.debug(TAG, "Call Confirmed  +++++++++++++")
                            Logger.debug("SipServiceBR:", "Call Status code $status")
                            // Shown for both roles once the call is confirmed.
                            callStatusConnected()
                        }
                        
                        // Early
                        pjsip_inv_state.PJSIP_INV_STATE_EARLY -> {
                            // Ringing state: shows the connecting frame and fills the ring.
                            Logger.debug(TAG, "Call Ringing +++++++++++++")
                            // Ringing.
                            callStatusConnecting()
                        }
                    }
                }
                
                
                // ACTION: INCOMING CALL
                // The Broadcast sends:
                // Account ID, Callers DisplayName, Callers Extn, Call ID, Caller Image, etc.
                else if (getAction(BroadcastAction.INCOMING_CALL) == intent.action) {
                    
                    // Missing string extras become empty strings and a missing call id becomes -1,
                    // before the values are handed to onIncomingCall.
                    val accountID = intent.getStringExtra("accountID") ?: ""
                    val callID = intent.getIntExtra("callId", -1)
                    val displayName = intent.getStringExtra("displayName") ?: ""
                    val image = intent.getStringExtra("callerImage") ?: ""
                    val extension = intent.getStringExtra("callExtension") ?: ""
                    val callerID = intent.getStringExtra("remoteUri") ?: ""
                    val isVideo = intent.getBooleanExtra("isVideo", false)
                    
                    // A new incoming call overrides whatever role the screen had, even mid-call as
                    // a sender.
                    onIncomingCall(accountID, callID, displayName, image, extension, callerID, isVideo)
                    
                    
                } else if (getAction(BroadcastAction.ACTION_REFRESH_INVITATIONS) == intent.action) {
                    // Only the two invite types are handled; any other type, or none, is ignored.
                    when (intent.getStringExtra("type")) {
                        "received_invite" -> notifyInvitationReceived(intent)
                        "accepted_invite" -> notifyInvitationAccepted(intent)
                    }
                    
                } else if (getAction(BroadcastAction.ACTION_USER_INFO_UPDATED) == intent.action) {
                    // Get updated Contacts
                    val senderDetails = intent.getStringExtra("senderDetails")
                    // Updates only the selected contact, and only in sender mode. A missing status
                    // defaults to "online", which lets later long presses call.
                    val userContacts: UserContacts? = GsonBuilder().create()
                        .fromJson(senderDetails, UserContacts::class.java)
                    if (isSender) {
                        if (userContacts?.extension == _selectedUser?.extension) {
                            _selectedUser?.status = userContacts?.status ?: "online"
                        }
                    }
                }
                
            }
        }
    }
    
    /**
     * Replaces the caller details and forces the receiver role. Unless the new PTTCallInfo reports
     * isCallAccepted as 1, the following setupUserInfo answers the call at once using callID.
     */
    private fun onIncomingCall(
        accountID: String,
        callID: Int,
        displayName: String,
        image: String,
        extension: String,
        remoteUri: String,
        isVideo: Boolean
    ) {
        
        _pttCallInfo = PTTCallInfo(
            accountID,
            callID,
            displayName,
            remoteUri,
            image,
            extension,
            0
        )
        
        isSender = false
        
        setupUserInfo()
    }
    
    /**
     * Broadcasts are received only between onStart and onStop, so call-state changes while stopped
     * are missed and the frames can be stale on return.
     */
    override fun onStart() {
        super.onStart()

        activity?.let {
            // Register Broadcast Receivers
            val intentFilter = IntentFilter()
            
            intentFilter.addAction(getAction(BroadcastAction.CALL_STATE))
            intentFilter.addAction(getAction(BroadcastAction.INCOMING_CALL))
            intentFilter.addAction(getAction(BroadcastAction.ACTION_REFRESH_INVITATIONS))
            intentFilter.addAction(getAction(BroadcastAction.ACTION_USER_INFO_UPDATED))
            
            LocalBroadcastManager.getInstance(it).registerReceiver(broadcastReceiver, intentFilter)
        }
    }
    
    override fun onStop() {
        super.onStop()
        
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
    }
    
    /**
     * Nulling the binding turns late view updates into no-ops. The view model observer is tied to
     * viewLifecycleOwner and ends with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * Tag for the call-state debug logs written by the broadcast receiver.
 */
private const val TAG = "IncomingPushToTalk"
