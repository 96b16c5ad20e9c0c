/*
 * Supplies navigation actions for the registration screen: moves to login or to OTP validation by
 * action id, plus the home and profile actions reused from MainNavigationDirections.
 */
package com.main.rogerthat.ui.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class RegistrationFragmentDirections {
  private RegistrationFragmentDirections() {
  }

  public static NavDirections registerToLogin() {
    return new ActionOnlyNavDirections(R.id.registerToLogin);
  }

  public static NavDirections registerToValidateOTP() {
    // Like registerToLogin, this wraps only an action id, so the target screen receives no
    // arguments.
    return new ActionOnlyNavDirections(R.id.registerToValidateOTP);
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
