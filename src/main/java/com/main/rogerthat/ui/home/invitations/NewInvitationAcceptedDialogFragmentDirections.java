/*
 * Exposes the two app-wide navigation actions for the accepted-invitation dialog; each returns
 * what MainNavigationDirections builds, and the private constructor blocks instantiation.
 */
package com.main.rogerthat.ui.home.invitations;

import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;

public class NewInvitationAcceptedDialogFragmentDirections {
  private NewInvitationAcceptedDialogFragmentDirections() {
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
