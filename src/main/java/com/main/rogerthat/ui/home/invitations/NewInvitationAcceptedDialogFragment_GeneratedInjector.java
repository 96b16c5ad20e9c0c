/*
 * Declares the single hook through which a component injects dependencies into a
 * NewInvitationAcceptedDialogFragment.
 */
package com.main.rogerthat.ui.home.invitations;

@SuppressWarnings("deprecation")
public interface NewInvitationAcceptedDialogFragment_GeneratedInjector {
  void injectNewInvitationAcceptedDialogFragment(
      NewInvitationAcceptedDialogFragment newInvitationAcceptedDialogFragment);
}
