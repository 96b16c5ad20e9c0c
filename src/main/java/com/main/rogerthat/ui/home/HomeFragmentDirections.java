/*
 * Supplies navigation actions for the home screen: one local action to the invite-user screen,
 * plus the two app-wide actions, which delegate to MainNavigationDirections.
 */
package com.main.rogerthat.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.main.rogerthat.MainNavigationDirections;
import com.main.rogerthat.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionPushToTalkFragmentToInviteUserFragment() {
    // The action id names pushToTalkFragment as its source, and it carries no arguments, so the
    // destination gets an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_pushToTalkFragment_to_inviteUserFragment);
  }

  public static NavDirections openHomeFragment() {
    return MainNavigationDirections.openHomeFragment();
  }

  public static NavDirections openProfileFragment() {
    return MainNavigationDirections.openProfileFragment();
  }
}
