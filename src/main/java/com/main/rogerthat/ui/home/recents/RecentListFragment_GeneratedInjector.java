/*
 * Declares the hook Hilt uses to inject fields into a RecentListFragment.
 */
package com.main.rogerthat.ui.home.recents;

public interface RecentListFragment_GeneratedInjector {
  void injectRecentListFragment(RecentListFragment recentListFragment);
}
