/*
 * Handles taps on a downloaded video in the expandable list. In edit mode a tap only toggles
 * selection. Otherwise it checks, in turn, that the clicked download has not expired, belongs to
 * the current user and still has its file. Each failed check opens a dialog that offers deletion
 * through DeleteConfirmListener. If all checks pass, it builds a playlist of every playable video
 * in the same group and opens the full-screen player at the clicked one.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.global.UserInfoManager;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.video.model.DownloadedVideoInfo;
import com.tellenix.video.util.VideoUtil;
import com.sytatia.escode.R;

import java.util.ArrayList;

/**
 * <p>子点击监听器</p>
 */

class VideoChildClickListener implements ExpandableListView.OnChildClickListener {

    final VideoDownloadedFragmentNew fragment;

    VideoChildClickListener(VideoDownloadedFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child is looked up in the fragment's groups list, so that list must match what the
        // adapter shows, or the cast or index can fail.
        final DownloadedVideoInfo downloadedInfo = (DownloadedVideoInfo) fragment.groups.get(groupPosition).getVideoDownloadInfoList().get(childPosition);
        if (fragment.editMode) {
            fragment.selectChild(groupPosition, downloadedInfo);
            // Returning false in edit mode reports the click as not consumed by this listener.
            return false;
        }

        // One builder serves all three failure cases. Each branch replaces the default message
        // before calling show(), and the delete button always targets the clicked item.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getContext())
                .setMessage("视频文件不存在，请删除下载记录后重新下载")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this, downloadedInfo, childPosition));

        if (downloadedInfo.getDownloadInfo().isDownloadFileTimeout()) {
            builder.setMessage("此视频文件下载超过180天，已失效，请删除重新下载。").show();
            return true;
        }


        if (!downloadedInfo.getDownloadInfo().isUsernameMatch(UserInfoManager.getInstance().getUsername())) {
            builder.setMessage("和下载的用户不匹配，无法继续操作,请登录原账户后重试").show();
            return true;
        }

        // 视频文件不存在时提示删除记录
        if (!VideoUtil.videoFileExists(VideoUtil.getVideoFileById(downloadedInfo.getVideoId()))) {
            builder.setMessage("视频文件不存在，请删除下载记录后重新下载").show();
            return true;
        }

        ArrayList<IPageNavigator.PlayerInfo> downloadVideos = new ArrayList<>();
        int playIndex = 0;
        // The playlist is filtered with the same three checks as the clicked item, so only videos
        // that could actually play are handed to the player.
        for (DownloadedVideoInfo info : fragment.groups.get(groupPosition).getVideoDownloadInfoList()) {
            if (info.getDownloadInfo().isDownloadFileTimeout()) {
                continue;
            }

            if (!info.getDownloadInfo().isUsernameMatch(UserInfoManager.getInstance().getUsername())) {
                continue;
            }

            if (!VideoUtil.videoFileExists(VideoUtil.getVideoFileById(info.getVideoId()))) {
                continue;
            }
            if (info == downloadedInfo) {
                // playIndex is the clicked item's position among playable videos, not its child
                // position. For example, with four children where child 1 has expired and child 2
                // is clicked, child 2 becomes the second playlist entry, so playIndex is 1.
                playIndex = downloadVideos.size();
            }
            downloadVideos.add(new IPageNavigator.PlayerInfo(info.getTitle(), info.getVideoId(), info.getDownloadInfo().getChapterId()));
        }

        // With nothing playable left the click is reported as unhandled after a toast.
        if (downloadVideos.size() == 0) {
            ToastUtil.show("没有可播放的视频", true);
            return false;
        } else {
            // 跳转视频播放页
            AppComponent.obtain(fragment.getContext()).getPageNavigator().startFullScreenVideo(fragment.getContext(), playIndex, downloadVideos);
            return true;
        }
    }
}
