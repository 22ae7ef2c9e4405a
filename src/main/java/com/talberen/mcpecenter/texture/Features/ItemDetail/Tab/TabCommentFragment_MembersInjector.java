/*
 * Fills TabCommentFragment's itemService field from a Provider. injectMembers asks the provider
 * for a value on each call and writes it straight into the package-visible field. The static
 * helper does the same for that one field without needing an injector instance.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Tab;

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
public final class TabCommentFragment_MembersInjector implements MembersInjector<TabCommentFragment> {
  private final Provider<IItemService> itemServiceProvider;

  public TabCommentFragment_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<TabCommentFragment> create(
      Provider<IItemService> itemServiceProvider) {
    return new TabCommentFragment_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(TabCommentFragment instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectItemService(TabCommentFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
