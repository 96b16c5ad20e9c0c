package com.main.rogerthat.ui.pushtotalk

private const val TAG = "IncomingPushToTalk"
