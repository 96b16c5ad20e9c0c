/*
 * Supplies navigation actions for the send-OTP screen: one local action leading to the
 * forgot-password step, plus the two app-wide actions, which delegate to MainNavigationDirections.
 */
package com.main.rogerthat.ui.forgot_password;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class SendForgotPasswordOTPDirections {
  private SendForgotPasswordOTPDirections() {
  }

  public static NavDirections sendForgotPasswordOTPToForgotPassword() {
    // This action carries no arguments, so the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.sendForgotPasswordOTPToForgotPassword);
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
