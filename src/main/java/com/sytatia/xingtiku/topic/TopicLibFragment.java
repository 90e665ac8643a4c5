/*
 * Shows the topic-library screen: a banner, four shortcut buttons, and a tab bar over a pager of
 * four child practice fragments. onCreatePresenter builds the Dagger component and injects the
 * presenter and page navigator. onCreateView binds the layout's views, and onResume asks the
 * presenter to prepare and builds the pager once per view. The presenter reports back through the
 * ITopicLibView methods; the daily-training state it sends is stored and decides what the matching
 * button does on a tap. onDestroyView releases the view bindings.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.contract.widget.banner.ESBanner;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.topic.adapter.SimpleTopicPagerAdapter;
import com.sytatia.xingtiku.topic.chapterpractice.ChapterPracticeFragment;
import com.sytatia.xingtiku.topic.pastexampapers.PastExamPapersFragment;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestFragment;
import com.sytatia.xingtiku.topic.secretyati.AccurateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TopicLibFragment extends BaseViewFragment implements TopicLibContract.ITopicLibView {

    private static final String TAG = "TopicLibFragment";
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    ESBanner mBanner;
    @BindView(R.id.tv_gaopin_kaoti)
    TextView mTvGaopinkaoti;
    @BindView(R.id.tv_meiri_jinsai)
    TextView mTvMeiriyilian;
    @BindView(R.id.tv_power_up)
    TextView mTvPowerUp;
    @BindView(R.id.tv_answer_question)
    TextView mTvAnswerQuestion;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_top_view)
    LinearLayout mLlTopView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    Unbinder unbinder;
    @Inject
    TopicLibPresenter presenter;
    @Inject
    IPageNavigator pageNavigator;
    /**
     * Null until the presenter first calls setDailyTrainingState; while it is null, a tap on the
     * daily-training button does nothing.
     */
    DailyTrainingState dailyTrainingState;
    private SimpleTopicPagerAdapter pagerAdapter;

    /**
     * Built once per fragment instance, so the child fragments and their titles are shared across
     * view recreations. Arrays.asList returns a fixed-size list, so pages cannot be added to it.
     */
    private final List<Pair<CharSequence, Fragment>> fragments = Arrays.asList(
            new Pair<CharSequence, Fragment>("章节练习", ChapterPracticeFragment.newInstance()),
            new Pair<CharSequence, Fragment>("模拟考试", PracticeTestFragment.newInstance()),
            new Pair<CharSequence, Fragment>("历年真题", PastExamPapersFragment.newInstance()),
            new Pair<>("绝密押题", AccurateFragment.newInstance())
    );

    private void initView() {
        pagerAdapter = new SimpleTopicPagerAdapter(getChildFragmentManager(), fragments);
        // With four pages, a limit of 3 keeps every page alive. From page 0, for example, pages 1
        // to 3 all lie within three pages of it.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(i) below has
        // a tab for each i below getCount().
        mTabLayout.setupWithViewPager(mViewPager);
        // Filled before the loop because createTabView reads titles.get(tabIndex). The list is a
        // field that grows on each initView call; tab views only read indices 0 to 3, so the first
        // four entries are the ones shown.
        titles.add("章节练习");
        titles.add("模拟考试");
        titles.add("历年真题");
        titles.add("绝密押题");
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(getContext(), i, titles));
        }
        mTabLayout.addOnTabSelectedListener(new TopicLibTabListener(this));
    }

    public static TopicLibFragment newInstance() {
        Bundle bundle = new Bundle();
        TopicLibFragment fragment = new TopicLibFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    List<String> titles = new ArrayList<>();
    public View createTabView(Context context, int tabIndex, List<String> titles) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.sh_tab_item, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_tab_lock =  view.findViewById(R.id.iv_tab_lock);
        // Only the fourth tab, at index 3, shows the lock icon.
        iv_tab_lock.setVisibility(tabIndex == 3 ? View.VISIBLE : View.GONE);
        View iv_line =  view.findViewById(R.id.iv_line);
        tv_title.setText(titles.get(tabIndex));
        // The first tab starts out styled as the selected one
        if (tabIndex == 0) {
            tv_title.setTextSize(15);
            iv_line.setVisibility(View.VISIBLE);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_title.setTextColor(Color.parseColor("#202020"));
        }
        return view;
    }

    @Override
    public void setDailyTrainingState(@NonNull DailyTrainingState state, final boolean reload, int leftTimeShowAt) {
        // Only the state is kept; reload and leftTimeShowAt are not used here.
        dailyTrainingState = state;
    }

    @Override
    public void showBanner(List<? extends ESBanner.BannerItemData> banners) {
        mBanner.setVisibility(View.VISIBLE);
        // Each call replaces the banner data, with the placeholder drawable and a click listener
        // that refers back to this fragment.
        mBanner.setData(banners, R.drawable.sh_place_holder_banner, new TopicLibBannerClickListener(this));
    }


    @Override
    public void hideBanner() {
        mBanner.setVisibility(View.GONE);
    }

    @Override
    public void showBannerLoading() {
        // Visibility is left unchanged, so after hideBanner() the loading state stays hidden until
        // showBanner or showBannerError makes the banner visible again.
        mBanner.showLoading();
    }

    @Override
    public void showBannerError() {
        mBanner.setVisibility(View.VISIBLE);
        mBanner.showLoadError(new TopicLibRetryClickListener(this));
    }

    @OnClick(R.id.tv_answer_question)
    public void onAnswerQuestion() {
        pageNavigator.startAnswerBoard(getContext());
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {

        // Builds a fresh component on each call and fills the presenter and pageNavigator fields.
        // Both stay null until this has run, so onResume and the click handlers depend on it
        // happening first.
        DaggerTopicLibComponent.builder()
                .appComponent(appComponent)
                .topicLibModule(new TopicLibDI.TopicLibModule(this))
                .build()
                .injectMembers(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstance) {
        View view = inflater.inflate(R.layout.sh_topic_lib_fragment, group, false);
        // ButterKnife binds through TopicLibFragment_ViewBinding, which sets the @BindView fields
        // and the click listeners. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so nothing may touch them until onCreateView
        // binds a new view.
        unbinder.unbind();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideEmptyState() {

    }

    @OnClick(R.id.tv_gaopin_kaoti)
    public void onGaoPinKaoTiClick() {
        pageNavigator.start_gaopinkaodian(getContext());
    }

    @OnClick(R.id.tv_meiri_jinsai)
    public void onMTvMeiRiJinsaiClick() {
        // For example, GAIN_ERROR triggers a new loadDailyTraining and a network-error toast.
        // LOADING or a null state matches no branch, and the tap is ignored.
        if (dailyTrainingState == DailyTrainingState.UNABLE) {
            ToastUtil.show(getContext(), "此功能暂未启");

        } else if (dailyTrainingState == DailyTrainingState.ENABLE) {
            pageNavigator.start_meirijinsai(getContext());

        } else if (dailyTrainingState == DailyTrainingState.GAIN_ERROR) {
            //重新加载一次，因为先前没有加载出来
            presenter.loadDailyTraining();
            ToastUtil.show(getContext(), "网络错误,请检查网络后重试");
        }
    }

    @OnClick(R.id.tv_power_up)
    public void onPowerUpClick() {
        pageNavigator.startPowerUp(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // prepare() runs on every resume, not only the first.
        presenter.prepare();
        // A recreated view has a ViewPager with no adapter, so the pager and tabs are set up
        // again. On a plain resume with the same view, this step is skipped.
        if (mViewPager.getAdapter() == null) {
            initView();
        }
    }
}
