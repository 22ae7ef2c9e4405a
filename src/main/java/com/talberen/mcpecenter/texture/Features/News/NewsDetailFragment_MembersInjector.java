/*
 * Dagger members injector that sets a NewsDetailFragment's volleyService from its provider.
 * injectMembers throws NullPointerException for a null fragment and calls the provider on each
 * injection. The static injectVolleyService does the same assignment without that check.
 */
package com.talberen.mcpecenter.texture.Features.News;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NewsDetailFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new NewsDetailFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so the provider decides whether fragments share
    // one service.
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(NewsDetailFragment instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
