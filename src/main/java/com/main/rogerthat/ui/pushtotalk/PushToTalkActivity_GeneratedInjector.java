/*
 * Declares the hook that performs member injection into a PushToTalkActivity instance.
 */
package com.main.rogerthat.ui.pushtotalk;

public interface PushToTalkActivity_GeneratedInjector {
  void injectPushToTalkActivity(PushToTalkActivity pushToTalkActivity);
}
