/*
 * Declares the injection entry points of the component: one Inject overload per class that
 * receives services, each of which DaggerGeneralComponent routes to that class's member injector.
 * Adding a new injectable class needs both a new overload here and a matching injector in the
 * implementing class, or the implementation no longer satisfies this interface.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.HomePage.Adapter.NewsPagerAdapter;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.PremiumDialog;
import com.talberen.mcpecenter.texture.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabCommentFragment;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.Features.Login.LoginActivity;
import com.talberen.mcpecenter.texture.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.texture.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.texture.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.texture.Features.News.NewsFragment;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.Features.Search.SearchResultFragment;
import com.talberen.mcpecenter.texture.ImportItem.Import;
import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.texture.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.texture.Service.Implement.BuyCoinService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = GeneralModule.class)
public interface GeneralComponent {
    void Inject(MainActivity activity);

    void Inject(NewsPagerAdapter obj);

    void Inject(FragmentHome fragmentHome);

    void Inject(PremiumDialog obj);

    void Inject(FragmentItemDetail obj);

    void Inject(TabCommentFragment obj);

    void Inject(TabInfoFragment obj);

    void Inject(FragmentListItem fragmentListItem);

    void Inject(LoginActivity activity);

    void Inject(NewsCommentFragment obj);

    void Inject(NewsDetailFragment obj);

    void Inject(NewsFragment newsFragment);

    void Inject(RotateActivity obj);

    void Inject(SearchResultFragment obj);

    /**
     * Import is written with its full package name here even though it is imported above; both
     * refer to the same class.
     */
    void Inject(com.talberen.mcpecenter.texture.ImportItem.Import i);

    void Inject(NetworkAsyncTask task);

    /**
     * AuthenticationService and BuyCoinService are injection targets because GeneralModule creates
     * them with new, so their own dependencies arrive only through these calls.
     */
    void Inject(AuthenticationService obj);

    void Inject(BuyCoinService obj);

    void Inject(NavDrawerListAdapter obj);

    void Inject(BuyCoinDialog obj);
}
