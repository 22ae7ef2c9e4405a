/*
 * Fills the fragment's injected fields from two Providers: volleyService and
 * authenticationService. injectMembers sets both and rejects a null fragment. The two static
 * methods each set a single field from a given provider.
 */
package com.talberen.mcpecenter.texture.Features.News.Comment;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCommentFragment_MembersInjector implements MembersInjector<NewsCommentFragment> {
  /**
   * Kept so that every injection asks the provider again. Whether that returns a shared or a new
   * service depends on how the binding is scoped.
   */
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NewsCommentFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NewsCommentFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NewsCommentFragment_MembersInjector(volleyServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NewsCommentFragment instance) {
    // Fails fast with a clear message instead of a later NullPointerException on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Sets only volleyService; authenticationService keeps its current value.
   */
  public static void injectVolleyService(NewsCommentFragment instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectAuthenticationService(NewsCommentFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
