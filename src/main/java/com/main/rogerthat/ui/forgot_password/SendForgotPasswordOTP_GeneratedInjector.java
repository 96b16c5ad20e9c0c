/*
 * Declares the single hook through which a component injects dependencies into
 * SendForgotPasswordOTP.
 */
package com.main.rogerthat.ui.forgot_password;

@SuppressWarnings("deprecation")
public interface SendForgotPasswordOTP_GeneratedInjector {
  void injectSendForgotPasswordOTP(SendForgotPasswordOTP sendForgotPasswordOTP);
}
