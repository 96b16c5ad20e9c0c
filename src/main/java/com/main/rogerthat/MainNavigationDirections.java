/*
 * Supplies static factories for two global navigation actions; each returns an
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.main.rogerthat;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MainNavigationDirections {

    private MainNavigationDirections() {
    }

    public static NavDirections openHomeFragment() {
        return new ActionOnlyNavDirections(R.id.open_home_fragment);
    }

    public static NavDirections openProfileFragment() {
        return new ActionOnlyNavDirections(R.id.open_profile_fragment);
    }
}
