package com.talberen.mcpecenter.texture.Features.Home;

import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for MainActivity. It fills the activity's three service fields from the
 * providers it was built with.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  public MainActivity_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    return new MainActivity_MembersInjector(inAppBillingServiceProvider, volleyServiceProvider, buyCoinServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  public static void injectInAppBillingService(MainActivity instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(MainActivity instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(MainActivity instance,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }
}
