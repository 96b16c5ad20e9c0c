/*
 * Hosts the push-to-talk screens in a navigation host whose graph is built in code, so the start
 * destination is fixed and the launching intent's extras become its arguments. The view binding
 * lives from onCreate to onDestroy. A back control closes the screen with the navigator's pop
 * animations, and any touch hides the soft keyboard.
 */
package com.main.rogerthat.ui.pushtotalk

import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.NavHostFragment
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.ActivityPushToTalkBinding
import com.main.rogerthat.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushToTalkActivity : Hilt_PushToTalkActivity() {

    /**
     * Nullable so onDestroy can drop the view hierarchy reference.
     */
    private var _binding: ActivityPushToTalkBinding? = null

    private val _sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPushToTalkBinding.inflate(layoutInflater)
        setContentView(_binding?.root)

        val host = supportFragmentManager.findFragmentById(R.id.push_to_talk_host_fragment) as NavHostFragment
        host.navController.apply {
            val inflater = navInflater
            val graph = inflater.inflate(R.navigation.push_to_talk_navigation)
            // Setting the start destination before setGraph means every launch opens
            // incomingPushToTalk, whatever the XML declares.
            graph.setStartDestination(R.id.incomingPushToTalk)
            setGraph(graph, intent?.extras)
        }

        // onThrottledClick is reached through AppUtils as receiver, which with(AppUtils) supplies.
        with(AppUtils) {
            _binding?.frameBack?.onThrottledClick {
                onBackPressed()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the pop animations replace the default exit transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs for every event type, including moves, before normal dispatch; the event is still
        // delivered.
        if (currentFocus != null) {
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
