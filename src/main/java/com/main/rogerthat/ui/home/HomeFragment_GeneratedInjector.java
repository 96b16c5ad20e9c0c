/*
 * Declares the single hook through which a component injects dependencies into HomeFragment.
 */
package com.main.rogerthat.ui.home;

@SuppressWarnings("deprecation")
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
