/*
 * Declares the hook that performs member injection into a RecordingActivity instance.
 */
package com.main.rogerthat.ui.recording;

public interface RecordingActivity_GeneratedInjector {
  void injectRecordingActivity(RecordingActivity recordingActivity);
}
