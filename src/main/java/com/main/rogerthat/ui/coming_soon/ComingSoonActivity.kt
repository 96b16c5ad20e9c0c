/*
 * Shows a coming-soon screen from its view binding, and its OK button closes the activity.
 */
package com.main.rogerthat.ui.coming_soon

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.main.rogerthat.databinding.ActivityComingSoonBinding
import com.main.rogerthat.util.AppUtils

class ComingSoonActivity : AppCompatActivity() {
    private var _binding: ActivityComingSoonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityComingSoonBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        // The call with(AppUtils) brings onThrottledClick, which is declared in AppUtils, into
        // scope for the button. The handler then finishes this activity.
        _binding?.btnOk?.let { btnOk ->
            with(AppUtils) {
                btnOk.onThrottledClick {
                    this@ComingSoonActivity.finish()
                }
            }
        }
    }
}
