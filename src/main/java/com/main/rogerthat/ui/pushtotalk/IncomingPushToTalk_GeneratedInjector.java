/*
 * Declares the hook that performs member injection into an IncomingPushToTalk instance.
 */
package com.main.rogerthat.ui.pushtotalk;

public interface IncomingPushToTalk_GeneratedInjector {
  void injectIncomingPushToTalk(IncomingPushToTalk incomingPushToTalk);
}
