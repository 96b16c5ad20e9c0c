/*
 * Declares the hook that performs member injection into a RegistrationFragment instance.
 */
package com.main.rogerthat.ui.register;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
