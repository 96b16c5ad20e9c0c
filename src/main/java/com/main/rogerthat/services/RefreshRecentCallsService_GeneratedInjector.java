/*
 * Declares the single hook through which a component supplies a RefreshRecentCallsService with its
 * dependencies.
 */
package com.main.rogerthat.services;

@SuppressWarnings("deprecation")
public interface RefreshRecentCallsService_GeneratedInjector {
  void injectRefreshRecentCallsService(RefreshRecentCallsService refreshRecentCallsService);
}
