/*
 * Dagger members injector that writes AuthenticationService's package-private volleyService field
 * from a stored IVolleyService provider. CheckAuthState requests injection through the app's
 * general component, and doLogin needs this field set before it builds requests.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public AuthenticationService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<AuthenticationService> create(Provider<IVolleyService> volleyServiceProvider) {
      return new AuthenticationService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    // A null instance is rejected here before the provider is consulted; the static variant does
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(AuthenticationService instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
