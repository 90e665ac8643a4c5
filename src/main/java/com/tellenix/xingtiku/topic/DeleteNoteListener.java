package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteNoteListener implements DialogInterface.OnClickListener {
    final NoteHolder holder;

    DeleteNoteListener(NoteHolder holder) {
        this.holder = holder;
    }

    /**
     * Deletes the note, then clears the topic's note and the text view so the screen matches.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.holder.fragment.host.getSaveCallbacks().saveFavoriteInfo(this.holder.deletion());
        Toast.makeText(this.holder.fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        this.holder.fragment.topic.setMyNote("");
        this.holder.fragment.mTvMyNote.setText(null);
    }
}
