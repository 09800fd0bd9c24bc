/*
 * Inflates the menu layout and gives each tile a click that navigates through the NavController
 * found from the tapped view. Tiles whose destination needs a title or a community type go through
 * navigate, which wraps that one string in a Bundle. The binding is a local, so the fragment keeps
 * no reference to the views after this method returns.
 */
package com.selvatra.cristo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentMenusDashboardBinding;

/**
 * The menus screen of the bottom bar: the modules that the home tiles don't show, and the ones
 * they do, with the bundles the home tiles build.
 */
public class MenusDashboardFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMenusDashboardBinding mBinding = FragmentMenusDashboardBinding.inflate(inflater, container, false);

        // The back arrow pops the back stack instead of navigating to a fixed screen, so it
        // returns to whichever screen opened this menu.
        mBinding.idArrowBack.setOnClickListener(v -> Navigation.findNavController(v).popBackStack());
        mBinding.idBottomHomeBtn.setOnClickListener(v ->
                Navigation.findNavController(v).navigate(R.id.action_menusDashboardFragment_to_navigation_home));
        mBinding.idClickObituary.setOnClickListener(v ->
                Navigation.findNavController(v).navigate(R.id.action_menusDashboardFragment_to_orbituaryFragment));
        mBinding.idClickCircularMenu.setOnClickListener(v ->
                Navigation.findNavController(v).navigate(R.id.action_menusDashboardFragment_to_circularFragment));
        mBinding.idClickNews.setOnClickListener(v -> navigate(v, R.id.nav_home_to_news, "title", "News"));
        // The key "communityType" matches the argument CommunityFragment reads for its action bar
        // title, so "Own Community" becomes that screen's title.
        mBinding.idClickCommunity.setOnClickListener(v ->
                navigate(v, R.id.nav_home_to_house_community, "communityType", "Own Community"));
        mBinding.idClickDailyCalender.setOnClickListener(v ->
                navigate(v, R.id.action_navigation_home_to_navigation_events, "title", "Daily Calendar"));
        mBinding.idClickProviceCalender.setOnClickListener(v ->
                navigate(v, R.id.nav_home_to_province_calendar, "title", "Province Calendar"));
        return mBinding.getRoot();
    }

    /**
     * Builds a Bundle holding one string and passes it as the action's arguments; for example, key
     * "title" with value "News" gives the Bundle {title=News}.
     */
    private static void navigate(View view, int action, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        Navigation.findNavController(view).navigate(action, bundle);
    }
}
