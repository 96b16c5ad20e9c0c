/*
 * Hosts the recording screen. It inflates the layout, builds the recording navigation graph in
 * code with recordingFragment as the start destination, and passes the launching intent's extras
 * to that destination as its arguments. The back frame calls onBackPressed, finishing applies the
 * pop transition, and any touch hides the soft keyboard.
 */
package com.main.rogerthat.ui.recording

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.NavHostFragment
import com.main.rogerthat.R
import com.main.rogerthat.databinding.ActivityRecordingBinding
import com.main.rogerthat.util.AppUtils.onThrottledClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordingActivity : Hilt_RecordingActivity() {

    private var _binding : ActivityRecordingBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRecordingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.recording_host_fragment) as NavHostFragment

        val navController = host.navController

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.recording_navigation)

        graph.setStartDestination(R.id.recordingFragment)

        // Setting the graph with intent?.extras makes those extras the start destination's
        // arguments. A null intent or null extras gives it none.
        navController.setGraph(graph, intent?.extras)

        binding?.frameBack?.onThrottledClick {
            onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Use the pop animations
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While any view has focus, every touch hides the keyboard first, even a touch on the
        // focused field itself. The event is still dispatched afterwards.
        if (currentFocus != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((currentFocus as View).windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
