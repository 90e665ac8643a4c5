/*
 * Shows a week's live-lesson schedule and turns each tap into booking, purchase, replay or live
 * entry. The injected LivePresenter loads the data and calls back through the LiveView methods
 * such as showLiveList, showState, showLoading, showLiveRole and showOrderInfo. Taps from
 * LiveAdapter arrive in onItemClick, which either calls enterLive or playReplay directly or opens
 * a confirm dialog whose listener is given this fragment and the item. onCreatePresenter must run
 * before any injected field is used. The ButterKnife bindings made in onCreateView are released in
 * onDestroyView.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.oblelio.views.LoadingDialog;
import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.util.DeviceUtil;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.tellenix.shell_basic.bean.AskLiveLessonRoleResponse;
import com.tellenix.shell_basic.bean.LivePageBean;
import com.sytatia.xingtiku.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the presenter's view and the adapter's click listener, so every dialog and
 * navigation step for the list starts in this class.
 */
public class LiveFragment extends BaseViewFragment implements LiveContract.LiveView, LiveAdapter.LiveItemClickListener {
    public static final String TAG = "LiveFragment";

    //创建实例
    public static LiveFragment newInstance() {
        // The bundle is left empty, so every instance starts out the same.
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A fixed viewer password that enterLive passes to the CC live room; every user gets the same
     * value.
     */
    private static final String DEFAULT_VIEW_PASSWORD = "123456";
    /**
     * The Dagger component in onCreatePresenter fills this and the other injected fields; they are
     * null before that call.
     */
    @Inject
    LivePresenter presenter;
    @Inject
    IPageNavigator pageNavigator;
    @Inject
    IAppStaticConfig appStaticConfig;
    @Inject
    IAppInfoBridge appInfoBridge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_look_history)
    TextView tvLookHistory;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateFrameLayout stateFrameLayout;
    @BindView(R.id.swipe_refresh)
    ESSwipeRefreshLayout swipeRefresh;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * showLoading creates this only when needed and hideLoading sets it back to null, so the
     * fragment holds at most one loading dialog at a time.
     */
    LoadingDialog loadingDialog;

    /**
     * Builds one (address, recordId) pair for each comma-separated record id, and every pair
     * shares the item's address. For example, recordId "r1,r2" gives two pairs and a recordId
     * without a comma gives one. The list and the title go to the replay page.
     */
    void playReplay(LivePageBean.LiveItemBean itemBean) {
        ArrayList<Pair<String, String>> replay = new ArrayList<>();
        String[] splitRecordId = itemBean.recordId.split(",");
        for (String id : splitRecordId) {
            Pair<String, String> stringStringPair = new Pair<>(itemBean.getAddress(), id);
            replay.add(stringStringPair);
        }
        pageNavigator.startBokeccLiveReplay(requireContext(), itemBean.getTitle(), replay);
    }

    @Override
    public void setCurrentTab(int count) {
        // Puts the week number into the title template; for count 3 the title reads 第3周课程表.
        tvTitle.setText("第$weekIndex周课程表".replace("$weekIndex", String.valueOf(count)));
    }

    @Override
    public void showOrderInfo(@NonNull IOrderManager.IOrderInfo orderInfo) {
        Gson gson = new Gson();
        // The order's extra field holds the item as JSON, so the item is rebuilt from it and
        // entered once the user confirms.
        LivePageBean.LiveItemBean itemBean = gson.fromJson(orderInfo.getExtra(), LivePageBean.LiveItemBean.class);
        new AlertDialog.Builder(requireContext())
                .setMessage("支付成功,立即进入直播课堂？")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> enterLive(itemBean))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showLiveItem(LivePageBean.LiveItemBean itemBean) {
        // Only shows a toast; the list is not reloaded here.
        ToastUtil.show(requireContext(), "预约成功");
    }

