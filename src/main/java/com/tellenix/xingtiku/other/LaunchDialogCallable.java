/*
 * Chooses the fragment to show at launch. It returns a QQJoinDialog for the current username only
 * when four checks pass: the stored last-launch date differs from today, DateUtil.isDaysPassed
 * with five is true, the share count read with 99 is below two, and the username and user id are
 * both non-empty. In every other case it returns null.
 */
package com.tellenix.xingtiku.other;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.DateUtil;
import com.tellenix.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

final class LaunchDialogCallable implements Callable<androidx.fragment.app.Fragment> {
    final AppCompatActivity activity;

    LaunchDialogCallable(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public androidx.fragment.app.Fragment call() throws Exception {
        String lastLaunchDate = PreferenceUtil.getString("LastLauncherData", "");
        // Formats today as year-month-day in the default locale so it can be compared as a string
        // with the stored value.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));
        if (lastLaunchDate.equals(today)) {

            return null;
        }

        if (!DateUtil.isDaysPassed(lastLaunchDate, 5)) {

            return null;
        }

        if (TopicRoleType.getShareCountInsp(activity, 99) >= 2) {

            return null;
        }
        String userName = UserInfoManager.getInstance().getUserName();
        String userId = UserInfoManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userId)) {

            return null;
        }
        return QQJoinDialog.newInstance(userName);
    }
}
