/*
 * Declares the hook Hilt uses to inject fields into an InviteUserFragment.
 */
package com.main.rogerthat.ui.invite_user;

public interface InviteUserFragment_GeneratedInjector {
  void injectInviteUserFragment(InviteUserFragment inviteUserFragment);
}
