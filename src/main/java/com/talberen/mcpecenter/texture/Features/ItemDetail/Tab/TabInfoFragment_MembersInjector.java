/*
 * Fills TabInfoFragment's three service fields (item, go-list item and authentication) from their
 * Providers. create and the constructor only store the providers. Values are fetched later, when
 * injectMembers or one of the static helpers runs. Each call takes a fresh get() from its provider
 * and assigns it directly to the package-visible field.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Tab;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TabInfoFragment_MembersInjector implements MembersInjector<TabInfoFragment> {
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public TabInfoFragment_MembersInjector(Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  // Stores the three providers without fetching anything, so no service is created until injection
  // runs.
  public static MembersInjector<TabInfoFragment> create(Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new TabInfoFragment_MembersInjector(itemServiceProvider, goListItemServiceProvider, authenticationServiceProvider);
  }

  // Checks for null first, then assigns the fields in a fixed order: item service, go-list
  // service, authentication service.
  @Override
  public void injectMembers(TabInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  // Each static helper sets a single field, so callers can inject one dependency without building
  // an injector.
  public static void injectItemService(TabInfoFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectGoListItemService(TabInfoFragment instance,
      Provider<IGoListItemService> goListItemServiceProvider) {
    instance.goListItemService = goListItemServiceProvider.get();
  }

  public static void injectAuthenticationService(TabInfoFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
