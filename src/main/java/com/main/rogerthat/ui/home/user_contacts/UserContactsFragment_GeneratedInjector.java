/*
 * Declares the hook Hilt uses to inject fields into a UserContactsFragment.
 */
package com.main.rogerthat.ui.home.user_contacts;

public interface UserContactsFragment_GeneratedInjector {
  void injectUserContactsFragment(UserContactsFragment userContactsFragment);
}
