/*
 * The Dagger members injector for FragmentListItem. It keeps a provider of IVolleyService, and
 * each injectMembers call asks that provider for a value and writes it into the fragment's public
 * volleyService field.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentListItem_MembersInjector implements MembersInjector<FragmentListItem> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public FragmentListItem_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<FragmentListItem> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new FragmentListItem_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(FragmentListItem instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }
}
