/*
 * Congratulates the user on a medal. newInstance stores a TestPaperBean in the arguments, and
 * onCreateView reads it back, writes the last reward's goal into the count text and remembers that
 * reward. Tapping close searches the paper's prizes for the one whose id equals the reward's prize
 * and opens MedalRewardDialog for the first match with the paper's base path, then dismisses this
 * dialog. If no prize matches, the dialog only dismisses.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tellenix.ui.dialog.BaseDialogFragment;
import com.sytatia.escode.R;

public class MedalGetDialog extends BaseDialogFragment {
    @BindView(R.id.tv_medal_get_count)
    TextView mTvMedalGetCount;
    @BindView(R.id.iv_goto_wall)
    ImageView mIvGotoWall;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    public static String TAG = "MedalGetDialog";
    private Unbinder unbinder;
    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    TestPaperBean testPaper;
    /**
     * Set by showMedalCount. showRewardDialog relies on it, so it only works after the view has
     * been created.
     */
    private TestPaperBean.LastrBean lastReward;

    public static MedalGetDialog newInstance(TestPaperBean testPaper) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", testPaper);
        MedalGetDialog medalGetDialog = new MedalGetDialog();
        medalGetDialog.setArguments(bundle);
        return medalGetDialog;
    }

    /**
     * Each prize is cast to PrizesBean, and the loop stops at the first id match, so duplicate ids
     * open only one dialog.
     */
    private void showRewardDialog() {
        int id = lastReward.getPrize();
        String basepath = testPaper.getBasepath();
        for(int i = 0;i<testPaper.getPrizes().size();i++){
            TestPaperBean.PrizesBean reward = (TestPaperBean.PrizesBean) testPaper.getPrizes().get(i);
            if(id==reward.getId()){
                // Uses getActivity, which is non-null here because onclick calls this before
                // dismiss.
                MedalRewardDialog.newInstance(basepath, reward).show(getActivity().getSupportFragmentManager(), MedalRewardDialog.class.getName());
                break;
            }
        }
    }

    private void showMedalCount() {
        // The goal is boxed as an Integer and filled into the CongratulateGetMedal format string.
        mTvMedalGetCount.setText(String.format(getContext().getString(R.string.CongratulateGetMedal), Integer.valueOf(testPaper.getLastr().getGoal())));
        lastReward = testPaper.getLastr();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(11);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with colour 0 is fully transparent, so only the layout's own shapes are
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View inflate = inflater.inflate(R.layout.dalog_medal_get, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The arguments are read after binding and before showMedalCount, which needs both the
        // bound text view and testPaper.
        testPaper = (TestPaperBean) getArguments().getSerializable("date");
        showMedalCount();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_close)
    public void onclick() {
        // The reward dialog is shown before dismiss, while this fragment is still attached to its
        // activity.
        showRewardDialog();
        dismiss();
    }
}
