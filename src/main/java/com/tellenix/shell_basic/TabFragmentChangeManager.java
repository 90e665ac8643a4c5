/*
 * Switches the home screen's pages inside one container as tabs are selected in a CommonTabLayout.
 * setupWithTabLayout gives the tab bar its entries, registers this object as the listener and
 * shows the starting tab. Every selection then goes through showTab, which opens one transaction:
 * it adds or shows the chosen page and hides every other page that has already been added. Pages
 * are looked up by their route-path tag, so each tab's path must be unique.
 */
package com.tellenix.shell_basic;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the page of the selected tab in one container and hides the others. A page is added the
 * first time its tab is selected, tagged with its route path.
 */
public class TabFragmentChangeManager implements OnTabSelectListener {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<TabEntity> tabs;
    /**
     * -1 means no tab has been shown yet, so the first showTab call always runs, even for index 0.
     */
    private int currentTab = -1;

    public TabFragmentChangeManager(FragmentManager fragmentManager, @IdRes int containerId, List<TabEntity> tabs) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tabs = tabs;
    }

    public void setupWithTabLayout(CommonTabLayout tabLayout) {
        tabLayout.setTabData(new ArrayList<CustomTabEntity>(tabs));
        tabLayout.setOnTabSelectListener(this);
        // Clamps a negative current tab to 0, so the first tab is shown in that case.
        int selected = Math.max(tabLayout.getCurrentTab(), 0);
        tabLayout.setCurrentTab(selected);
        showTab(selected);
    }

    public void showTab(int index) {
        // Selecting the tab already on screen does nothing and opens no transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            TabEntity tab = tabs.get(i);
            // The lookup goes by tag and not by the TabEntity's fragment, so a page the
            // FragmentManager already holds under this path is reused instead of being added
            // again.
            Fragment fragment = fragmentManager.findFragmentByTag(tab.getPath());
            if (i == index) {
                if (fragment == null) {
                    transaction.add(containerId, tab.getFragment(), tab.getPath());
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                // Tabs whose page was never added have nothing to hide and are skipped. Example:
                // with 3 tabs and index 1, tab 0's page is hidden, tab 1's page is added or shown,
                // and tab 2 is left out if it was never opened.
                transaction.hide(fragment);
            }
        }
        // The commit runs at once, so the next showTab's findFragmentByTag sees this add. Allowing
        // state loss keeps it from throwing when it runs after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    @Override
    public void onTabSelect(int position) {
        showTab(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
