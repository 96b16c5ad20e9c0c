/*
 * Supplies the navigation actions reachable from the change-password screen, both delegating
 * unchanged to the shared actions in MainNavigationDirections.
 */
package com.main.rogerthat.ui.profile;

import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;

public class ChangePasswordDirections {
  private ChangePasswordDirections() {
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
