/*
 * Declares the hook that performs member injection into a RecordingsFragment instance.
 */
package com.main.rogerthat.ui.recording;

public interface RecordingsFragment_GeneratedInjector {
  void injectRecordingsFragment(RecordingsFragment recordingsFragment);
}
