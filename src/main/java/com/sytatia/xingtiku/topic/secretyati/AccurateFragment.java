/*
 * Renders whichever screen AccuratePresenter picks: an expandable chapter list, a web page with an
 * enabled pay button, a web page with the pay button disabled, or an empty state.
 * onCreatePresenter builds a Dagger component that injects the presenter, navigator and bridges.
 * onCreateView binds the views and creates the web view before initView adds it to the layout.
 * onStart asks the presenter to load, and onDestroyView releases the web view and bindings and
 * marks the presenter destroyed, so handleTopic drops late results.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.func.shop.order.OrderDoorBell;
import com.tellenix.func.shop.order.OrderType;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.topic.adapter.AccurateTopicAdapter;
import com.sytatia.xingtiku.view.ExpandListView;

import javax.inject.Inject;

public class AccurateFragment extends BaseViewFragment implements AccurateContract.AccurateView {
    private static final String TAG = "AccurateFragment";


    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @Inject
    IPageNavigator pageNavigator;
    @Inject
    AccuratePresenter presenter;
    @BindView(R.id.expandablelistview)
    ExpandListView mExpandableListView;
    @Inject
    ITopicDataBridge topicDataBridge;
    @Inject
    IAppInfoBridge appInfoBridge;
    @BindView(R.id.state_layout)
    StateFrameLayout mStateLayout;

    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.tv_tips_desc)
    TextView mTvTipsDesc;
    @BindView(R.id.tv_advisory)
    QMUIRoundButton mTvAdvisory;
    @BindView(R.id.tv_pay)
    QMUIRoundButton mTvPay;
    Unbinder unbinder;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    /**
     * Created in code in onCreateView, not inflated from the layout, and inserted into mLlLayout
     * by initView.
     */
    WebView webView;
    AccurateTopicAdapter adapter;
    /**
     * Set by showTopics to the topic whose chapters back the current adapter.
     */
    AccurateTopic topic;
    /**
     * Set only by showPayInfo; while it is null, onMTvPayClick does nothing.
     */
    private AccurateTopic.PriceBean priceBean;

    /**
     * Needs the views bound and webView already created, which is why onCreateView calls it after
     * both. The web view is added to fill the whole linear layout.
     */
    private void initView() {
        mLlLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mStateLayout.setOnReloadListener(new FragmentReloadListener(this));
        mExpandableListView.setOnChildClickListener(new FragmentChildClickListener(this));
        mExpandableListView.setOnGroupExpandListener(new FragmentGroupExpandListener(this));
    }

    private void scrollToGroup(int lastGroupIndex) {
        // Posting runs the scroll later on the UI thread, after showTopics has set the adapter and
        // expanded the group.
        mExpandableListView.post(new FragmentScrollRunnable(this, lastGroupIndex));
    }

    /**
     * Passes an empty arguments bundle; the fragment reads all of its data through the presenter.
     */
    public static AccurateFragment newInstance() {
        Bundle args = new Bundle();
        AccurateFragment fragment = new AccurateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showViewState(StateFrameLayout.ViewState state) {
        // Shows the given state on the state layout, such as loading or content.
        mStateLayout.showViewState(state);
        StateFrameLayout.ViewState loading = StateFrameLayout.ViewState.LOADING;
    }

    @Override
    public void showTopics(AccurateTopic topic, boolean hasLastRecord, int groupPosition, int childPosition) {
        this.topic = topic;
        mRlTips.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.VISIBLE);
        adapter = new AccurateTopicAdapter(topic.getCharpters(), topic.isIsvip8());
        mExpandableListView.setAdapter(adapter);
        if (hasLastRecord) {
            mExpandableListView.expandGroup(groupPosition);//展开上次做题的分组
            // The scroll target is the sum of the two indices, so group 2 and child 3 scroll with
            // the value 5.
            scrollToGroup(groupPosition + childPosition);//滚动列表
        }
    }

    @Override
    public void showPayInfo(String url, AccurateTopic.PriceBean priceBean) {
        this.priceBean = priceBean;
        mRlTips.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        mExpandableListView.setVisibility(View.GONE);
        // The {price} placeholder is replaced with the price's String.valueOf form.
        mTvTipsDesc.setText("￥{price}元,与纸质版押题内容相同".replace("{price}", String.valueOf(priceBean.getPrice())));
        mTvPay.setEnabled(true);
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) mTvPay.getBackground();
        // A solid background colour is set together with enabling the button, to match the enabled
        // state.
        drawable.setBgData(ColorStateList.valueOf(0xFFFFD630));
        webView.loadUrl(url);
    }

    @Override
    public void showNotOnline(String url) {
        mRlTips.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        mExpandableListView.setVisibility(View.GONE);
        mTvTipsDesc.setText("预计考试前一个月上线");
        mTvPay.setEnabled(false);
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) mTvPay.getBackground();
        drawable.setBgData(ColorStateList.valueOf(0xFFFBE8B4));
        webView.loadUrl(url);
    }

    @Override
    public void showEmpty() {
        mRlTips.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.GONE);
        mTvTipsDesc.setText("预计考试前一个月上线");
        mTvPay.setEnabled(false);
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) mTvPay.getBackground();
        drawable.setBgData(ColorStateList.valueOf(0xFFFBE8B4));
        mStateLayout.showViewState(StateFrameLayout.ViewState.EMPTY, "暂无押题密卷", null);
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        DaggerAccurateComponent
                .builder()
                .appComponent(appComponent)
                .contractModule(new AccurateFragmentDagger.AccurateFragmentModule(this))
                .build()
                .inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; the binder is kept so
        // onDestroyView can clear the bindings.
        View view = inflater.inflate(R.layout.sh_secret_yati_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Taken from the app component's web view provider using the hosting activity; it must
        // exist before initView runs.
        webView = AppComponent.obtain(requireContext()).getWebViewProvider().provideSampleWebView(requireActivity(), null);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null, so marking the presenter destroyed makes
        // handleTopic return before it reaches the view.
        super.onDestroyView();
        webView.destroy();
        unbinder.unbind();
        presenter.setDestroyed(true);
    }

    @OnClick(R.id.tv_advisory)
    public void onMTvAdvisoryClick() {
        // Opens a chat with customer service.
        pageNavigator.startChatWithService(getContext());
    }

    @OnClick(R.id.tv_pay)
    public void onMTvPayClick() {

        // Does nothing until showPayInfo has stored a price.
        if (this.priceBean!=null) {
            // The numeric id is turned into a string by concatenation. The order fields are then
            // read back from the bell and passed one by one, with the order type sent as its
            // ordinal and the extra data as a string.
            OrderDoorBell bell = new OrderDoorBell(OrderType.AccurateTopic, priceBean.getId()+"", priceBean.getName(),priceBean.getPrice(),false);
            pageNavigator.startOrder(
                    getActivity(),
                    bell.getId(),
                    bell.getProductName(),
                    bell.getOrderType().ordinal(),
                    bell.getPrice(),
                    bell.getPrivilegePrice(),
                    bell.getPrivilegeDesc(),
                    bell.getBuyCountLimit(),
                    bell.isNeedUserMailAddress(),
                    bell.getData().toString()
            );
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadTopic();
    }
}
