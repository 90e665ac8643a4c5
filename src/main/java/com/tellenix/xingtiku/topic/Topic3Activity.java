/*
 * Runs a question-answering screen whose behaviour comes from a TopicModePerformer class named in
 * the intent and built by reflection in onCreate. onCreate applies the day/night theme and
 * full-screen setting before super.onCreate. It then creates the performer, hands it to
 * TopicViewModel, binds views and registers observers before loading topics. The activity is the
 * TopicPageView that the performer and page fragments call to move pages, reveal answers and save
 * records. Theme, text-scale and answer-visibility changes reach pages by walking the adapter's
 * live fragments that implement TopicDisplayCallback.
 */
package com.tellenix.xingtiku.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import app.data.db.AppDatabase;

import daynight.theme.core.DayNightHelper;

import java.util.Objects;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 做题页面，支持自定义模式，定制顶部View和底部菜单按钮。
 */
public class Topic3Activity extends BaseActivity implements TopicPageView {


    private static final String TAG = "Topic3Activity";
    public static final String ACTION_PAGE_DESTROY ="topic_page_destroy";
    /**
     * onSaveInstanceState stores null under this key, so no saved fragment state is kept there.
     */
    static final String FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Saved-state key for sessionId, so a recreated activity keeps the same session timestamp.
     */
    static final String KEY_SESSION_ID = "topic_session_id";
    /**
     * Intent extra that holds the class name of the TopicModePerformer that onCreate instantiates.
     */
    public static final String KEY_MODE_PERFORMER = "topic_mode_performer";
    @BindView(R2.id.function_container)
    LinearLayout functionContainer;
    @BindView(R2.id.clock_container)
    LinearLayout clockContainer;
    @BindView(R2.id.change_faces)
    StateFrameLayout mChangingFaces;
    Toolbar toolbar;
    TopicViewModel viewModel;
    TopicModePerformer performer;
    private TopicCellPagerAdapter fragmentAdapter;
    /**
     * Current time on a fresh start, restored after recreation, and passed to the view model as
     * its time stamp.
     */
    private long sessionId;

    /*****页面显示相关属性*****/
    protected float textScale;
    /**
     * Percent value used by setBrightness; 50 maps to a window brightness of 0.5.
     */
    protected int brightness = 50;
    protected boolean fullScreen;
    private static final String USER_PREFIX = "user_";
    private static final String KEY_NIGHT_MODE = "topic_is_night_mode";
    private static final String KEY_TEXT_SCALE = "topic_text_scale";

    @BindView(R2.id.viewpager_tiku)
    ViewPager mViewPager;
    DayNightHelper dayNightHelper;


    /**
     * Private TopicConfig file that holds the text scale and the per-user flags recording which
     * guides were shown.
     */
    final SharedPreferences getPreferences() {
        return getSharedPreferences("TopicConfig", Context.MODE_PRIVATE);
    }

