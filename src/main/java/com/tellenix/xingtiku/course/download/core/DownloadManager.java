/*
 * Keeps a process-wide record of video downloads keyed by video id, saved as a JSON list in
 * private preferences and read back when the singleton is built. download queues a record, and a
 * single-thread executor runs the records in turn: it resolves a play URL, streams the body into a
 * .part file, renames it to the video file and sets Finished, or on any failure deletes the part
 * and sets Canceled. Each status change is saved and posted to the main thread, where observers
 * hear it and the record goes out on the EventBus; progress reaches observers only. delete runs on
 * its own thread and reports its count back on the main thread.
 */
package com.tellenix.xingtiku.course.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.util.NetUtil;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.video.model.VideoDownloadedClass;
import com.tellenix.video.util.VideoUtil;

import net.torlevo.cache.TorlevoPlayUrlLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads course videos (their Torlevo MP4, best quality) into {@link VideoUtil#getVideoFileById},
 * one at a time, keeps the list of downloads in preferences, tells observers (main thread) and
 * posts each changed {@link VideoDownloadInfo} on the EventBus, and deletes downloads.
 */
public final class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /**
     * Keyed by video id in insertion order, which getFinished and the saved JSON follow; every
     * access outside the constructor holds this object's lock.
     */
    private final Map<String, VideoDownloadInfo> downloads = new LinkedHashMap<>();
    /**
     * Copy-on-write lets the main-thread notify loops iterate while observers are added or
     * removed, even from inside a callback.
     */
    private final List<VideoDownloadObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * A single worker thread, so queued downloads run one after another in the order they were
     * queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Deletes run on a separate thread so they do not wait behind a running download.
     */
    private final ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Context context) {
        // Only the application context is held, since the singleton lives for the whole process.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("video_downloads", Context.MODE_PRIVATE);
        List<VideoDownloadInfo> saved = gson.fromJson(preferences.getString("downloads", "[]"),
                new TypeToken<List<VideoDownloadInfo>>() {
                }.getType());
        for (VideoDownloadInfo info : saved) {
            // No download is running in a new process, so a record left Waiting or Downloading is
            // marked Canceled, which lets download queue it again.
            if (info.getDownloadStatus() != DownloadStatus.Finished) {
                info.setDownloadStatus(DownloadStatus.Canceled);
            }
            downloads.put(info.getVideoId(), info);
        }
    }

    /**
     * Synchronized so that two first callers cannot build two managers.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(AppComponent.getInstance().getContext());
        }
        return instance;
    }

    public long getFreeSpace() {
        File dir = VideoUtil.getVideoDir();
        // The directory is created first, because getUsableSpace returns 0 for a path that does
        // not exist.
        dir.mkdirs();
        return dir.getUsableSpace();
    }

    public void addObserver(VideoDownloadObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(VideoDownloadObserver observer) {
        observers.remove(observer);
    }

    public synchronized VideoDownloadInfo getDownload(String videoId) {
        return downloads.get(videoId);
    }

    /** The finished downloads of the user, of one class (or of all when classId is null). */
    public synchronized List<VideoDownloadInfo> getFinished(String username, String classId) {
        // A new list is returned, so callers may change it; its elements are the live records from
        // the map.
        List<VideoDownloadInfo> list = new ArrayList<>();
        for (VideoDownloadInfo info : downloads.values()) {
            if (info.getDownloadStatus() == DownloadStatus.Finished && info.isUsernameMatch(username)
                    && (classId == null || classId.equals(info.getClassId()))) {
                list.add(info);
            }
        }
        return list;
    }

    /** The classes of which the user has finished downloads, with their video counts. */
    public synchronized List<VideoDownloadedClass> getDownloadedClasses(String username) {
        Map<String, VideoDownloadedClass> classes = new LinkedHashMap<>();
        for (VideoDownloadInfo info : getFinished(username, null)) {
            VideoDownloadedClass downloadedClass = classes.get(info.getClassId());
            if (downloadedClass == null) {
                downloadedClass = new VideoDownloadedClass(info.getClassId(), info.getClassName());
                classes.put(info.getClassId(), downloadedClass);
            }
            // Counts one per finished video; for example, three finished videos of class C give a
            // single entry for C with count 3, in first-seen order.
            downloadedClass.setVideoCount(downloadedClass.getVideoCount() + 1);
        }
        return new ArrayList<>(classes.values());
    }

    /** Queues the download; a video already downloaded or queued is not downloaded again. */
    public synchronized boolean download(VideoDownloadInfo info) {
        VideoDownloadInfo known = downloads.get(info.getVideoId());
        // Only a missing or Canceled record may be queued; any other status returns false. The new
        // info then replaces the canceled record.
        if (known != null && known.getDownloadStatus() != DownloadStatus.Canceled) {
            return false;
        }
        info.setDownloadStatus(DownloadStatus.Waiting);
        downloads.put(info.getVideoId(), info);
        // Saved and announced as Waiting before the task is queued, and Handler posts run in
        // order, so observers see Waiting before Downloading.
        save();
        notifyStatus(info);
        executor.execute(() -> run(info));
        return true;
    }

    /** Deletes the downloads and their files in the background. */
    public void delete(List<VideoDownloadInfo> infos, DeleteCallback callback) {
        // Copied so that later changes to the caller's list affect neither the background work nor
        // the size reported.
        final List<VideoDownloadInfo> chosen = new ArrayList<>(infos);
        deleteExecutor.execute(() -> {
            int deleted = 0;
            synchronized (this) {
                for (VideoDownloadInfo info : chosen) {
                    File file = VideoUtil.getVideoFileById(info.getVideoId());
                    // A download counts when its file is gone or was deleted and a record was
                    // removed; if the file cannot be deleted the record stays. For example, 3
                    // chosen with one undeletable file gives onFilesDeleted(2, 3).
                    if ((!file.exists() || file.delete()) && downloads.remove(info.getVideoId()) != null) {
                        deleted++;
                    }
                }
                // Saved once after the loop, still under the lock.
                save();
            }
            final int result = deleted;
            mainHandler.post(() -> callback.onFilesDeleted(result, chosen.size()));
        });
    }

    private void run(VideoDownloadInfo info) {
        // Runs on the download thread; the record is marked Downloading before any network work
        // starts.
        setStatus(info, DownloadStatus.Downloading);
        File target = VideoUtil.getVideoFileById(info.getVideoId());
        // Bytes go to a sibling .part file and reach the final name only by rename, so the video
        // file appears only once the body has been read in full.
        File part = new File(target.getPath() + ".part");
        try {
            OkHttpClient client = NetUtil.getInstance(context).getHttpClient();
            // Resolves the play address from the record's first id; any failure here falls to the
            // catch below and cancels the download.
            String url = new TorlevoPlayUrlLoader(client, new File(context.getCacheDir(), "torlevo_vod"),
                    context.getString(R.string.cv_torlevo_secret), context.getString(R.string.cv_torlevo_user_id))
                    .load(info.getTorlevoId1()).getFirstUrl();
            target.getParentFile().mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the response gives no length, and that value is passed
                // to setProgress unchanged.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[16384];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        info.setProgress(done, total);
                        // Progress is posted once per read of up to 16 KiB, so a large file posts
                        // many main-thread messages.
                        notifyProgress(info);
                    }
                }
            }
            // renameTo returns false instead of throwing, so its failure is turned into an
            // IOException to reach the cancel path.
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part);
            }
            info.setDownloadTime(System.currentTimeMillis());
            setStatus(info, DownloadStatus.Finished);
        } catch (Exception e) {
            // On any exception the partial file is removed and the record marked Canceled, so
            // download accepts it again.
            part.delete();
            setStatus(info, DownloadStatus.Canceled);
        }
    }

    private void setStatus(VideoDownloadInfo info, DownloadStatus status) {
        // The status change and the save happen under the lock so they cannot interleave with map
        // edits; the notification is posted after the lock is released.
        synchronized (this) {
            info.setDownloadStatus(status);
            save();
        }
        notifyStatus(info);
    }

    private void save() {
        // Writes a snapshot of every record, canceled ones included; apply updates preferences in
        // memory at once and writes the file in the background.
        preferences.edit().putString("downloads", gson.toJson(new ArrayList<>(downloads.values()))).apply();
    }

    private void notifyProgress(VideoDownloadInfo info) {
        // Unlike status changes, progress is not posted on the EventBus.
        mainHandler.post(() -> {
            for (VideoDownloadObserver observer : observers) {
                observer.onProgressChange(info.getClassId(), info);
            }
        });
    }

    private void notifyStatus(VideoDownloadInfo info) {
        // The status is read now, so each posted message reports the status of this change even if
        // the shared record has moved on before the message runs.
        final DownloadStatus status = info.getDownloadStatus();
        mainHandler.post(() -> {
            for (VideoDownloadObserver observer : observers) {
                observer.onStatusChange(info.getClassId(), status, info);
            }
            EventBus.getDefault().post(info);
        });
    }
}
