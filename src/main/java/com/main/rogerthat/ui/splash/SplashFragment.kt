/*
 * Shows the splash screen, asks the shared view model whether the installed version is current,
 * and routes the user from the answer. An outdated version or a failed check reveals an update
 * button that opens this app's store listing. A current version waits half a second, then goes to
 * login when no user info is stored, or otherwise starts SIP account setup. In that second case
 * navigation happens only when the registration broadcast arrives, which the receiver accepts
 * between onStart and onStop. The view binding exists from onViewCreated to onDestroyView, so
 * every view access goes through the nullable reference.
 */
package com.main.rogerthat.ui.splash

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentSplashBinding
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.util.AppUtils.onThrottledClick
import com.main.rogerthat.util.logout
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.main.rogerthat.model.Result
import org.pjsip.pjsua2.pjsip_status_code

class SplashFragment : Fragment(R.layout.fragment_splash) {

    /**
     * Scoped to the activity, so this fragment shares the instance and its result LiveData with
     * the activity rather than owning them.
     */
    private val splashViewModel: SplashViewModel by activityViewModels()

    private var _binding: FragmentSplashBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSplashBinding.bind(view)
        initObservers()
        checkAppVersion()
        // Tries the store app's market scheme first; when no app handles it, startActivity throws
        // ActivityNotFoundException and the same listing is opened as a web URL instead.
        _binding?.btnUpdateNow?.onThrottledClick {
            try {
                startActivity(playStoreIntent("market://details"))
            } catch (e: ActivityNotFoundException) {
                startActivity(playStoreIntent("https://play.google.com/store/apps/details"))
            }
        }
    }

    private fun initObservers() {
        splashViewModel.checkVersionResult.observe(viewLifecycleOwner) { event ->
            event?.let {
                // A null result means there is nothing to act on, and the callback then does
                // nothing.
                val result: Result<Boolean>? = it.getContentIfNotHandled()
                result?.let {
                    // Statuses other than SUCCESS and ERROR reach the empty branch and change
                    // nothing.
                    when (it.status) {
                        Result.Status.SUCCESS -> {
                            // data answers whether this is the latest version: null is ignored,
                            // false shows the update controls, and true continues startup.
                            if (it.data == null) return@observe
                            if (it.data == false) {
                                // Not the latest version: offer the update
                                _binding?.btnUpdateNow?.visible()
                                _binding?.lblUpdateApp?.visible()
                                return@observe
                            }
                            // Runs in the fragment's lifecycleScope, so the delayed check is
                            // cancelled if the fragment is destroyed during the 500 ms wait.
                            lifecycleScope.launch {
                                delay(500)
                                if (SharedPreferencesHelper.getInstance().init()
                                        .userInfo == null
                                ) {
                                    this@SplashFragment.moveToLogin()
                                } else {
                                    // Nothing navigates here; this path moves on only when
                                    // broadcastReceiver gets the registration result.
                                    SipServiceCommand.setAccount(activity?.applicationContext)
                                }
                            }
                        }
                        // A failed check shows its message when one is present, and still offers
                        // the update button.
                        Result.Status.ERROR -> {
                            it.message?.let { message -> activity?.showError(message) }
                            _binding?.btnUpdateNow?.visible()
                            _binding?.lblUpdateApp?.visible()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun checkAppVersion() {
        // Asks whether the installed app version is the latest
        splashViewModel.isLatestVersion()
    }

    private fun playStoreIntent(path: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(String.format("%s?id=%s", path, activity?.packageName))
        ).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent has no action to match, so it is ignored.
            intent ?: return
            when (intent.action) {
                BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION) -> {
                    val registrationCode =
                        intent.getIntExtra("registrationCode", -1)
                    // Only SIP 200 OK goes to the home screen. Any other code shows an error, logs
                    // out and returns to login.
                    if (registrationCode == pjsip_status_code.PJSIP_SC_OK) {
                        this@SplashFragment.moveToPushToTalk()
                    } else {
                        activity?.showError(getString(R.string.str_pjsip_login_failed))
                        activity?.logout()
                        this@SplashFragment.moveToLogin()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            val filter = IntentFilter().apply {
                addAction(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION))
            }
            // Paired with the unregister in onStop, so registration results are handled only while
            // the fragment is started. A broadcast sent while the fragment is stopped is not
            // received here.
            LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { activity ->
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
        }
    }

    private fun moveToPushToTalk() {
        // Shares the splash image with the destination under the transition name imageView;
        // requires the binding to still be set.
        val extras = FragmentNavigatorExtras(_binding?.imageView!! to "imageView")
        findNavController().navigate(
            R.id.splashFragment_to_homeFragment,
            null,
            null,
            extras
        )
    }

    fun moveToLogin() {
        val extras = FragmentNavigatorExtras(_binding?.imageView!! to "imageView")
        findNavController().navigate(
            R.id.action_splashFragment_to_loginFragment,
            null,
            null,
            extras
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's binding; later callbacks see null and skip their view
        // updates.
        _binding = null
    }

}
