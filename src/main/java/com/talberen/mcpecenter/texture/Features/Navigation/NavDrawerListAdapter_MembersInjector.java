/*
 * Dagger members injector that fills the authenticationService field of a NavDrawerListAdapter
 * from the provider it was built with. injectMembers rejects a null adapter, then asks the
 * provider for a value on every call, so the provider alone decides whether adapters share one
 * service. The static injectAuthenticationService sets the same field without the null check.
 */
package com.talberen.mcpecenter.texture.Features.Navigation;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDrawerListAdapter_MembersInjector implements MembersInjector<NavDrawerListAdapter> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NavDrawerListAdapter_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NavDrawerListAdapter> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NavDrawerListAdapter_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NavDrawerListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again rather than reusing a stored value.
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectAuthenticationService(NavDrawerListAdapter instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
