/*
 * Shows the downloaded videos of one class inside a single fragment, with a free-space line and a
 * toolbar that offers an edit menu. The class id arrives as an intent extra and is read before
 * initView, which passes it to the fragment. The fragment is added under a fixed tag only when
 * none exists, so a recreated activity reuses the restored one.
 */
package com.tellenix.xingtiku.course.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.xingtiku.course.download.core.DownloadManager;
import com.sytatia.escode.R;

/**
 * <p>Description:承载 {@link VideoDownloadedFragmentNew} 的已下载页面 </p>
 */

public class VideoDownloadedActivity extends BaseActivity {

    /**
     * The tag lets initView find a fragment that the FragmentManager has already restored.
     */
    private static final String TAG_DOWNLOADED_FRAGMENT = "downloadedFragment";
    private static final String EXTRA_CLASS_ID = "class_id";

    @BindView(R.id.mToolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_free_space)
    TextView mTvFreeSpace;

    private String classId;


    /**
     * Callers must pass the class id here, because the activity reads it only from this extra, and
     * a missing extra gives a null id.
     */
    public static void start(Context context, String classId) {
        Intent intent = new Intent(context, VideoDownloadedActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        context.startActivity(intent);
    }

    private void initView() {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        // setStatusBarColor exists only from API 21, so older devices keep the default color after
        // the light-mode call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#f4f4f4"));
        }
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        // The menu is inflated into the toolbar directly, and item clicks go to
        // MenuItemClickListener.
        toolbar.inflateMenu(R.menu.menu_action_mode_edit);
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        updateFreeSpace();
        // Without this check a configuration change would stack a second copy of the fragment on
        // top of the restored one.
        if (getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADED_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, VideoDownloadedFragmentNew.newInstance(classId), TAG_DOWNLOADED_FRAGMENT)
                    .commit();
        }
    }

    /**
     * Free bytes from the download manager, formatted as a readable size after the freeSpace
     * label. This is the same logic as in VideoDownloadActivity.
     */
    public void updateFreeSpace() {
        long sizeAvailable = DownloadManager.getInstance().getFreeSpace();
        String sizeAvailableDesc = Formatter.formatFileSize(mTvFreeSpace.getContext(), sizeAvailable);
        mTvFreeSpace.setText(getString(R.string.freeSpace) + sizeAvailableDesc);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // classId must be read before initView, because initView passes it to the fragment's
        // newInstance.
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);

        setContentView(R.layout.activity_video_downloaded);
        ButterKnife.bind(this);
        initView();
    }
}
