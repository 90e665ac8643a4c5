/*
 * Lists the classes that have downloaded videos, optionally narrowed to the classes the server
 * returns for the current user. When the view is created it binds the list, registers a download
 * observer, and requests the user's classes. Separate Rx chains load the downloaded classes in the
 * background, and makeClassesIntersection merges the two lists before display. Video-delete events
 * from the event bus trigger a reload. The observer and bus registration are undone in
 * onDestroyView.
 */
package com.tellenix.xingtiku.course.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.eventbusmsg.VideoDeleteMessage;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.net.api.ApiClient;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.VideoDownloadedClass;
import com.tellenix.xingtiku.course.download.core.DownloadManager;
import com.sytatia.escode.R;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoDownloadClassFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateFrameLayout stateLayout;


    /**
     * Downloaded classes collected by reloadClasses, cleared at the start of each reload.
     */
    List<VideoDownloadedClass> classes = new ArrayList<>();
    DownloadedClassAdapter adapter = new DownloadedClassAdapter();


    /**
     * 从服务器拉取的班级，不为空时只展示其中包含的班级
     */
    List<VideoDownloadedClass> selectedClasses = new ArrayList<>();
    /**
     * Created once per fragment, so the same instance is both added in onViewCreated and removed
     * in onDestroyView.
     */
    VideoDownloadObserver downloadObserver = new ClassDownloadObserver(this);
    /**
     * Set in onCreateView, before onViewCreated calls loadSelectedClasses, which needs it for the
     * product type and username.
     */
    IAppInfoBridge appInfoBridge;


    /**
     * The arguments bundle is empty. It is set so the fragment has one after the system recreates
     * it.
     */
    public static VideoDownloadClassFragment newInstance() {
        Bundle args = new Bundle();
        VideoDownloadClassFragment fragment = new VideoDownloadClassFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 去重后与 {@link #selectedClasses} 取交集（其为空时不过滤），再交给适配器展示。
     */
    final void makeClassesIntersection(List<VideoDownloadedClass> selectedClasses) {
        // The LinkedHashSet drops duplicates by equals while keeping first-seen order. The raw
        // type means no element type is checked.
        LinkedHashSet linkedHashSet = new LinkedHashSet(selectedClasses.size());
        linkedHashSet.addAll(selectedClasses);
        // The argument shadows the field and is rewritten in place, so the caller's list is the
        // one that ends up in the adapter.
        selectedClasses.clear();
        selectedClasses.addAll(linkedHashSet);
        if (!CollectionUtils.isEmpty(this.selectedClasses)) {
            // Example: an argument of [A, B, A, C] becomes [A, B, C], and with the field holding
            // [C, A] it becomes [A, C]. The field's order does not matter, because retainAll keeps
            // the argument's order.
            selectedClasses.retainAll(this.selectedClasses);
        }
        adapter.setNewData(selectedClasses);
    }

    // 从服务器拉取课程
    private void loadSelectedClasses() {
        // The old server selection is cleared before the request, so until the response arrives
        // the selection filter is empty.
        selectedClasses.clear();
        Subscription subscription = ApiClient.getInstance()
                .getUserClasses(appInfoBridge.getProductInfo().getProductType(), appInfoBridge.getUserInfo().getUsername())
                .flatMap(new ClassesFlatMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassesQuerySubscriber(this));
        // The subscription is added to the fragment's subscription list rather than kept in a
        // field.
        getSubscriptions().add(subscription);

    }

    // 拉取下载的课程
    final void reloadClasses() {
        // classes is emptied first, so the chain rebuilds the list from scratch on each reload.
        classes.clear();
        Subscription subscription = Observable.create(new ClassesSource(this))
                .concatMap(new ClassesConcatMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassesSubscriber(this));

        getSubscriptions().add(subscription);

    }


    /**
     * Runs on the main thread. Any non-null delete message triggers a full reload, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDeleted(VideoDeleteMessage message) {
        if (message == null) {
            return;
        }
        reloadClasses();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_download_class, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Registering here pairs with the unregister in onDestroyView, so the fragment receives
        // events only while its view exists.
        EventBus.getDefault().register(this);
        appInfoBridge = AppComponent.obtain(requireContext()).getAppInfoBridge();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The observer is removed afterwards, and a callback that
        // arrived between the two steps would find null view fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        DownloadManager.getInstance().removeObserver(downloadObserver);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.bindToRecyclerView(recyclerView);
        // The observer is added only after the adapter is bound to the RecyclerView, so its
        // callbacks find a working list.
        DownloadManager.getInstance().addObserver(downloadObserver);
        adapter.setOnClassItemClickListener(new ClassItemClickListener(this));
        stateLayout.setOnReloadListener(new ReloadListener(this));
        // Loading starts with the server classes, and the downloaded classes are read through the
        // chains set up in this fragment.
        loadSelectedClasses();
    }
}
