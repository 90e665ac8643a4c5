/*
 * Static helpers for answers and notes. One turns answered topics into a JSON array string for
 * submission. The other posts the topics' question ids with user and product fields to the note
 * service and maps the parsed notes by question id. NetUtil.post returns the response body
 * directly, so fetchNoteTopics waits for the reply.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.text.TextUtils;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.AppLogger;
import com.tellenix.util.ListUtils;
import com.tellenix.util.NetUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDataHelper {
  private static final String TAG = "TopicDataHelper";

  /**
   * Returns null for an empty list and "[]" when no topic has an answer. Each answered topic
   * becomes an object with questionId, questionBId, ansow (the user answer) and kstype as a string
   * id; e.g. id 2 is written "2".
   */
  public static String toAnswerJson(List<TopicEntity> entities,
      TopicAnswerSerializeType kstype) {
    if (ListUtils.isEmpty(entities)) {
      return null;
    }

    final JSONArray questionWillSubmit = new JSONArray();

    try {
      for (int i = 0; i < entities.size(); i++) {
        TopicEntity entity = entities.get(i);

        // StringUtils.isEmpty treats null and "" alike, so both are left out.
        if (org.apache.commons.lang3.StringUtils.isEmpty(entity.getUserAnswer())) {
          // 用户没有选择答案
          continue;
        }

        JSONObject jsonItem = new JSONObject();
        jsonItem.put("questionId", entity.getQuestionId());
        jsonItem.put("questionBId", entity.getSubQuestionId());
        jsonItem.put("ansow", entity.getUserAnswer());
        jsonItem.put("kstype", "" + kstype.getId());

        questionWillSubmit.put(jsonItem);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return questionWillSubmit.toString();
  }

  /**
   * Returns null when the topic list, the response or the parsed note list is empty. A parse
   * failure is logged and the map built so far is returned, since the map exists before the
   * request.
   */
  public static Map<String, ChaperInfoNew.ListBean> fetchNoteTopics(Context context, List<TopicEntity> topics) {
    if (ListUtils.isEmpty(topics)) {
      return null;
    }
    StringBuilder sBuilder = new StringBuilder();
    // Joins ids with commas; e.g. ids 11, 12 and 13 give "11,12,13". The first id goes in before
    // the loop so no leading comma appears.
    sBuilder.append(topics.get(0).getQuestionId());
    for (int i = 1; i < topics.size() && topics.size() > 1; i++) {
      sBuilder.append(",");
      sBuilder.append(topics.get(i).getQuestionId());
    }

    // ConcurrentHashMap rejects null keys and values, so a note without a question id throws
    // NullPointerException. It is caught below, and the notes added before it are kept.
    Map<String, ChaperInfoNew.ListBean> list = new ConcurrentHashMap<>();
    UserInfoManager mUserInfoManager = UserInfoManager.getInstance(context);
    FormBody.Builder builder = new FormBody.Builder()//
        .add("ids", sBuilder.toString())//
        .add("username", mUserInfoManager.getUsername())//
        .add("phoneId", mUserInfoManager.getPhoneId())//
        .add("dbType", "" + GlobalConfig.getInstance(context).getProductInfo().getProductServerPort());
    final String resultJsonData = NetUtil.getInstance(context)//
        .post("http://mobile.quizapp.example/note/questions.do", builder);
    if (TextUtils.isEmpty(resultJsonData)) {
      return null;
    }
    //解析最新笔记列表
    try {
      List<ChaperInfoNew.ListBean> newestNoteList = ChaperInfoNew.objectFromData(resultJsonData).getList();
      if (ListUtils.isEmpty(newestNoteList)) {
        return null;
      }

      for (ChaperInfoNew.ListBean favoriteTopicInfo : newestNoteList) {
        // A later note with the same question id replaces the earlier one.
        list.put(favoriteTopicInfo.getQuestionId(), favoriteTopicInfo);
      }
    } catch (Exception e) {
      AppLogger.logError(TAG, e);
    }

    return list;
  }
}
