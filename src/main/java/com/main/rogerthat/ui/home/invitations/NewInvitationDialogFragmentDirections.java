/*
 * Exposes the two app-wide navigation actions for the new-invitation dialog; each returns what
 * MainNavigationDirections builds, and the private constructor blocks instantiation.
 */
package com.main.rogerthat.ui.home.invitations;

import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;

public class NewInvitationDialogFragmentDirections {
  private NewInvitationDialogFragmentDirections() {
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
