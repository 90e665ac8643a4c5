package oblelio.android.cvplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.util.NetUtil;
import com.tellenix.video.util.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oblelio.android.cvplayer.model.VideoPlayInfo;

/**
 * Plays a list of videos (course videos, downloaded videos, live-class replays) in the full-screen
 * player, starting at an index. Extras: {@link #EXTRA_PLAY_LIST} (VideoPlayInfo list),
 * {@link #EXTRA_INDEX}, and for the buy button of a trial {@link #EXTRA_PRICE_ID} / {@link #EXTRA_CHAPTER_ID}.
 */
public class FullScreenVideoActivity extends AppCompatActivity implements BasePlayerView.PlayerViewClickListener {
    public static final String EXTRA_PLAY_LIST = "play_list";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PRICE_ID = "price_id";
    public static final String EXTRA_CHAPTER_ID = "chapter_id";
    public static final String EXTRA_CHAPTER_IDS = "chapter_ids";

    CVPlayerManager playerManager;
    FullScreenPlayerView playerView;

    /** IPageNavigator.startFullScreenVideo */
    public static void start(Context context, int index, List<IPageNavigator.PlayerInfo> playerInfos) {
        ArrayList<VideoPlayInfo> list = new ArrayList<>();
        ArrayList<String> chapterIds = new ArrayList<>();
        for (IPageNavigator.PlayerInfo info : playerInfos) {
            list.add(new VideoPlayInfo(info.videoId, null, info.title));
            chapterIds.add(info.chapterId);
        }
        start(context, list, index, null, chapterIds);
    }

    /** IPageNavigator.startBokeccLiveReplay: each replay plays as the video roomId_recordId. */
    public static void startReplays(Context context, String title, ArrayList<Pair<String, String>> replays) {
        ArrayList<VideoPlayInfo> list = new ArrayList<>();
        for (Pair<String, String> replay : replays) {
            list.add(new VideoPlayInfo(replay.first + "_" + replay.second, null, title));
        }
        start(context, list, 0, null, new ArrayList<String>());
    }

    /** chapterIds: the chapter of each video of the list (may be empty). */
    public static void start(Context context, ArrayList<VideoPlayInfo> playList, int index, String priceId, ArrayList<String> chapterIds) {
        context.startActivity(new Intent(context, FullScreenVideoActivity.class)
                .putParcelableArrayListExtra(EXTRA_PLAY_LIST, playList)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_PRICE_ID, priceId)
                .putExtra(EXTRA_CHAPTER_ID, index < chapterIds.size() ? chapterIds.get(index) : null)
                .putStringArrayListExtra(EXTRA_CHAPTER_IDS, chapterIds)
                .addFlags(context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<VideoPlayInfo> playList = getIntent().getParcelableArrayListExtra(EXTRA_PLAY_LIST);
        playerView = new FullScreenPlayerView(this);
        playerView.setPlayerViewClickListener(this);
        setContentView(playerView);
        ArrayList<String> chapterIds = getIntent().getStringArrayListExtra(EXTRA_CHAPTER_IDS);
        Map<String, String> chapterOfVideo = new HashMap<>();
        for (int i = 0; chapterIds != null && i < chapterIds.size() && i < playList.size(); i++) {
            chapterOfVideo.put(playList.get(i).getVideoId(), chapterIds.get(i));
        }
        playerManager = new CVPlayerManager(this, NetUtil.getInstance(this).getHttpClient(),
                new VideoRecordStore(this, chapterOfVideo), new DownloadedVideoResolver());
        playerManager.setPlayList(playList);
        playerManager.attachView(playerView);
        // Started once the view is in its window: attaching resets the player's panels, which would
        // hide a refusal shown before it.
        playerView.post(() -> playerManager.play(getIntent().getIntExtra(EXTRA_INDEX, 0)));
    }

    @Override
    protected void onDestroy() {
        playerManager.release();
        super.onDestroy();
    }

    /** The player's own back, or the buy button after a trial. */
    @Override
    public void onTapView(View v) {
        if (v == playerView) {
            finish();
        } else {
            PlayItem current = playerManager.currentItem();
            AppComponent.obtain(this).getPageNavigator().startCourseShopGuide(this,
                    getIntent().getStringExtra(EXTRA_PRICE_ID), getIntent().getStringExtra(EXTRA_CHAPTER_ID),
                    current == null ? null : current.getVideoId());
        }
    }

    @Override
    public void onTap() {
    }

    /** A downloaded video is played from its file. */
    static final class DownloadedVideoResolver implements UriResolver {
        @Override
        public Uri resolveUri(String videoId) {
            File file = VideoUtil.getVideoFileById(videoId);
            return VideoUtil.videoFileExists(file) ? Uri.fromFile(file) : null;
        }
    }
}
