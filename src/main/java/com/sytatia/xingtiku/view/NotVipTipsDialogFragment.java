/*
 * Non-cancelable dialog that prompts a user without VIP to pay. The close icon reports close() and
 * dismisses. The pay button starts a PriceLoadTask, which fetches the price and opens the order
 * page. onCreateView resolves the topic-data, app-info and navigator bridges that the task reads
 * from this fragment. onDestroyView cancels a pending task and unbinds the views.
 */
package com.sytatia.xingtiku.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.util.LoadingAsyncTask;
import com.tellenix.shell_basic.bean.TopicPriceBean;
import com.sytatia.xingtiku.R;

import java.util.Objects;

public class NotVipTipsDialogFragment extends DialogFragment {


    Unbinder unbinder;
    @BindView(R.id.tv_pay)
    QMUIRoundButton mTvPay;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * Holds only the latest task, so onDestroyView can cancel it.
     */
    LoadingAsyncTask<Void, Void, TopicPriceBean> priceTask = null;

    NotVipTipsCallback callback;

    /**
     * Filled in onCreateView; PriceLoadTask reads these, so they must be set before a pay tap.
     */
    IPageNavigator pageNavigator;
    IAppInfoBridge appInfoBridge;
    ITopicDataBridge topicDataBridge;


    public static NotVipTipsDialogFragment newInstance() {
        Bundle args = new Bundle();
        NotVipTipsDialogFragment fragment = new NotVipTipsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(NotVipTipsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps no longer dismiss, which leaves the close icon or a
        // completed price load as the ways out.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.sh_accurat_tips_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        //获取试题信息
        topicDataBridge= AppComponent.obtain(requireContext()).getTopicDataBridge();
        // Fails at once with NullPointerException rather than later inside the task.
        Objects.requireNonNull(topicDataBridge);

        //获取程序信息
        appInfoBridge = AppComponent.obtain(requireContext()).getAppInfoBridge();
        Objects.requireNonNull(appInfoBridge);

        //获取界面导航
        pageNavigator = AppComponent.obtain(requireContext()).getPageNavigator();
        Objects.requireNonNull(pageNavigator);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != priceTask && !priceTask.isCancelled()) {
            // cancel(false) asks the task to stop without interrupting its thread.
            priceTask.cancel(false);
        }
        // unbinder is still null if onCreateView never reached the bind call.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    @OnClick(R.id.iv_close)
    public void onMIvCloseClick() {
        if (null != callback) {
            callback.close();
        }
        dismiss();
    }

    @OnClick(R.id.tv_pay)
    @SuppressLint("StaticFieldLeak")
    public void onMTvPayClick() {   //获取价格后跳转到结算
        // Each tap creates a new task and replaces the reference, so only the latest one is
        // cancelled on destroy; the empty string is the loading message.
        priceTask = new PriceLoadTask(NotVipTipsDialogFragment.this, requireContext(), "");
        priceTask.startWork();

    }



    public interface NotVipTipsCallback {
        void close();
    }
}
