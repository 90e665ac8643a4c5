/*
 * Keeps the live room's login state and server calls apart from the activity. init and
 * setLiveSession must be called before start or any request, because every call reads the stored
 * credentials and the session. start registers this object as the CC client's login listener. The
 * client's callbacks, like Retrofit's, arrive off the main thread, so results reach the activity
 * only through postValue on the four LiveData fields it observes.
 */
package com.tellenix.bokecc_live_new.activity;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live room's state: logs the viewer into the CC room, and sends the rating and the
 * attendance record to the app server. Results arrive on other threads and are posted.
 */
public class LiveViewModel extends ViewModel implements DWLiveLoginListener {
    private static final String TAG = "LiveViewModel";

    public enum LiveState { LOGGED_IN, LOGIN_FAILED }

    /** What the room must do on the main thread. */
    public enum LiveCommand { SHOW_EVALUATE, HIDE_EVALUATE }

    public enum EvaluateResult { Success, Failure }

    /**
     * LOGGED_IN comes from onLogin and LOGIN_FAILED from onException; start treats any applied
     * value as a login already tried.
     */
    final MutableLiveData<LiveState> liveState = new MutableLiveData<>();
    final MutableLiveData<RoomInfo> liveInfo = new MutableLiveData<>();
    /**
     * Only HIDE_EVALUATE is posted here; LiveCommandObserver treats any value other than
     * SHOW_EVALUATE as hide.
     */
    final MutableLiveData<LiveCommand> liveCommand = new MutableLiveData<>();
    final MutableLiveData<EvaluateResult> evaluateResult = new MutableLiveData<>();
    private String ccId, roomId, username, password, nickName, productType;
    private LiveSessionProvider.LiveSession liveSession;

    void init(String ccId, String roomId, String username, String password, String nickName,
              String productType) {
        this.ccId = ccId;
        this.roomId = roomId;
        this.username = username;
        this.password = password;
        this.nickName = nickName;
        this.productType = productType;
    }

    void setLiveSession(LiveSessionProvider.LiveSession liveSession) {
        this.liveSession = liveSession;
    }

    /** Logs into the room once; the activity is told through liveState and liveInfo. */
    void start() {
        // Once a posted state has been applied, login does not start again, for instance when the
        // activity is rebuilt around the same view model.
        if (liveState.getValue() != null) {
            return;
        }
        liveSession.dwLive.setDWLiveLoginParams(this, ccId, roomId, nickName, password);
        liveSession.dwLive.startLogin();
    }

    @Override
    public void onLogin(RoomInfo roomInfo) {
        // State is posted before room info, so LiveStateObserver can build the views before
        // LiveInfoObserver sets the title on them.
        liveState.postValue(LiveState.LOGGED_IN);
        liveInfo.postValue(roomInfo);
    }

    @Override
    public void onException(Exception e) {
        Log.e(TAG, "login failed", e);
        liveState.postValue(LiveState.LOGIN_FAILED);
    }

    void evaluate(Context context, int which, String everstarLiveId) {
        liveSession.api.evaluate(username, everstarLiveId, which, productType)
                .enqueue(new Callback<LiveApi.Result>() {
                    @Override
                    public void onResponse(Call<LiveApi.Result> call, Response<LiveApi.Result> response) {
                        // Only a parsed body with ret 1 counts as success; an HTTP error with no
                        // body, or ret 0, posts Failure just as a network failure does.
                        boolean done = response.body() != null && response.body().ret == 1;
                        evaluateResult.postValue(done ? EvaluateResult.Success : EvaluateResult.Failure);
                    }

                    @Override
                    public void onFailure(Call<LiveApi.Result> call, Throwable t) {
                        evaluateResult.postValue(EvaluateResult.Failure);
                    }
                });
    }

    /** A rating already on the server hides the evaluate entries. */
    void loadLiveRecord(String everstarLiveId) {
        liveSession.api.getLiveRecord(username, everstarLiveId).enqueue(new Callback<LiveApi.Result>() {
            @Override
            public void onResponse(Call<LiveApi.Result> call, Response<LiveApi.Result> response) {
                // A rating of 0 or a missing body posts nothing, so the evaluate entries stay as
                // they are; evaluate 2, for example, hides them.
                if (response.body() != null && response.body().evaluate > 0) {
                    liveCommand.postValue(LiveCommand.HIDE_EVALUATE);
                }
            }

            @Override
            public void onFailure(Call<LiveApi.Result> call, Throwable t) {
                Log.w(TAG, "live record not loaded", t);
            }
        });
    }

    void saveLiveRecord(String everstarLiveId) {
        liveSession.api.saveLiveRecord(username, everstarLiveId, productType).enqueue(new Callback<LiveApi.Result>() {
            @Override
            public void onResponse(Call<LiveApi.Result> call, Response<LiveApi.Result> response) {
                // The attendance call only logs its result: true when ret is 1, false for any
                // other ret or no body. The UI is not told.
                Log.i(TAG, "live record saved: " + (response.body() != null && response.body().ret == 1));
            }

            @Override
            public void onFailure(Call<LiveApi.Result> call, Throwable t) {
                Log.w(TAG, "live record not saved", t);
            }
        });
    }
}
