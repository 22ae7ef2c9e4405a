/*
 * Fills the four service fields of a RotateActivity from Dagger providers. The constructor or the
 * static create method stores one Provider per service. injectMembers rejects a null activity,
 * then calls get() on each provider in turn and assigns each result to the matching field. The
 * static inject methods set a single field from a provider passed in, without needing an injector
 * instance.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field, so a single injector can fill any number of
 * RotateActivity instances.
 */
public final class RotateActivity_MembersInjector implements MembersInjector<RotateActivity> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public RotateActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<RotateActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new RotateActivity_MembersInjector(authenticationServiceProvider, volleyServiceProvider, buyCoinServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(RotateActivity instance) {
    // The check runs before any provider is called, so a null target never triggers a get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injectMembers call. Whether this yields a new or a
    // shared object is decided by the provider's binding, not here.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Assigns only authenticationService and leaves the other three fields as they are.
   */
  public static void injectAuthenticationService(RotateActivity instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectVolleyService(RotateActivity instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(RotateActivity instance,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  public static void injectInAppBillingService(RotateActivity instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
