/*
 * Shows an AccurateTopic as an expandable list of units and their chapters, on top of
 * ExpandableTopicFragment. newInstance puts the topic in the arguments. onCreateView reads it back
 * before handing off to the base class, because createAdapter dereferences the topic field.
 * Tapping a chapter starts its topic page when the topic's isvip8 flag is set; otherwise it offers
 * a dialog whose buy button is handled by BuyVipClickListener. A local broadcast receiver lives
 * from onViewCreated to onDestroyView and forwards "topic_page_destroy" to onRefreshRequested.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.contract.AppComponent;
import com.tellenix.xingtiku.topic.modes.ExamModePerformer;
import com.sytatia.escode.R;

@Deprecated
public class AccurateTopicFragment extends ExpandableTopicFragment implements ExpandableListView.OnChildClickListener {
    /**
     * Key shared by newInstance and onCreateView; the topic is stored under it as a Serializable.
     */
    public static final String DATA_SET_KEY = "data_set";
    private AccurateTopic topic;

    private BroadcastReceiver receiver;

    /**
     * Set in onAttach; BuyVipClickListener, in the same package, reads it to reach the page
     * navigator.
     */
    AppComponent appComponent;

    public static AccurateTopicFragment newInstance(AccurateTopic data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_SET_KEY, data);
        AccurateTopicFragment fragment = new AccurateTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseExpandableListAdapter createAdapter() {
        return new AccurateChapterAdapter(topic.getCharpters(), topic.isIsvip8());
    }

    @Override
    public Object getPageType() {
        return "data";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Child rows get no visible divider: the child divider is transparent and the divider
        // height is zero.
        listView.setOnChildClickListener(this);
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.GrayBackground);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AppComponent is looked up as a system service of the application context, under its
        // class name. Validate.notNull throws if none is found, so a missing component fails at
        // attach rather than on a later purchase tap.
        appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        org.apache.commons.lang3.Validate.notNull(appComponent);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (topic.isIsvip8()) {
            // Both come back from the adapter as Objects and are cast to the accurate types; the
            // unit's name goes to the page along with the chapter id and name.
            AccurateTopic.Unit.Chapter chapter = (AccurateTopic.Unit.Chapter) adapter.getChild(groupPosition, childPosition);
            final AccurateTopic.Unit currentUnit = ((AccurateTopic.Unit) adapter.getGroup(groupPosition));

            ExamModePerformer.startTopicPage(v.getContext(),
                    chapter.getCharpterId(),
                    chapter.getCharpterName(),
                    currentUnit.getCharpterName());

        } else {
            AccurateTopic.PriceBean price = topic.getPrice();
            new AlertDialog.Builder(requireContext())
                    .setMessage("购买VIP，更多精选题目，即可拥有，提分尽在指尖！")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("购买", new BuyVipClickListener(this, price))
                    .show();
        }
        // Returning false reports the click as not handled, which leaves the list's default
        // child-click behavior in place.
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null unless the fragment was given arguments, as newInstance does.
        topic = (AccurateTopic) getArguments().getSerializable(DATA_SET_KEY);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver does not outlive its view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiver = new TopicPageDestroyReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("topic_page_destroy"));
    }

    @Override
    public View createHeaderView() {
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.aacurate_top, null, true);
        // Tapping the header hides it.
        headerView.setOnClickListener(new HideOnClickListener(this));
        return headerView;
    }
}
