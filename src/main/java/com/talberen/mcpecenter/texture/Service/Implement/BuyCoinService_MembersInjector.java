/*
 * Fills a BuyCoinService's two fields, volleyService and inAppBillingService, by calling one
 * Provider per field. create builds the injector from the two providers, injectMembers sets both
 * fields in that order, and each static inject method sets one field on its own. The fields are
 * written directly, so they must stay visible to this package.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinService_MembersInjector implements MembersInjector<BuyCoinService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinService_MembersInjector(Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinService> create(Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinService_MembersInjector(volleyServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinService instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two instances share a service depends on that
    // provider's scope.
    instance.volleyService = volleyServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(BuyCoinService instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectInAppBillingService(BuyCoinService instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
