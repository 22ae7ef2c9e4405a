/*
 * Fills BuyCoinDialog's billing field from a Provider, either through injectMembers or through the
 * static helper. The provider is asked only at injection time, so the dialog gets whatever
 * instance it supplies at that moment.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinDialog_MembersInjector implements MembersInjector<BuyCoinDialog> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinDialog_MembersInjector(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinDialog> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinDialog_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinDialog instance) {
    // A null target is rejected here with a clear message, before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only this one field on a given instance and skips the null check that injectMembers
   * performs.
   */
  public static void injectInAppBillingService(BuyCoinDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
