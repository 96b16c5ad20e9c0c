/*
 * Supplies navigation actions for the profile screen: two screen-specific actions built from
 * resource ids, plus home and profile actions that simply reuse MainNavigationDirections.
 */
package com.main.rogerthat.ui.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections profileToLoginFragment() {
    // ActionOnlyNavDirections carries only the action id, so this navigation passes no arguments
    // to its destination.
    return new ActionOnlyNavDirections(R.id.profileToLoginFragment);
  }

  public static NavDirections profileToChangePassword() {
    return new ActionOnlyNavDirections(R.id.profileToChangePassword);
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
