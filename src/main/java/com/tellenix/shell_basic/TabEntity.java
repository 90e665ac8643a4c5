package com.tellenix.shell_basic;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the home screen: its title and icons in the tab bar, and the page it shows, known
 * by its route path.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int icon;
    private final int focusedIcon;
    private final Fragment fragment;
    private final String path;

    public TabEntity(String title, @DrawableRes int icon, @DrawableRes int focusedIcon, Fragment fragment, String path) {
        this.title = title;
        this.icon = icon;
        this.focusedIcon = focusedIcon;
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return focusedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getPath() {
        return path;
    }
}
