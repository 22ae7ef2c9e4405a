/*
 * Fills the three @Inject service fields of a FragmentItemDetail. Each field is set from its own
 * Provider by calling get() when the injection happens. injectMembers sets all three and throws
 * NullPointerException for a null instance. The static inject methods each set one field and do no
 * null check. create is a factory that builds the injector from the same three providers.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentItemDetail_MembersInjector implements MembersInjector<FragmentItemDetail> {
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public FragmentItemDetail_MembersInjector(Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<FragmentItemDetail> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new FragmentItemDetail_MembersInjector(itemServiceProvider, inAppBillingServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(FragmentItemDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call is made for each injection, so the Provider decides whether two fragments
    // share one service.
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectItemService(
      FragmentItemDetail instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(
      FragmentItemDetail instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectAuthenticationService(
      FragmentItemDetail instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
