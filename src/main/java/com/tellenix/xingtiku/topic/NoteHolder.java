package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;

import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.ui.activity.NoteEditorLauncher;

/** The note of the question on one page, as the note editor edits it. */
class NoteHolder implements NoteEditorLauncher.Note {
    final TopicCellFragment fragment;

    NoteHolder(TopicCellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getNote() {
        return fragment.topic.getMyNote();
    }

    @Override
    public void onSave(String note) {
        fragment.saveFavoriteNote(note);
        fragment.topic.setMyNote(note);
        fragment.mTvMyNote.setText(note);
    }

    @Override
    public DialogInterface.OnClickListener getDeleteListener() {
        return new DeleteNoteListener(this);
    }

    /** A note record without text: saving it removes the note. */
    FavoriteTopicInfo deletion() {
        FavoriteTopicInfo info = new FavoriteTopicInfo();
        info.setTestID(fragment.topic.getQuestionId());
        info.setMainitem(fragment.topic.getMainTestItem());
        return info;
    }
}
