/*
 * Drives the account screen: a header with avatar, account line and badges, counts for collected,
 * wrong and noted items, and rows that open other pages. onCreatePresenter builds the Dagger
 * component, which injects the presenter, the navigator and the bridge. The presenter then pushes
 * data back through the MineView callbacks. Views are bound in onCreateView and released in
 * onDestroyView. Row clicks go straight to IPageNavigator or IAppInfoBridge. A guide overlay
 * anchored on the complaint row appears while a stored preference flag is unset.
 */
package com.sytatia.xingtiku.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.guide.view.builder.GuideBuilder;
import com.squareup.picasso.Picasso;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.util.PreferenceUtil;
import com.sytatia.xingtiku.R;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

/**
 * Implements MineView so the presenter can make every visible change. Each bound view field is
 * null until onCreateView binds it, and null again after onDestroyView.
 */
public class MineFragment extends BaseViewFragment implements MineContract.MineView {

    /**
     * 用来显示头像
     */
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    /**
     * vip
     */
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    /**
     * Toggled by showPrivateService. INVISIBLE rather than GONE when hidden, so the header keeps
     * its space.
     */
    @BindView(R.id.iv_has_service)
    ImageView ivHasService;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Second header line: "phone | product" when logged in, and cleared to null when logged out.
     */
    @BindView(R.id.tv_profession)
    TextView tvProfession;

    /**
     * 用户头像所在的区域
     */
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * qq 客服咨询
     */
    @BindView(R.id.rl_qq_consult)
    RelativeLayout rlQqConsult;

    @BindView(R.id.tv_coins_count)
    TextView tvCoinsCount;

    @BindView(R.id.rl_coins)
    RelativeLayout rlCoins;

