package com.sytatia.xingtiku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.shell_basic.TabEntity;
import com.tellenix.shell_basic.TabFragmentChangeManager;
import com.sytatia.xingtiku.course.CourseFragment;
import com.sytatia.xingtiku.live.LiveFragment;
import com.sytatia.xingtiku.mine.MineFragment;
import com.sytatia.xingtiku.news.NewsFragment;
import com.sytatia.xingtiku.topic.TopicLibFragment;

import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 当前壳子的容器Fragment
 */
@Route(path = "/shell/main_fragment", name = "主页面")
public class MainTabFragment extends Fragment {
    private Subscription unreadSubscription;

    private final List<TabEntity> tabEntities = Arrays.asList(
            new TabEntity("题库", R.drawable.sh_main_topiclib, R.drawable.sh_main_topiclib_focus, TopicLibFragment.newInstance(), "/shell/topic"),
            new TabEntity("课程", R.drawable.sh_main_video, R.drawable.sh_main_video_focus, CourseFragment.newInstance(), "/shell/course"),
            new TabEntity("直播", R.drawable.sh_main_live_unfocus, R.drawable.sh_main_live_focus, LiveFragment.newInstance(), "/shell/live"),
            new TabEntity("资讯", R.drawable.sh_main_news, R.drawable.sh_main_news_focus, NewsFragment.newInstance(), "/shell/new"),
            new TabEntity("我的", R.drawable.sh_main_mine, R.drawable.sh_main_mine_focus, MineFragment.newInstance(), "/shell/mine")
    );


    private TabFragmentChangeManager tabManager;
    private CommonTabLayout tabLayout;

    public void updateUnreadCount(int count) {
        tabLayout.showMsg(4, count);
        tabLayout.setMsgMargin(4, -5, 5);
        if (count == 0) {
            tabLayout.hideMsg(4);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sh_main_fragment, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setIconMargin(-4);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unreadSubscription != null) {
            unreadSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //仅在第一次onResume时创建标签页管理器
        if (tabManager == null) {
            tabManager = new TabFragmentChangeManager(getChildFragmentManager(), R.id.sh_container, tabEntities);
            tabManager.setupWithTabLayout(tabLayout);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unreadSubscription = AppComponent.obtain(requireContext())
                .getAppInfoBridge()
                .observeUnreadMsgCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnreadCountCallback(this));

    }

}
