/*
 * Declares the single hook through which a component injects dependencies into a
 * NewInvitationDialogFragment.
 */
package com.main.rogerthat.ui.home.invitations;

@SuppressWarnings("deprecation")
public interface NewInvitationDialogFragment_GeneratedInjector {
  void injectNewInvitationDialogFragment(
      NewInvitationDialogFragment newInvitationDialogFragment);
}
