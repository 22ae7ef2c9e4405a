/*
 * Sets LoginActivity's authenticationService field from a Dagger Provider by assigning it
 * directly, so the field must stay non-private and in this package.
 */
package com.talberen.mcpecenter.texture.Features.Login;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public LoginActivity_MembersInjector(Provider<IAuthenticationService> authenticationServiceProvider) {  
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<IAuthenticationService> authenticationServiceProvider) {
    return new LoginActivity_MembersInjector( authenticationServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails fast with NullPointerException; the static injectAuthenticationService
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Each call asks the provider again; whether that returns a shared or a new service depends on
    // how the provider is scoped.
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectAuthenticationService(LoginActivity instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
