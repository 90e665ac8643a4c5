/*
 * Lets the user report a fault in a question and posts the report as a form to the server. The
 * question and chapter ids come in through the intent from start, and the text comes from an edit
 * box built in code. The request runs on a new thread, and the result is shown back on the main
 * thread.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.Code;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.AppExecutors;
import com.tellenix.util.NetUtil;

import java.util.Objects;

import okhttp3.FormBody;

/** 纠错: the user describes what is wrong with a question; the report goes to the server. */
public class TopicFeedBackActivity extends AppCompatActivity {
    static final String URL = "http://mobile.quizapp.example/tiku/feedback.do";

    /**
     * Both ids travel as int extras. Missing extras are read back as 0 when the report is sent.
     */
    public static void start(Context context, int questionId, int chapterId) {
        context.startActivity(new Intent(context, TopicFeedBackActivity.class)
                .putExtra("question_id", questionId).putExtra("chapter_id", chapterId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("题目纠错");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(this);
        editText.setHint("请描述题目的错误");
        editText.setMinLines(4);
        Button submit = new Button(this);
        submit.setText("提交");
        // The text is trimmed first, so input of only spaces counts as empty.
        submit.setOnClickListener(v -> submit(editText.getText().toString().trim()));
        content.addView(editText);
        content.addView(submit);
        setContentView(content);
    }

    private void submit(String text) {
        // Empty text only shows a hint; no request is made.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请填写纠错内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is built on the main thread before the thread starts. A null username is sent
        // as an empty string rather than failing.
        FormBody.Builder form = new FormBody.Builder()
                .add("questionId", String.valueOf(getIntent().getIntExtra("question_id", 0)))
                .add("chapterId", String.valueOf(getIntent().getIntExtra("chapter_id", 0)))
                .add("username", Objects.toString(AppComponent.obtain(this).getAppInfoBridge().getUserInfo().getUsername(), ""))
                .add("content", text);
        new Thread(() -> {
            // The post blocks, so it runs off the main thread. Success means a reply that Code
            // accepts.
            boolean ok = Code.isSuccess(NetUtil.getInstance(this).post(URL, form));
            // Toast and finish must run on the main thread. The screen closes only on success, so
            // after a failure the text stays for another try.
            AppExecutors.mainHandler().post(() -> {
                Toast.makeText(this, ok ? "提交成功，感谢您的反馈" : "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                if (ok) {
                    finish();
                }
            });
        }).start();
    }
}