    /**
     * Reapplies the status bar and toolbar styling from the current theme attributes. It
     * re-inflates the menu, this time with TopicSettingsMenuListener instead of the listener that
     * initView sets.
     */
    final void refreshTheme() {
        setLightStateBar(readLightStateBar(this));
        applyStatusBarColor();
        toolbar.setNavigationIcon(getResources().getDrawable(getThemeAttr(R.attr.navigationIconCustom).resourceId));
        toolbar.setTitleTextColor(getThemeAttr(R.attr.timerTextColor).data);

        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.topic_activity_menu);
        toolbar.setOnMenuItemClickListener(new TopicSettingsMenuListener(this));
        // Pages exist only in the CONTENT state. The performer is told the new mode, and each
        // display fragment is detached and then reattached, which recreates its view under the new
        // theme.
        if (viewModel.viewStateLiveData.getValue() == StateFrameLayout.ViewState.CONTENT) {
            performer.onDayNightModeChange(isNightMode());
            SparseArray<Fragment> fragmentSparseArray = fragmentAdapter.getFragments();
            for (int i = 0; i < fragmentSparseArray.size(); i++) {
                Fragment existFragment = fragmentSparseArray.valueAt(i);
                if (existFragment instanceof TopicDisplayCallback) {
                    getSupportFragmentManager().beginTransaction().detach(existFragment).commit();
                    getSupportFragmentManager().beginTransaction().attach(existFragment).commit();
                }
            }
        }


    }


    final void refreshTextScale() {

        // Only fragments the adapter currently holds receive the textScale field, so the field
        // must already hold the new value.
        SparseArray<Fragment> fragmentSparseArray = fragmentAdapter.getFragments();
        for (int i = 0; i < fragmentSparseArray.size(); i++) {
            Fragment existFragment = fragmentSparseArray.valueAt(i);
            if (existFragment instanceof TopicDisplayCallback) {
                ((TopicDisplayCallback) existFragment).setTextScale(textScale);
            }
        }
    }

    /**
     * Rebuilds the page UI for the current topic list. The order is answer visibility, then the
     * performer's top view, a new adapter, the saved position, a restore task and the bottom
     * function views.
     */
    final void setupPages() {
        // Runs before the new adapter exists, so it updates the topic flags and any fragments of
        // the previous adapter. On the first call fragmentAdapter is null, and only the flags
        // change.
        setShowAnswerType(getModePerformer().getDefaultShowAnswerType());
        clockContainer.removeAllViews();
        // The top view is optional; null leaves the clock container empty.
        View topView = performer.getTopView(clockContainer);
        if (topView != null) {
            clockContainer.addView(topView);
        }
        fragmentAdapter = new TopicCellPagerAdapter(
                getSupportFragmentManager(), getTopicList().size()
        );
        mViewPager.removeAllViews();
        mViewPager.setAdapter(fragmentAdapter);
        // Jumps to the saved position without animation when saved progress exists.
        if (getDoTopicInfo() != null) {
            mViewPager.setCurrentItem(getDoTopicInfo().getPosition(), false);
        }
        // Posted so the restore task runs after the pager has handled the new adapter.
        mViewPager.post(new Topic3RestorePageTask(this));
        //底部功能页面
        functionContainer.removeAllViews();
        functionContainer.addView(performer.getBottomFunctionViews(functionContainer));

        // -1 means the performer has no guide image.
        if (performer.getGuideImgRes() != -1) {
            // The key is per user and per guide: "user_" + username + "_" + resource name. The
            // guide is shown while the flag stored under that key is false.
            final String key = buildPrefKey(USER_PREFIX,
                    AppComponent.obtain(this).getAppInfoBridge().getUserInfo().getUsername(),
                    getResources().getResourceName(performer.getGuideImgRes()));
            boolean isShowed = getPreferences().getBoolean(key, false);
            if (!isShowed) {
                showGuide(performer.getGuideImgRes());
            }
        }

    }

    private void applyStatusBarColor() {
        // setStatusBarColor exists only from Lollipop on, and the DRAWS_SYSTEM_BAR_BACKGROUNDS
        // flag is required before the colour is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                TypedValue typedColor = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedColor, true);
                int color = typedColor.data;
                window.setStatusBarColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exact float comparison against the literals. 0.8 gives 0, 1.0 gives 1, and any other value,
     * for example 0.9, gives 2.
     */
    int scaleToIndex(float scale) {
        if (scale == 0.8F) {
            return 0;
        } else if (scale == 1.0F) {
            return 1;
        } else {
            return 2;
        }

    }

    final void setBrightness(int progress) {
        brightness = progress;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Maps the percent to 0..1 and clamps it: 50 gives 0.5, 0 gives 0.01 and 150 gives 1.0.
        lp.screenBrightness = progress * 0.01f;
        lp.screenBrightness = Math.max(0.01f, lp.screenBrightness);
        lp.screenBrightness = Math.min(1.0f, lp.screenBrightness);
        getWindow().setAttributes(lp);
    }


    private void showGuide(@androidx.annotation.DrawableRes int resId) {

        // Posted to the bottom container so the guide appears after the current layout work rather
        // than inside setupPages.
        functionContainer.post(new ShowPopupRunnable(this, resId));
    }

    /**
     * 初始化toolbar等View
     */
    private void initView() {
        //加载Toolbar
        toolbar = findViewById(R.id.toobar_topic3);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.topic_activity_menu);
        toolbar.setOnMenuItemClickListener(new TopicToolbarMenuListener(this));
        toolbar.setTitle(performer.getTitle());
        mChangingFaces.setOnReloadListener(new Topic3ReloadListener(this));
        // The pager's own state is not saved; setupPages takes the position from DoTopicInfo
        // instead.
        mViewPager.setSaveEnabled(false);
        // Removing first stops a repeated initView from registering the same listener twice.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 组装SharedPreferences的key.
     */
    public String buildPrefKey(String prefix, String username, String key) {
        // For example, prefix "user_", username "u1" and key "k" give "user_u1_k".
        return prefix + username + "_" + key;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void setDisplayMode(int index, int mode) {
        // Does nothing when the page at index has no live fragment or its fragment is not a
        // TopicDisplayCallback.
        Fragment fragment = fragmentAdapter.getFragment(index);
        if (fragment instanceof TopicDisplayCallback) {
            ((TopicDisplayCallback) fragment).setDisplayMode(mode);
        }

    }

    @Override
    public void showTopicAnswer(int index, TopicEntity cell, int choice) {
        // The topic is saved before the performer decides. A non-zero result from onOptionClick
        // reveals the answer on the current page, and zero moves on one page.
        viewModel.saveTopic(cell);
        if (performer.onOptionClick(index) != 0) {
            setShowAnswer(true);

        } else {
            // Uses the current position, not index. ViewPager clamps to the last page, so
            // answering the last topic stays on it.
            setCurrentItem(getCurrentPosition() + 1, true);
        }
    }

    @Override
    public void setCurrentItem(int index, boolean smooth) {
        mViewPager.setCurrentItem(index, smooth);
    }

    @Override
    public void submitDoTopicInfo(DoTopicInfoSerializeType type, String content) {
        IUserInfoManager.IUserInfo userInfo = AppComponent.obtain(this).getAppInfoBridge().getUserInfo();
        // Stored under the current user's name.
        AppDatabase.getInstance(this).doTopicInfoDao()
                .save(userInfo.getUsername(), type, content);
    }

    @Override
    public void submitAnswer(TopicAnswerSerializeType type, String content) {
        AppDatabase.getInstance(this).topicAnswerDao()
                .save(content, type);
    }

    @Override
    public void setShowAnswerType(TopicModePerformer.ShowAnswerType type) {
        boolean showAnswer;
        // Each topic's flag is set first. The order of the cases does not matter, and any type
        // other than SHOW_ALL or SHOW_ONLY_HAVE_ANSWER hides the answer.
        for (TopicEntity topicEntity : getTopicList()) {
            switch (type) {
                case SHOW_ALL:
                    topicEntity.setShowAnswer(true);
                    break;
                default:
                    topicEntity.setShowAnswer(false);
                    break;
                case SHOW_ONLY_HAVE_ANSWER:
                    // A null or empty user answer keeps the answer hidden.
                    showAnswer = !TextUtils.isEmpty(topicEntity.getUserAnswer());
                    topicEntity.setShowAnswer(showAnswer);
                    break;
            }
        }

        // The adapter is null before the first setupPages. Otherwise each live fragment is synced,
        // using its SparseArray key as the topic position.
        if (fragmentAdapter != null) {
            SparseArray<Fragment> tempFragments = fragmentAdapter.getFragments();
            for (int i = 0; i < tempFragments.size(); i++) {
                int index = tempFragments.keyAt(i);
                TopicEntity topicEntity = getTopicList().get(index);
                showAnswer = topicEntity.isShowAnswer();
                Fragment fragment = tempFragments.valueAt(i);
                if (fragment instanceof TopicDisplayCallback) {
                    ((TopicDisplayCallback) fragment).setShowAnswer(showAnswer);
                }
            }

        }

    }

    public boolean readLightStateBar(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.tiku_light_state_bar});
        // Defaults to true when the theme does not define the attribute.
        boolean b = typedArray.getBoolean(0, true);
        typedArray.recycle();
        return b;
    }

    @Override
    public float getTextScale() {
        // Reads the stored value, defaulting to 1.0, not the textScale field.
        return getPreferences().getFloat(KEY_TEXT_SCALE, 1.0f);
    }


    @Override
    public void resetAnswers() {
        viewModel.refreshTopics();
    }

    @Override
    public void setShowAnswer(boolean showAnswer) {
        // Changes only the current page; its fragment is updated only if it exists.
        getTopicList().get(getCurrentPosition()).setShowAnswer(showAnswer);
        Fragment fragment = fragmentAdapter.getFragment(getCurrentPosition());
        if (fragment instanceof TopicDisplayCallback) {
            ((TopicDisplayCallback) fragment).setShowAnswer(showAnswer);
        }

    }

    /**
     * Resolves references, so a caller reads resourceId for a drawable and data for a colour, as
     * refreshTheme does.
     */
    TypedValue getThemeAttr(int attr) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }


    @Override
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Both are created at construction, so pageChangeListener already exists when initView
     * registers it.
     */
    final TopicSettingCallback topicCallback = new Topic3SettingsListener(this);
    final ViewPager.OnPageChangeListener pageChangeListener = new Topic3PageChangeListener(this);

    @Override
    public void onBackPressed() {
        // The performer handles the press first; returning true consumes it.
        if (!performer.onBackPressed()) {
            super.onBackPressed();
        }

    }

    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme, status bar and full-screen are applied before super.onCreate and setContentView,
        // so the window and the inflated views pick them up.
        dayNightHelper = new DayNightHelper(this, R.style.tiku_page_day,
                R.style.tiku_page_night, new TopicThemeListener(this));
        dayNightHelper.applyTheme();
        setLightStateBar(readLightStateBar(this));
        applyStatusBarColor();
        fullScreen = PreferenceUtil.getBoolean(this, "isFullScreenOpen", false);
        manualFullScreen(fullScreen);
        super.onCreate(savedInstanceState);
        // A restored session keeps its id; a fresh start uses the current time.
        sessionId = savedInstanceState == null ? System.currentTimeMillis() : savedInstanceState.getLong(KEY_SESSION_ID, System.currentTimeMillis());
        String dynamicClassName = getIntent().getStringExtra(KEY_MODE_PERFORMER);

        try {
            // The class needs a public constructor taking (AppCompatActivity, Bundle,
            // TopicPageView), because getConstructor finds only public ones.
            Class<?> claz = Thread.currentThread().getContextClassLoader().loadClass(dynamicClassName);
            Constructor<?> constructor = claz.getConstructor(AppCompatActivity.class, Bundle.class, TopicPageView.class);
            constructor.setAccessible(true);
            // The performer receives all intent extras and a wrapped host. It is then wrapped
            // itself, and the activity keeps only the wrapper.
            performer = (TopicModePerformer) constructor.newInstance(this, getIntent().getExtras(), TopicPageWrappers.wrapHost(this));
            performer = TopicPageWrappers.wrapPerformer(performer);
        } catch (Exception e) {
            // Any failure, such as an unknown class or a missing constructor, stops creation with
            // a RuntimeException.
            throw new RuntimeException(e);
        }
        // Both serialize types must be set, so a null fails here and not at the first save.
        Objects.requireNonNull(performer.getTopicAnswerSerializeType());
        Objects.requireNonNull(performer.getDoTopicInfoSerializeType());
        // The view model survives configuration changes but gets the current performer and session
        // id on every creation.
        viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        viewModel.setModePerformer(performer);
        viewModel.setTimeStamp(sessionId);
        setContentView(R.layout.tiku_activity_topic);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // uses the bound pager and state layout.
        ButterKnife.bind(this);
        initView();

        viewModel.viewStateLiveData.observe(this, new TopicViewStateObserver(this));
        viewModel.topicListLiveData.observe(this, new TopicListObserver(this));
        // The performer learns the host exists before topics start loading; the observers above
        // receive the results.
        performer.onHostCreate();
        viewModel.loadTopics();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        performer.onHostDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        performer.onHostPause();
        // Progress is saved on every pause, after the performer has handled the pause.
        viewModel.saveTopicInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        performer.onHostResume();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(FRAGMENTS_TAG, null);
        outState.putLong(KEY_SESSION_ID, sessionId);
    }

    @Override
    public DoTopicInfo getDoTopicInfo() {
        // May be null; setupPages checks it before using the position.
        return viewModel.topicInfo;
    }

    @Override
    public void finishDoTopic() {


    }

    @Override
    public TopicSaveCallbacks.AllSaveListener getSaveCallbacks() {
        return viewModel.getSaveThread();
    }

    @Override
    public List<TopicEntity> getTopicList() {
        return viewModel.topicList;
    }

    @Override
    public TopicModePerformer getModePerformer() {
        return performer;
    }

    @Override
    public View getToolbar() {

        return toolbar;
    }

    @Override
    public boolean isNightMode() {
        // refreshTheme passes this value to the performer.
        return dayNightHelper.isNightMode();
    }
}