    @Override
    public void onItemClick(LivePageBean.LiveItemBean itemBean, View view) {
        // Each broadcast status maps to one action. Statuses not listed reach the default branch
        // and do nothing.
        switch (itemBean.getTeachCastStatus()) {
            case NOT_ORDER:

                // Booking goes through a confirm dialog, and its listener receives this fragment
                // and the item.
                new AlertDialog.Builder(requireContext())
                        .setMessage("您要预约直播课吗？")
                        .setPositiveButton("预约", new LiveItemPresenterListener(this, itemBean))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case PLAY_BACK_READY:
                //直播随堂测试
                if (itemBean.getLiveTestTopicBean() != null) {
                    // An item that has an in-class test stops here, before the permission check,
                    // so neither the replay nor the purchase dialog is offered for it.
                    ToastUtil.show(getContext(), "直播随堂测试功能没有实现");
                    break;
                }
                if (itemBean.isHasPermission()) {
                    //可以播放回放
                    playReplay(itemBean);
                } else {
                    // Without permission the replay is not played; this dialog's listener takes
                    // the user toward the course instead.
                    new AlertDialog.Builder(requireContext())
                            .setMessage("您需要购买课程才能观看")
                            .setPositiveButton("了解课程", new LiveOrderClickListener(this, itemBean))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
                break;
            case PLAY_BACK_PREPARING:
                ToastUtil.show(getContext(), "回放视频正在准备中，请耐心等待");
                break;
            case ORDERED:
                ToastUtil.show(getContext(), "直播未开始");
                break;
            case LIVING:
                if (itemBean.isHasPermission()) {
                    enterLive(itemBean);
                } else {
                    // A user without permission is asked for an optional service-teacher phone
                    // number before the listener acts. The field is single-line, accepts at most
                    // 20 characters and uses a phone keypad.
                    EditText editText = new EditText(requireContext());
                    editText.setSingleLine();
                    editText.setHint("(如没有，可不填)");
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    editText.setBackgroundColor(Color.TRANSPARENT);
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                            .setMessage("为了更好的为您服务，请输入您的服务老师的手机号")
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, new LiveInputDialogListener(this, editText, itemBean))
                            .create();
                    // The view is set on the created dialog so that 15dp of padding can go on the
                    // left and right, with none above or below.
                    alertDialog.setView(editText, DeviceUtil.dpToPx(getContext(), 15), 0, DeviceUtil.dpToPx(getContext(), 15), 0);
                    alertDialog.show();
                }
                break;
            default:
                break;

        }

    }

    /**
     * Picks the player by address length. An address under 10 characters opens the interactive
     * live room and a longer one opens the CC room. For example, an 8-character address goes to
     * startLive and a 32-character one goes to startBokeccLive. A blank address stops with a toast
     * before either call.
     */
    private void enterLive(LivePageBean.LiveItemBean itemBean) {
        if (StringUtils.isBlank(itemBean.getAddress())) {
            ToastUtil.show(requireContext(), "直播id为空");
            return;
        }
        //字符串长度小于10，表示展示互动直播
        if (itemBean.getAddress().length() < 10) {
            Log.i(TAG, "进入展示互动直播");
            // The recommended price id is passed only when the user lacks permission; users who
            // have permission get null.
            pageNavigator.startLive(
                    getContext(),
                    itemBean.getAddress(),
                    itemBean.isHasPermission() ? null : itemBean.getRecommendEverstarPriceId(),
                    String.valueOf(itemBean.getId()),
                    itemBean.getSurl(),
                    itemBean.getStitle(),
                    itemBean.getSdesc()
            );
        } else {
            Log.i(TAG, "进入cc直播");
            // The CC room also receives the signed-in user's id, username and nickname. The
            // teacher image URL is baseUrl plus teacherImg, the same as in the list rows.
            IUserInfoManager.IUserInfo userInfo = appInfoBridge.getUserInfo();
            pageNavigator.startBokeccLive(
                    requireContext(),
                    appStaticConfig.getBokeccPlayApiKey(),
                    itemBean.getAddress(),
                    DEFAULT_VIEW_PASSWORD,
                    itemBean.isHasPermission() ? null : itemBean.getRecommendEverstarPriceId(),
                    String.valueOf(itemBean.getId()),
                    userInfo.getUserId(),
                    userInfo.getUsername(),
                    userInfo.getNickName(),
                    itemBean.getEndTime(),
                    itemBean.baseUrl + itemBean.getTeacherImg(),
                    itemBean.getTeacherName(),
                    appInfoBridge.getProductInfo().getProductType()
            );
        }
    }


    /**
     * 购买课程
     */
    final void onBuyClick(LivePageBean.LiveItemBean itemBean) {
        // Without a recommended price id there is nothing to open, so only a toast appears.
        // Otherwise the course shop guide opens for that id.
        if (StringUtils.isBlank(itemBean.getRecommendEverstarPriceId())) {
            ToastUtil.show(getContext(), "抱歉，管理员未设置直播购买链接");
        } else {
            pageNavigator.startCourseShopGuide(
                    getContext(),
                    itemBean.getRecommendEverstarPriceId(),
                    null,
                    null
            );
        }
    }


    @Override
    public void showLiveRole(LivePageBean.LiveItemBean bean, AskLiveLessonRoleResponse response) {
        AlertDialog.Builder builder = null;
        // ret -1 denies access and shows the server's message, or a default one when the message
        // is empty. ret 0 asks for a paid trial when fee is above 0 and enters directly otherwise.
        // ret 1 enters directly. Any other ret shows nothing.
        switch (response.getRet()) {
            case -1:
                String msg = TextUtils.isEmpty(response.getMsg()) ? "服务器拒绝为您提供试听权限" : response.getMsg();
                builder = new AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(msg)
                        .setPositiveButton("购买课程", new LiveItemRetryListener(this, bean));
                break;
            case 0:
                if (response.getFee() > 0) {
                    // Built by string concatenation, so the amount appears in getFee's own string
                    // form.
                    String price = "" + response.getFee();
                    builder = new AlertDialog.Builder(requireContext())
                            .setCancelable(false)
                            .setTitle("试听提示")
                            .setMessage(String.format("您需要支付%s元，进入试听", price))
                            .setPositiveButton(android.R.string.ok, new LiveTrialPayClickListener(this, bean, response));
                } else {
                    enterLive(bean);
                }
                break;
            case 1:
                enterLive(bean);
                break;
        }
        // Only the dialog branches set builder, so the direct-entry paths get no dialog and no
        // cancel button.
        if (builder != null) {
            builder.setNegativeButton(android.R.string.cancel, null)
                    .show();

        }
    }

