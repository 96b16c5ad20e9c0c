/*
 * Declares the hook Hilt uses to inject fields into a LoginFragment.
 */
package com.main.rogerthat.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
