/*
 * Syncs the wrong-answer book as a SyncDataTask. download stores the server's list locally; upload
 * sends local entries and deletes them once the server accepts. Both block on Rx calls, so they
 * must run off the main thread. User and product info are captured once at construction and reused
 * by both directions.
 */
package com.tellenix.net;

import android.content.Context;

import com.google.gson.Gson;
import com.tellenix.bean.Code;
import com.tellenix.bean.response.TopicWrongResponse;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;

import core.data.db.repository.WrongTopicRepository;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本同步任务
 */

public class WrongTopicSyncTask extends SyncDataTask {

    private final IUserInfoManager.IUserInfo userInfo;
    private final IProductInfoManager.IProductInfo productInfo;

    public WrongTopicSyncTask(Context context, SyncDataTask.SyncType type) {
        super("题库同步错题任务",context, type);
        this.userInfo = AppComponent.obtain(context).getAppInfoBridge().getUserInfo();
        this.productInfo = AppComponent.obtain(context).getAppInfoBridge().getProductInfo();
    }

    @Override
    protected boolean download(Context context) throws Exception {
        TopicWrongResponse response = NetRequestBuilder.getApiService().getWrongTopics(userInfo.getUsername(), userInfo.getDeviceId(), productInfo.getProductType())
                .toBlocking()
                .value();
        // Any code other than 200 reports failure without touching local data.
        if (response.code != 200) {
            return false;
        }
        WrongTopicRepository.saveWrongTopics(response.wrongs);
        return true;
    }

    @Override
    protected boolean upload(Context context) throws Exception {
        List<TopicWrongResponse.TopicWrongItem> items = WrongTopicRepository.getLocalWrongTopics();
        // A null or empty local list sends nothing and still reports success.
        if (CollectionUtils.isNotEmpty(items)) {
            List<String> wrongSources = new ArrayList<>();
            for (TopicWrongResponse.TopicWrongItem item : items) {
                wrongSources.add(String.valueOf(item.id));
            }
            // The ids are joined before the upload, e.g. "3,7,12", so only the entries actually
            // sent are deleted afterwards.
            String deleteString = org.apache.commons.lang3.StringUtils.join(wrongSources, ',');

            Code code = NetRequestBuilder.getApiService().uploadWrongTopics(userInfo.getUsername(), userInfo.getDeviceId(), productInfo.getProductType(), new Gson().toJson(items))
                    .toBlocking()
                    .value();
            if (code.getCode() != 200) {
                return false;
            }

            // Deletion happens only after a 200 response, so entries from a rejected upload stay
            // local for the next attempt.
            WrongTopicRepository.deleteByIds(deleteString);

        }
        return true;
    }
}