    @Override
    public void showToast(String toastStr) {
        // The text appears in the state layout's empty state rather than as a toast.
        stateFrameLayout.showViewState(StateFrameLayout.ViewState.EMPTY, toastStr, null);
    }

    @Override
    public void showNeedBuy(LivePageBean.LiveItemBean itemBean) {
        new AlertDialog.Builder(requireContext())
                .setMessage("您需要购买课程才能预约课程")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new LiveItemConfirmListener(this, itemBean))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showLoading(@Nullable String message) {

        // Reuses a dialog that is still held. A blank message keeps whatever message the dialog
        // already shows.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (StringUtils.isNotBlank(message)) {
            loadingDialog.setMessage(message);
        }

        loadingDialog.show();

    }

    @Override
    public void showState(@NonNull StateFrameLayout.ViewState viewState) {
        stateFrameLayout.showViewState(viewState);
        // The pull-to-refresh spinner runs only while the state is LOADING and stops for every
        // other state.
        swipeRefresh.setRefreshing(viewState == StateFrameLayout.ViewState.LOADING);
    }

    @Override
    public void showError(String msgStr) {
        new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(msgStr)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showLiveList(@NonNull List<LivePageBean.LiveItemBean> dataList) {
        // Each call builds a new adapter and a new layout manager, so the whole list is replaced
        // rather than updated.
        LiveAdapter liveAdapter = new LiveAdapter(dataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveAdapter);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }

    @OnClick(R.id.tv_look_history)
    public void mTvLookHistoryClick() {
        // Opens the week picker and highlights the presenter's current tab.
        showWeekSelectDialog(presenter.getCurrentTab());
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Dagger fills presenter, pageNavigator, appStaticConfig and appInfoBridge here, and the
        // module receives this fragment as its view. The returned presenter is the injected one,
        // so injection must come first.
        DaggerLiveFragmentComponent.builder()
                .appComponent(appComponent)
                .liveModule(new LiveComponentModules.LiveModule(this))
                .build()
                .inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.sh_live_fragment, container, false);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // The loading dialog is dismissed first so it is not left showing once the view is gone.
        // Unbinding comes last and clears the ButterKnife fields.
        hideLoading();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reload from the state layout and a pull-to-refresh both go through listener objects
        // that receive this fragment.
        stateFrameLayout.setOnReloadListener(new LiveReloadListener(this));
        swipeRefresh.setOnRefreshListener(new LiveRefreshListener(this));
    }

    /**
     * 显示选择周的dialog
     */
    private void showWeekSelectDialog(int index) {
        List<String> weeks = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default locale, so the week number follows that locale's
        // week rules.
        int currentWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        // 展示最近3周的课程
        for (int i = 0; i < 3; i++) {
            // Lists the current week and the two before it, and skips any week below 1. In week 2
            // the rows are 第2周(本周) and 第1周, and week 0 is dropped, so early in the year the list
            // can have fewer than three rows.
            int w = currentWeekOfYear - i;
            if (w <= 0) {
                continue;
            }
            weeks.add("第" + w + (i == 0 ? "周(本周)" : "周"));
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.xtk_line_100)));
        listView.setDividerHeight(1);
        // A negative tab index becomes positive before it is used as the highlighted row and
        // passed to the item click listener.
        index = Math.abs(index);
        listView.setAdapter(new WeekSelectAdapter(requireContext(), index, weeks));
        BottomSheetDialog selectClassTypeDialog = new BottomSheetDialog(requireContext());
        selectClassTypeDialog.setContentView(listView);
        // The listener receives the dialog and the highlighted index along with this fragment.
        listView.setOnItemClickListener(new LiveSheetItemClickListener(this, selectClassTypeDialog, index));
        selectClassTypeDialog.show();
    }

    /**
     * Shows the check icon and the selected title state on the row at selectedIndex; every other
     * row hides the icon.
     */
    public static class WeekSelectAdapter extends ArrayAdapter<String> {
        private final int selectedIndex;

        public WeekSelectAdapter(@NonNull Context context, int selectedIndex, List<String> values) {
            super(context, R.layout.sh_item_select_class, R.id.tv_title, values);
            this.selectedIndex = selectedIndex;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView,
                            @NonNull ViewGroup parent) {
            // Both views are set on every call because a recycled row may still carry the previous
            // row's state.
            convertView = super.getView(position, convertView, parent);
            boolean selected = position == selectedIndex;
            convertView.findViewById(R.id.iv_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.tv_title).setSelected(selected);
            return convertView;
        }
    }


}
