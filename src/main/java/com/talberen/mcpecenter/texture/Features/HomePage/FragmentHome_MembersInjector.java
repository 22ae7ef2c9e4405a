/*
 * Fills the volleyService and goListItemService fields of a FragmentHome from two providers, with
 * one provider call per field on each injection.
 */
package com.talberen.mcpecenter.texture.Features.HomePage;

import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  public FragmentHome_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
  }

  public static MembersInjector<FragmentHome> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    return new FragmentHome_MembersInjector(volleyServiceProvider, goListItemServiceProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // A null target fails before either provider is asked, so no service is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written on every call, so a second injection replaces the services set by
    // the first.
    instance.volleyService = volleyServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
  }
}
