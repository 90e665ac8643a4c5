package com.tellenix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Opens the note editor for one question: the note text to edit, "保存" hands the new text to the
 * note's owner, and "删除" (offered when a note exists) runs the owner's delete listener.
 */
public final class NoteEditorLauncher {

    private NoteEditorLauncher() {
    }

    public static AlertDialog open(Context context, Note note) {
        final EditText editText = new EditText(context);
        editText.setHint("写下你的笔记");
        editText.setMinLines(3);
        editText.setText(note.getNote());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("笔记")
                .setView(editText)
                .setPositiveButton("保存", (dialog, which) -> note.onSave(editText.getText().toString()));
        if (!TextUtils.isEmpty(note.getNote())) {
            builder.setNegativeButton("删除", note.getDeleteListener());
        }
        return builder.show();
    }

    /** The note being edited and what saving or deleting it does. */
    public interface Note {
        String getNote();

        void onSave(String note);

        DialogInterface.OnClickListener getDeleteListener();
    }
}
