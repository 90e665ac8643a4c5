/*
 * Looks up the comment feed id for the fragment's current question and then opens that feed.
 * doWork builds a URL from the question id and the product server port, fetches it, and reads the
 * body as JSON. onWorkFinished receives the id, or null, and either opens the comment detail or
 * shows a network-error toast.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tellenix.global.GlobalConfig;
import com.tellenix.net.async.ProgressAsyncTask;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;
import com.tellenix.contract.util.ToastUtil;

import org.json.JSONObject;

class FeedbackIdTask extends ProgressAsyncTask<Void, Void, String> {
    final TopicCellFragment fragment;

    FeedbackIdTask(TopicCellFragment fragment, Context context, CharSequence charSequence) {
        super(context, charSequence);
        this.fragment = fragment;
    }

    @Override
    protected String doWork(Void... params) {
        try {
            String url = NetRequestBuilder.buildFeedIdUrl("" + this.fragment.topic.getQuestionId(), GlobalConfig.getInstance().getProductServerPort());
            NetUtil.getInstance().fetch(NetUtil.CacheType.NetFirst, url);
            String body = NetUtil.getInstance().getString(NetUtil.CacheType.NetFirst, url);
            // A missing "feedId" key, an unparsable body or a failed fetch all throw, and each of
            // these ends in the catch below.
            return new JSONObject(body).getString("feedId");
        } catch (Exception e) {
            AppLogger.error(TopicCellFragment.class, e);
        }
        // Null here is the signal onWorkFinished uses to show the error toast.
        return null;
    }

    @Override
    protected void onWorkFinished(String feedId) {
        // An empty string counts as a failure just like null, so the comment detail is opened only
        // with a non-empty id.
        if (!TextUtils.isEmpty(feedId)) {
            this.fragment.openCommentDetail(feedId);
            return;
        }
        ToastUtil.show("网络错误，请稍后试试", Toast.LENGTH_SHORT);
    }
}
