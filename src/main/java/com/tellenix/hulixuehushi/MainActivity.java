package com.tellenix.hulixuehushi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.xingtiku.other.LaunchDialogs;

/**
 * The launcher screen: shows the home page of the shell (/shell/main_fragment) and the prompts of
 * the app's start.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment home = (Fragment) ARouter.getInstance().build("/shell/main_fragment").navigation(this);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, home, "/shell/main_fragment")
                    .commit();
            LaunchDialogs.show(this);
        }
    }
}
