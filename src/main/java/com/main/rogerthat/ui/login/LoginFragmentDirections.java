/*
 * Supplies NavDirections for the navigation actions that leave the login screen. The four
 * login-specific actions each wrap an action id from R in an ActionOnlyNavDirections, which
 * carries no arguments. openHomeFragment and openProfileFragment return the global actions from
 * MainNavigationDirections.
 */
package com.main.rogerthat.ui.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  public static NavDirections loginFragmentToHomeFragment() {
    // With no arguments attached, the destination gets an empty argument bundle from this action.
    return new ActionOnlyNavDirections(R.id.loginFragmentToHomeFragment);
  }

  public static NavDirections actionLoginFragmentToRegistrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment);
  }

  public static NavDirections loginToValidateOTP() {
    return new ActionOnlyNavDirections(R.id.loginToValidateOTP);
  }

  public static NavDirections loginToSendForgotPassword() {
    return new ActionOnlyNavDirections(R.id.loginToSendForgotPassword);
  }

  /**
   * This is a separate action from loginFragmentToHomeFragment, even though both lead home,
   * because it uses the global action id rather than the login one.
   */
  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