    @BindView(R.id.rl_order_list)
    RelativeLayout rlOrderList;

    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.home_update_product)
    TextView homeUpdateProduct;
    @BindView(R.id.iv_update_tips)
    ImageView ivUpdateTips;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.rl_product_update)
    RelativeLayout rlProductUpdate;

    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;

    @BindView(R.id.toolbar_mime)
    Toolbar toolbarMime;

    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.rl_wrong)
    RelativeLayout mRlWrong;
    @BindView(R.id.rl_notes)
    RelativeLayout mRlNotes;
    @BindView(R.id.rl_download)
    RelativeLayout mRlDownload;

    @BindView(R.id.tv_collection)
    TextView mTvCollection;

    @BindView(R.id.tv_wrong)
    TextView mTvWrong;

    @BindView(R.id.tv_notes)
    TextView mTvNotes;

    @BindView(R.id.rl_complaint)
    RelativeLayout rlComplaint;

    /**
     * Filled by inject() in onCreatePresenter, together with the two fields below. All three stay
     * null until that call runs.
     */
    @Inject
    MinePresenter minePresenter;

    @Inject
    IPageNavigator pageNavigator;
    @Inject
    IAppInfoBridge appInfoBridge;
    /**
     * Set in onCreateView. onDestroyView unbinds through it.
     */
    Unbinder unbinder;
    /**
     * Preference key whose boolean onViewCreated reads to decide whether the guide overlay
     * appears. This class only reads it.
     */
    private final String guideKey = "mine_guide";

    /**
     * Attaches an empty argument bundle. The fragment itself reads no arguments.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Guide overlay anchored on the complaint entry
    private void showGuide() {
        // Targets the bound rlComplaint, so it can run only after binding, as it does from
        // onViewCreated.
        new GuideBuilder(requireActivity())
                .setTargetView(rlComplaint)
                .setGuideLayout(R.layout.sh_view_mine_guide)
                .setOnGuideListener(new MineGuideListener(this))
                .show();
    }

    /**
     * Each row handler passes requireContext(), which throws IllegalStateException when the
     * fragment is detached. The handlers are reachable only while the listeners set at bind time
     * are attached.
     */
    @OnClick(R.id.rl_collection)
    public void onRlCollectiobClick() {
        pageNavigator.start_shoucang(requireContext());
    }

    @OnClick(R.id.rl_wrong)
    public void onRlWrongClick() {
        pageNavigator.start_cuoti(requireContext());
    }

    @OnClick(R.id.rl_notes)
    public void onRlNotesClick() {
        pageNavigator.start_biji(requireContext());
    }

    @OnClick(R.id.rl_download)
    public void onRlDownloadClick() {
        pageNavigator.start_videoDownloaded(requireContext());
    }

    @OnClick(R.id.rl_complaint)
    public void onRlComplaintClick() {
        pageNavigator.startComplaintFeedback(requireContext());
    }

    @Override
    public void showUserInfo(IUserInfoManager.IUserInfo user, IProductInfoManager.IProductInfo productInfo) {
        // Only http or https icon URLs are loaded from the network. Any other value falls back to
        // the bundled default icon.
        if (URLUtil.isNetworkUrl(user.getIconUrl())) {
            // fit() scales the image to the view's measured size. The same default drawable covers
            // both loading and failure.
            Picasso.get()
                    .load(user.getIconUrl())
                    .placeholder(R.drawable.xtk_default_user_icon)
                    .error(R.drawable.xtk_default_user_icon)
                    .fit().into(userIcon);
        } else {
            // Cancels any pending load for this view, so an earlier network request cannot later
            // replace the default icon.
            Picasso.get().cancelRequest(userIcon);
            userIcon.setImageResource(R.drawable.xtk_default_user_icon);
        }
        // Logged out: the account line becomes a login/register prompt, its side drawable is
        // removed, and the second line is cleared.
        if (!user.hasLogin()) {
            tvAccount.setText("登录/注册");
            tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvProfession.setText(null);
        } else {
            tvAccount.setText(user.getNickName());
            int res;
            // Gender only picks the end-side drawable next to the nickname.
            if (user.isMale()) {
                res = R.drawable.sh_ic_male;
            } else {
                res = R.drawable.sh_ic_female;
            }
            tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
            // Placeholders are replaced in order. For example, phone "P" and product "Q" give "P |
            // Q". String.replace throws on a null replacement, so both getters must return
            // non-null.
            tvProfession.setText("$phoneNum | $productName"
                    .replace("$phoneNum", user.getMineShowPhoneNum())
                    .replace("$productName", productInfo.getProductName())
            );
        }
    }

    @Override
    public void showTopicVip(boolean visible) {
        // INVISIBLE keeps the icon's space, so the header does not shift when VIP status changes.
        ivVipIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showNoteCount(int count) {
        SpannableString spannableString = new SpannableString("笔记 " + count);
        // The prefix "笔记 " is two characters plus a space, so the gray span starting at index 3
        // covers just the number. For example, count 12 gives "笔记 12" and the span [3, 5).
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNotes.setText(spannableString);
    }

    @Override
    public void showPrivateService(boolean hasService) {
        // With the service, the badge shows and the coins and share rows are removed with GONE, so
        // the rows below move up. Without it, the opposite applies.
        ivHasService.setVisibility(hasService ? View.VISIBLE : View.INVISIBLE);
        rlCoins.setVisibility(hasService ? View.GONE : View.VISIBLE);
        rlShare.setVisibility(hasService ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUpdateBadge(boolean visible) {
        ivUpdateTips.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showWrongCount(int count) {
        SpannableString spannableString = new SpannableString("错题 " + count);
        // Same layout as showNoteCount: only the number after index 3 is grayed.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWrong.setText(spannableString);
    }

    @Override
    public void setHasUnreadMessages(boolean hasUnread) {
        // The navigation icon also opens the message center. Its click goes to the
        // MineNavigationClickListener set in onViewCreated.
        toolbarMime.setNavigationIcon(hasUnread ? R.drawable.sh_ic_msg_center_no_read : R.drawable.sh_ic_msg_center_readed);
    }

    @Override
    public void showCartCount(int count) {

    }

    @Override
    public void showCollectionCount(int count) {
        SpannableString spannableString = new SpannableString("收藏 " + count);
        // The same prefix-and-index-3 rule as the other count labels.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCollection.setText(spannableString);
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Building the component injects minePresenter, pageNavigator and appInfoBridge into this
        // fragment. That is why inject() must finish before minePresenter is returned.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineViewModule(new MineModule.MineViewModule(this))
                .build()
                .inject(this);
        return minePresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.sh_mine_fragment, container, false);
        // Binding here, before onViewCreated, lets onViewCreated use toolbarMime and rlComplaint.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and removes the row click listeners. The same binding throws if
        // it is unbound a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_header})
    public void onRlHeaderClicked() {
        // The audition check comes first, so an audition account only sees a toast saying it lasts
        // three days, whatever its login state. Other users go to login or to profile editing.
        if (appInfoBridge.getUserInfo().isAuditionAccount()) {
            ToastUtil.show(getContext(), "试听账号三天有效");
            return;
        }
        if (!appInfoBridge.getUserInfo().hasLogin()) {
            pageNavigator.start_login(requireContext());
        } else {
            pageNavigator.startModifyUserInfo(requireContext());
        }
    }

    @OnClick(R.id.rl_product_update)
    public void onRlProductUpdateClicked() {
        // Version checking goes through the bridge, not the navigator.
        appInfoBridge.checkAppVersion(requireContext());
    }

    @OnClick(R.id.rl_coins)
    public void onRlCoinsClicked() {
        pageNavigator.start_xianjingquan(requireContext());
    }

    @OnClick(R.id.rl_order_list)
    public void onRlOrderListClicked() {
        pageNavigator.startBookOrder(requireContext());
    }

    @OnClick(R.id.rl_qq_consult)
    public void onRlQqConsultClicked() {
        pageNavigator.startChatWithService(requireContext());
    }

    @OnClick(R.id.rl_agent)
    public void onRlAgentClicked() {
        pageNavigator.start_dailijiameng(requireContext());
    }

    @OnClick(R.id.rl_share)
    public void onRlShareClicked() {
        pageNavigator.start_yaoqinghaoyou(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. The presenter's onBeforeViewDestroy clears the count subscriptions
        // this adds.
        minePresenter.loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings menu and the navigation icon's click are wired here, after binding, since
        // toolbarMime is null before onCreateView.
        toolbarMime.inflateMenu(R.menu.sh_setting);
        toolbarMime.setOnMenuItemClickListener(new MineMenuItemClickListener(this));
        toolbarMime.setNavigationOnClickListener(new MineNavigationClickListener(this));
        // The guide is shown while the stored flag is still unset
        if (!PreferenceUtil.getBoolean(requireContext(), guideKey, false)) {
            showGuide();
        }
    }
}
