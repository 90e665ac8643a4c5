/*
 * Course tab screen: it injects its presenter and navigator through a Dagger component, binds its
 * views with ButterKnife, and renders what the presenter pushes through the CourseView methods,
 * such as the purchase summary, price list, last watched video and state layouts. Pull-to-refresh,
 * reload, price-item and video-continue clicks go through small listener classes that hold this
 * fragment. The loading dialog and the view bindings are torn down in onDestroyView.
 */
package com.sytatia.xingtiku.course;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblelio.views.LoadingDialog;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.ICourseDataManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.util.StringUtil;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.tellenix.shell_basic.bean.ClassIdBean;
import com.tellenix.shell_basic.bean.CoursePageInfo;
import com.sytatia.xingtiku.R;

import org.apache.commons.collections4.CollectionUtils;

import javax.inject.Inject;

public class CourseFragment extends BaseViewFragment implements CourseContract.CourseView {
    /**
     * Non-null only while a dialog opened by showLoading is on screen; hideLoading resets it to
     * null.
     */
    private LoadingDialog loadingDialog;

    @Inject
    CoursePresenter presenter;

    @Inject
    IPageNavigator pageNavigator;

    @BindView(R.id.refresh_layout)
    ESSwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.state_layout)
    StateFrameLayout mStateLayout;

    @BindView(R.id.rl_my_course)
    RelativeLayout mRlMyCourse;

    @BindView(R.id.tv_course)
    TextView tvCourse;

    @BindView(R.id.rl_record_history)
    RelativeLayout rlRecordHistory;

    @BindView(R.id.tv_record_title)
    TextView tvRecordTitle;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.tv_continue)
    QMUIRoundButton tvContinue;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created with the fragment and attached to the RecyclerView in each onCreateView.
     */
    PriceAdapter adapter = new PriceAdapter();
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    public static CourseFragment newInstance() {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRecordHistory(ICourseDataManager.IVideoRecorderInfo recorderInfo) {
        // A null record hides the whole history row; otherwise the row shows the title, the
        // position and duration joined by "/", and a continue button bound to this record.
        if (recorderInfo != null) {
            rlRecordHistory.setVisibility(View.VISIBLE);
            tvRecordTitle.setText(recorderInfo.getTitle());
            tvRecordTime.setText(StringUtil.formatTime(recorderInfo.getCurrentPosition()) + "/" + StringUtil.formatTime(recorderInfo.getDuration()));
            tvContinue.setOnClickListener(new VideoClickListener(this, recorderInfo));
        } else {
            rlRecordHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void openCourseClass(ClassIdBean classIdBean) {
        if (classIdBean != null) {
            // Class and chapter ids are passed as strings; a null bean gives a failure toast
            // instead.
            pageNavigator.startVideoClass(requireContext(), String.valueOf(classIdBean.classes.classId), String.valueOf(classIdBean.classes.chapterId));
        } else {
            ToastUtil.show(requireContext(), "打开课程页面失败");
        }
    }

    @Override
    public void showCoursePageInfo(CoursePageInfo coursePageInfo) {
        adapter.setCourseType(coursePageInfo.basepath);
        adapter.setNewData(coursePageInfo.prices);
        CharSequence characters;
        // Example: three vips produce "已购买3个课程" with the "3" in red, while a null or empty list
        // gives "未购买课程".
        if (CollectionUtils.isNotEmpty(coursePageInfo.vips)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已购买");
            SpannableString spannableString = new SpannableString(String.valueOf(coursePageInfo.vips.size()));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.append("个课程");
            characters = spannableStringBuilder;
        } else {
            characters = "未购买课程";
        }
        tvCourse.setText(characters);
    }

    @Override
    public void showEmptyState(String errorMessage) {
        mStateLayout.showViewState(StateFrameLayout.ViewState.EMPTY, errorMessage, null);
    }

    @Override
    public void showViewState(StateFrameLayout.ViewState viewState) {
        // Any state other than LOADING ends the pull-to-refresh spinner, so it doesn't keep
        // spinning over a result or an error.
        if (viewState != StateFrameLayout.ViewState.LOADING) {
            mRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showViewState(viewState);
    }

    @Override
    public void showLoading() {
        // Guards against stacking dialogs: repeated calls while one is showing do nothing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(requireContext(), "加载中...");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this fragment, then
        // injects the fields; the injected presenter is the one handed back to the base class.
        DaggerCourseComponent.builder().setAppComponent(appComponent).setCourseModule(new CourseInjection.CourseModule(this)).build().inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sh_course_fragment, container, false);
        // Binding must come before the listener setup below, since those lines use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setListener(new SubItemClickAdapter(this));
        mStateLayout.setOnReloadListener(new ReloadListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so no dialog stays on screen after the view
        // goes; unbinding then clears the view fields.
        hideLoading();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_my_course)
    public void onMRlMyCourseClick() {
        pageNavigator.startMyCourse(requireContext());
    }
}
