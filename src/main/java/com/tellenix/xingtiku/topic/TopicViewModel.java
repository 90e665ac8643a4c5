/*
 * Backs a topic answering page. It loads topics through an RxJava chain on the io scheduler and
 * publishes the list and view state through LiveData. Answers and progress go to a TopicController
 * thread that is started on first use. setTimeStamp and setModePerformer must be called before the
 * first save, because the controller is built from both. onCleared disposes subscriptions, stops
 * the controller thread and posts a delayed cleanup.
 */
package com.tellenix.xingtiku.topic;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.contract.util.AppExecutors;
import com.tellenix.global.UserInfoManager;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TopicViewModel extends AndroidViewModel {

    long timeStamp;
    /**
     * Synchronized wrapper: single calls are locked, but iterating over the list is not covered by
     * that lock.
     */
    public final List<TopicEntity> topicList = Collections.synchronizedList(new ArrayList<TopicEntity>());
    public final MutableLiveData<List<TopicEntity>> topicListLiveData = new MutableLiveData<>();
    private TopicController saveThread;
    /**
     * Must be set before getSaveThread or saveTopicInfo runs, since both dereference it.
     */
    volatile TopicModePerformer modePerformer;
    public volatile DoTopicInfo topicInfo;
    final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<StateFrameLayout.ViewState> viewStateLiveData = new MutableLiveData<>();

    public TopicViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Builds and starts the controller on first use from the current timeStamp and mode performer.
     * Later changes to either do not reach a controller that already exists.
     */
    public TopicController getSaveThread() {
        if (saveThread == null) {
            saveThread = new TopicController(getApplication(),
                timeStamp,
                modePerformer.getTopicAnswerSerializeType(),
                new GroupTopicsProvider(this),
                new TopicSelectListener(this));
            saveThread.setSerializeId(modePerformer.getSerializeId());
            saveThread.start();

        }
        return saveThread;
    }

    /**
     * Ignored until topicInfo is loaded, so a position set before then is not kept.
     */
    public void setCurrentPosition(int position) {
        if (topicInfo != null) {
            topicInfo.setPosition(position);
        }
    }


    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void saveTopic(TopicEntity topicEntity) {
        getSaveThread().saveTopicAnswer(topicEntity, modePerformer.getTopicAnswerSerializeType(), modePerformer.getSerializeId());
    }

    public void setModePerformer(TopicModePerformer modePerformer) {
        this.modePerformer = modePerformer;
    }

    /**
     * The doOnComplete actions run in order, then TopicLoadCallable supplies the list, then the
     * doOnSuccess consumers run in order, ending with TopicGroupingConsumer. All of this runs on
     * io, and LoadTopicsObserver receives the result on the main thread.
     */
    public void loadTopics() {
        Completable.complete()
            .doOnComplete(new TopicLoadStarter(this))
            .doOnComplete(new DoTopicInfoLoader(this))
            .doOnComplete(new AnswerCacheTask(this))
            .toSingle(new TopicLoadCallable(this))
            .doOnSuccess(new TopicSortConsumer(this))
            .doOnSuccess(new TopicChapterInfoConsumer(this))
            .doOnSuccess(new TopicGroupingConsumer(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .hide()
            .subscribe(new LoadTopicsObserver(this));
    }

    public void refreshTopics() {
        viewStateLiveData.setValue(StateFrameLayout.ViewState.EMPTY);

        viewStateLiveData.setValue(StateFrameLayout.ViewState.LOADING);
        // The three actions run in order on io. ResetTopicRunnable runs on the main thread because
        // it comes after observeOn.
        Completable.complete()
            .doOnComplete(new RestartOnIoAction(this))
            .doOnComplete(new SaveTopicProgressAction(this))
            .doOnComplete(new CreateDoTopicInfoAction(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(new ResetTopicRunnable(this))
            .subscribe(new SubscribeDisposableObserver(this));

    }

    /**
     * Nothing is saved before topicInfo exists or while topicList is empty. Otherwise the counts
     * are recomputed from topicList right before saving.
     */
    public void saveTopicInfo() {
        if (topicInfo == null || topicList.isEmpty()) {
            return;
        }
        topicInfo.calcTopicCountInfo(topicList);
        getSaveThread().saveDoTopicInfo(UserInfoManager.getInstance(getApplication()).getUserInfo().getUsername(), modePerformer.getSerializeId(), topicInfo, modePerformer.getDoTopicInfoSerializeType());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
        // On API 18 and later the thread is stopped with quitSafely; older versions use quit.
        if (saveThread != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            saveThread.quitSafely();
        } else if (saveThread != null) {
            saveThread.quit();
        }
        // This model's final cleanup is posted to the main handler and runs 200 ms after clearing.
        AppExecutors.mainHandler().postDelayed(new TopicPageDestroyRunnable(this), 200);
    }
}
