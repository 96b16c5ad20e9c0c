/*
 * Exposes the two app-wide navigation actions for the forgot-password screen; each simply returns
 * what MainNavigationDirections builds, and the private constructor blocks instantiation.
 */
package com.main.rogerthat.ui.forgot_password;

import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;

public class ForgotPasswordDirections {
  private ForgotPasswordDirections() {
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
