/*
 * Supplies navigation actions for the OTP validation screen: a direct action to the home screen,
 * plus the shared home and profile actions from MainNavigationDirections.
 */
package com.main.rogerthat.ui.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class ValidateOTPFragmentDirections {
  private ValidateOTPFragmentDirections() {
  }

  public static NavDirections validateOTPToHomeFragment() {
    // Uses this screen's own action id rather than the global openHomeFragment action.
    return new ActionOnlyNavDirections(R.id.validateOTPToHomeFragment);
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
