/*
 * Lists the navigation actions reachable from the invite-user screen. Both methods return the
 * global home and profile actions from MainNavigationDirections unchanged.
 */
package com.main.rogerthat.ui.invite_user;

import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;

public class InviteUserFragmentDirections {
  private InviteUserFragmentDirections() {
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
