package com.main.rogerthat.ui.recording

private const val TAG = "RecordingsFragment"
