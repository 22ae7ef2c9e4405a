/*
 * Sets PremiumDialog's four service fields from their Providers. injectMembers checks the instance
 * and then fills the user, authentication, item and billing services in that order, calling each
 * provider's get once per injection. Each static inject method sets a single field. Injection must
 * finish before the dialog is shown, because onCreate uses the user and authentication services at
 * once.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumDialog_MembersInjector implements MembersInjector<PremiumDialog> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  /**
   * Keeps the providers without calling them. Nothing is resolved until injectMembers or a static
   * inject method runs.
   */
  public PremiumDialog_MembersInjector(Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Factory that does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<PremiumDialog> create(
      Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new PremiumDialog_MembersInjector(userServiceProvider, authenticationServiceProvider, itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(PremiumDialog instance) {
    // Fails at once with a NullPointerException that carries a message, instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Each static helper writes one field without the null check, so a caller can fill the services
   * one at a time.
   */
  public static void injectUserService(PremiumDialog instance,
      Provider<IUserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectAuthenticationService(PremiumDialog instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectItemService(PremiumDialog instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(PremiumDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
