/*
 * Declares the single hook through which a component injects dependencies into
 * InvitationListFragment.
 */
package com.main.rogerthat.ui.home.invitations;

@SuppressWarnings("deprecation")
public interface InvitationListFragment_GeneratedInjector {
  void injectInvitationListFragment(InvitationListFragment invitationListFragment);
}
