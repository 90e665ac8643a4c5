/*
 * Runs the portrait chat panel inside its container. init must be called before any message or
 * tap, because it finds the list and the input and installs the adapter. Incoming messages are
 * appended and scrolled into view, while the send button passes the trimmed text to the CC client.
 * keyboardShown is only as accurate as the caller's setKeyboardShown calls, plus the reset in
 * hideKeyboard.
 */
package com.tellenix.bokecc_live_new.controller.live;

import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.activity.LiveActivity;
import com.tellenix.bokecc_live_new.util.EmojiParser;
import com.tellenix.contract.util.ToastUtil;

/**
 * The portrait chat panel: the room's public messages as "name: message" and an input line whose
 * text goes to the room. The sent message shows when the room sends it back.
 */
public class ChatLayoutController implements View.OnClickListener {
    private final LiveActivity activity;
    private final View container;
    private final View contentView;
    private final InputMethodManager inputMethodManager;
    private ArrayAdapter<CharSequence> adapter;
    private ListView chatList;
    private EditText input;
    private boolean keyboardShown;

    public ChatLayoutController(LiveActivity activity, View container, View contentView,
                                InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.container = container;
        this.contentView = contentView;
        this.inputMethodManager = inputMethodManager;
    }

    public void init() {
        chatList = container.findViewById(R.id.lv_chat);
        input = container.findViewById(R.id.et_chat_input);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        chatList.setAdapter(adapter);
        container.findViewById(R.id.btn_chat_send).setOnClickListener(this);
    }

    public void addChatMessage(ChatMessage message) {
        adapter.add(EmojiParser.parse(activity,
                new SpannableString(message.getUserName() + ": " + message.getMessage())));
        // Scrolls to the newest row: with 5 messages the count is 5 and row 4 is selected.
        chatList.setSelection(adapter.getCount() - 1);
    }

    public void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }

    /**
     * Back first closes the keyboard.
     */
    public boolean handleBackPressed() {
        if (keyboardShown) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is both checked and sent, so "  hi " goes out as "hi", and input of
        // only spaces shows the empty-content toast.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show(activity, "聊天内容不能为空");
            return;
        }
        DWLive.getInstance().sendPublicChatMsg(text);
        input.setText("");
        hideKeyboard();
    }

    private void hideKeyboard() {
        // Uses the content view's window token so it does not depend on which view has focus, then
        // resets the flag so the next back press is not swallowed.
        inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        keyboardShown = false;
    }
}
