/*
 * MainActivity hosts the navigation graph, changes the toolbar to suit each destination and routes
 * incoming calls, invitations and dynamic links to the right screen. Local broadcasts arrive
 * through broadcastReceiver only between onStart and onStop; they open PushToTalkActivity or an
 * invitation dialog. Notification extras in the launch intent go through handleNotificationIntent,
 * and dynamic links from the launch or a new intent go through handleInviteUser. Several steps
 * wait one second inside lifecycleScope before they look up the nav controller, so the order of
 * navigations depends on these delays. The view binding is shared by all of these paths and is
 * cleared in onDestroy.
 */
package com.main.rogerthat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.GsonBuilder
import com.main.rogerthat.databinding.MainActivityBinding
import com.main.rogerthat.model.PTTCallInfo
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.setSpeakerOff
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Nullable so onDestroy can drop it; every later access uses safe calls, so a click handler or
     * listener that runs after that point does nothing.
     */
    private var _binding: MainActivityBinding? = null
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)

        // The graph must be set before anything navigates; the intent handling below and the
        // toolbar listener both use this controller.
        setNavigationGraph()
        updateToolbar()
        // Notification extras are handled only when stored user info exists, so a notification
        // tapped while logged out just opens the app without routing. A recreated activity
        // (rotation, process restore) keeps its launch intent, which was handled already.
        if (savedInstanceState == null && SharedPreferencesHelper.getInstance().init().userInfo != null) {
            intent?.let {
                handleNotificationIntent(it)
            }
        }
    }

    private fun setNavigationGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.main_navigation)
        // Forces the splash screen as the first destination, whatever start destination the
        // navigation XML declares.
        graph.setStartDestination(R.id.splashFragment)
        navController.graph = graph
    }

    private fun updateToolbar() {
        with(AppUtils) {
            _binding?.frameBack?.onThrottledClick {
                // User clicked the back button
                onBackPressed()
            }
            _binding?.imgUserImage?.onThrottledClick {
                openProfile()
            }
        }
        // The appbar is hidden at once and the listener is attached one second later. When it is
        // added, NavController calls the listener right away for the current destination, so the
        // toolbar catches up at that moment.
        lifecycleScope.launch {
            _binding?.appbar?.visibility = View.GONE
            delay(1000)
            val navController = findNavController(R.id.nav_host_fragment)

            // Show or hide toolbar parts depending on the destination's label
            navController.addOnDestinationChangedListener { controller, destination, _ ->
                val titleFragment = destination.label
                if (titleFragment == getString(R.string.lbl_splash)) {
                    _binding?.appbar?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.GONE
                    _binding?.lblAppTitle?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_login_fragment)) {
                    _binding?.appbar?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.GONE
                    _binding?.lblAppTitle?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_home_fragment)) {
                    _binding?.appbar?.visibility = View.VISIBLE
                    val sharedPrefsHelper = SharedPreferencesHelper.getInstance().init()
                    val userData = sharedPrefsHelper.userInfo?.userData
                    with(AppUtils) {
                        // With no stored user, or no profile value, an empty string is passed as
                        // the image source.
                        _binding?.imgUserImage?.loadImage(userData?.profile ?: "")
                    }
                    _binding?.imgUserImage?.visibility = View.VISIBLE
                    _binding?.frameBack?.visibility = View.GONE
                    _binding?.imgAppLogo?.visibility = View.VISIBLE
                    _binding?.lblAppTitle?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_registration_fragment)) {
                    _binding?.appbar?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.GONE
                    _binding?.lblAppTitle?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_fragment_validate_o_t_p)) {
                    _binding?.appbar?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.GONE
                    _binding?.lblAppTitle?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_profile_fragment)) {
                    // Profile and change-password share one layout: a back button and a text title
                    // instead of the avatar and logo. Only the title text differs between them.
                    _binding?.appbar?.visibility = View.VISIBLE
                    _binding?.imgUserImage?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.VISIBLE
                    _binding?.lblAppTitle?.visibility = View.VISIBLE

                    _binding?.lblAppTitle?.text = getString(R.string.str_profile)
                    _binding?.imgAppLogo?.visibility = View.GONE
                } else if (titleFragment == getString(R.string.lbl_change_password)) {
                    _binding?.appbar?.visibility = View.VISIBLE
                    _binding?.imgUserImage?.visibility = View.GONE
                    _binding?.frameBack?.visibility = View.VISIBLE
                    _binding?.lblAppTitle?.visibility = View.VISIBLE

                    _binding?.lblAppTitle?.text = getString(R.string.str_change_password)
                    _binding?.imgAppLogo?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives only the two actions added to the IntentFilter in onStart, and only while the
     * activity is started.
     */
    private val broadcastReceiver: BroadcastReceiver = object :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.INCOMING_CALL) -> {
                        val accountId: String = intent.getStringExtra("accountID").orEmpty()
                        // A missing callId becomes -1, and missing string extras become empty
                        // strings, so the call screen always gets non-null values.
                        val callId: Int = intent.getIntExtra("callId", -1)
                        val displayName: String = intent.getStringExtra("displayName").orEmpty()
                        val callerImage: String = intent.getStringExtra("callerImage").orEmpty()
                        val callExtension: String = intent.getStringExtra("callExtension").orEmpty()
                        val remoteUri: String = intent.getStringExtra("remoteUri").orEmpty()
                        val isVideo: Boolean = intent.getBooleanExtra("isVideo", false)
                        onIncomingCall(
                            accountId,
                            callId,
                            displayName,
                            callerImage,
                            callExtension,
                            remoteUri,
                            isVideo
                        )
                    }

                    BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS) -> {
                        // Any other type, or a missing one, is ignored.
                        when (intent.getStringExtra("type")) {
                            "received_invite" -> {
                                notifyInvitationReceived(intent)
                            }

                            "accepted_invite" -> {
                                notifyInvitationAccepted(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onIncomingCall(
        accountId: String,
        callId: Int,
        displayName: String,
        callerImage: String,
        callExtension: String,
        remoteUri: String,
        isVideo: Boolean
    ) {
        // Arguments are positional, so remoteUri and callerImage go in that order here, which
        // differs from this method's parameter order. The last field is set to 0.
        val pttCallInfo = PTTCallInfo(
            accountId,
            callId,
            displayName,
            remoteUri,
            callerImage,
            callExtension,
            0
        )
        val bundle = Bundle()
        // The call info travels as JSON text rather than as a Parcelable, so PushToTalkActivity
        // must parse this key back into a PTTCallInfo. The selected-user extra is always empty on
        // this path.
        bundle.putString("INTENT_EXTRA_PTT_CALL_INFO", GsonBuilder().create().toJson(pttCallInfo))
        bundle.putString("INTENT_EXTRA_PTT_SELECTED_USER", "")
        val intent = Intent(this, PushToTalkActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun handleNotificationIntent(intent: Intent) {
        // A call notification opens the call screen at once. Invitation types navigate home after
        // a one-second delay, and any other type skips routing.
        when (intent.getStringExtra("type")) {
            "inAppPTTCall" -> {
                val accountId: String = intent.getStringExtra("accountID").orEmpty()
                val callId: Int = intent.getIntExtra("callId", -1)
                val displayName: String = intent.getStringExtra("displayName").orEmpty()
                val callerImage: String = intent.getStringExtra("callerImage").orEmpty()
                val callExtension: String = intent.getStringExtra("callExtension").orEmpty()
                val remoteUri: String = intent.getStringExtra("remoteUri").orEmpty()
                val isVideo: Boolean = intent.getBooleanExtra("isVideo", false)
                onIncomingCall(
                    accountId,
                    callId,
                    displayName,
                    callerImage,
                    callExtension,
                    remoteUri,
                    isVideo
                )
            }

            "received_invite", "accepted_invite" -> {
                redirectToHomeScreen(intent)
            }
        }
        // Runs for every intent, whatever its type, so a launch that carries a dynamic link is
        // also checked for an invitation.
        handleInviteUser(intent)
    }

    /**
     * Only dynamic links are checked for a new intent; notification extras delivered this way are
     * not routed through handleNotificationIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleInviteUser(intent)
        }
    }

    private fun handleInviteUser(intent: Intent) {
        // Waits one second, then does nothing if the invite-user screen is already showing. This
        // keeps a repeated link from opening the invitation flow again.
        lifecycleScope.launch {
            delay(1000)

            val navController = findNavController(R.id.nav_host_fragment)
            val currentFragment = navController.currentDestination?.label
            if (currentFragment == getString(R.string.lbl_fragment_invite_user)) {
                return@launch
            }

            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this@MainActivity) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                        // For a link ending in ?fromuser=abc, openUserInvitation("abc") is called.
                        // A missing or empty parameter leaves navigation untouched.
                        val fromUser = deepLink?.getQueryParameter("fromuser")
                        if (!fromUser.isNullOrEmpty()) {
                            openUserInvitation(fromUser)
                        }
                    }
                }
                .addOnFailureListener(this@MainActivity) { e -> Log.w("", "getDynamicLink:onFailure", e) }
        }
    }

    private fun openProfile() {
        findNavController(R.id.nav_host_fragment).navigate(R.id.open_profile_fragment)
    }

    /**
     * Adds its own one-second delay, so a resolved link reaches the home screen at least two
     * seconds after the intent arrived. Home receives type "user_invite" and the raw fromuser
     * value as senderDetails.
     */
    private fun openUserInvitation(fromUser: String) {
        val bundle = Bundle()
        bundle.putString("type", "user_invite")
        bundle.putString("senderDetails", fromUser)
        lifecycleScope.launch {
            delay(1000)
            findNavController(R.id.nav_host_fragment).navigate(R.id.open_home_fragment, bundle)
        }
    }

    /**
     * Copies type and senderDetails straight from the notification; a missing senderDetails extra
     * is stored as null.
     */
    private fun redirectToHomeScreen(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("type", intent.getStringExtra("type"))
        bundle.putString("senderDetails", intent.getStringExtra("senderDetails"))
        lifecycleScope.launch {
            delay(1000)
            findNavController(R.id.nav_host_fragment).navigate(R.id.open_home_fragment, bundle)
        }
    }

    /**
     * Navigates at once, with no delay, because it is reached only from the receiver, which is
     * registered only after the activity has started.
     */
    private fun notifyInvitationReceived(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("type", intent.getStringExtra("type"))
        bundle.putString("senderDetails", intent.getStringExtra("senderDetails"))
        findNavController(R.id.nav_host_fragment).navigate(R.id.newInvitationDialog, bundle)
    }

    /**
     * Same bundle as notifyInvitationReceived, but it opens the accepted-invitation dialog
     * instead.
     */
    private fun notifyInvitationAccepted(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("type", intent.getStringExtra("type"))
        bundle.putString("senderDetails", intent.getStringExtra("senderDetails"))
        findNavController(R.id.nav_host_fragment).navigate(R.id.newInvitationAcceptedDialog, bundle)
    }

    /**
     * Runs for every touch event, including moves, before the event is dispatched. Whenever any
     * view holds focus, the keyboard is hidden even if the touch lands on another text field.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Dismiss keyboard when a click happens
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Registering here and unregistering in onStop means calls and invitation refreshes sent while
     * the activity is stopped are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.INCOMING_CALL))
        intentFilter.addAction(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS))
        //register to local broadcast events
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            broadcastReceiver, intentFilter
        )
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with registration in onStart with the same receiver instance, which is
        // why broadcastReceiver is kept in a field.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // setSpeakerOff runs on every destroy, including recreation after a configuration change.
        setSpeakerOff(this)
    }

    override fun finish() {
        super.finish()
        // add back pop transition animation for moving to previous activity
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}
