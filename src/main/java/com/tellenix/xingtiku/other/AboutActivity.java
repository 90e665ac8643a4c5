/*
 * Sets up the about screen. The toolbar navigation and the two contact rows get listener objects,
 * the version line shows the app's version name and channel, and the icon view shows the
 * application's own icon.
 */
package com.tellenix.xingtiku.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.ui.activity.base.BaseActivity;
import com.sytatia.escode.R;

import java.text.MessageFormat;

public class AboutActivity extends BaseActivity {
    public static final String TAG = "AboutActivity";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_about_introduction)
    TextView mTvAboutIntroduction;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView so the annotated views exist, and initView depends on
        // them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        mToolbar.setNavigationOnClickListener(new AboutNavigationListener(this));
        IAppStaticConfig appStaticConfig = AppComponent.getInstance().getAppStaticConfig();
        // MessageFormat joins the two values with a space, so version name 2.1 and channel web
        // give "2.1 web".
        mTvVersion.setText(MessageFormat.format("{0} {1}", appStaticConfig.getApkVersionName(), appStaticConfig.getApkChannel()));

        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(this.getApplicationInfo().icon);

        findViewById(R.id.rl_official_account).setOnClickListener(new OfficialAccountClickListener(this));
        findViewById(R.id.rl_server_qq).setOnClickListener(new ServerQqClickListener(this));
    }

    /**
     * Launches this activity from the given context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
