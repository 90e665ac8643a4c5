/*
 * Title-less dialog with a top and a bottom tap area. A tap on either reports to the optional
 * GzhTipsCallback, calling close() or onBottomClick(), and then dismisses the dialog. When a
 * callback is set, every dismissal also reports onDismissed(). setCallback() must run before the
 * user taps, otherwise taps only dismiss.
 */
package com.sytatia.xingtiku.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytatia.xingtiku.R;

public class GzhTipsDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.v_bottom)
    View vBottom;

    GzhTipsCallback callback;

    public static GzhTipsDialogFragment newInstance() {
        Bundle args = new Bundle();
        GzhTipsDialogFragment fragment = new GzhTipsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(GzhTipsCallback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.v_bottom)
    public void mVBottomClick() {
        if (null != callback) {
            callback.onBottomClick();
        }

        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws once the
        // host has saved its state.
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.v_top)
    public void mVTopClick() {
        if (null != callback) {
            callback.close();
        }

        dismissAllowingStateLoss();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be styled here
        // before the content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.sh_wx_tips_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Runs on every dismissal, so a button tap delivers two callbacks: first close() or
     * onBottomClick(), then onDismissed().
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != callback) {
            callback.onDismissed();
        }
    }

    public interface GzhTipsCallback {

        void onDismissed();

        void close();

        void onBottomClick();
    }
}
