/*
 * Fills SearchResultFragment.volleyService from the held provider, calling get once per
 * injectMembers call; whether that returns a shared instance depends on the provider. Passing a
 * null fragment throws NullPointerException, and no other field is set.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector
    implements MembersInjector<SearchResultFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public SearchResultFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new SearchResultFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private field access, which works because this class shares the fragment's package.
    instance.volleyService = volleyServiceProvider.get();
  }
}
