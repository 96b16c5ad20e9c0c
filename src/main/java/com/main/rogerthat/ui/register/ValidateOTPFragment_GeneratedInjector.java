/*
 * Declares the hook that performs member injection into a ValidateOTPFragment instance.
 */
package com.main.rogerthat.ui.register;

public interface ValidateOTPFragment_GeneratedInjector {
  void injectValidateOTPFragment(ValidateOTPFragment validateOTPFragment);
}
