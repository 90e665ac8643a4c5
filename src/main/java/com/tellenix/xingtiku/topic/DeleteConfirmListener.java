/*
 * Confirms a pending deletion. When the positive button is pressed, it deletes the long-pressed
 * item's record through FavoriteRepository and then reloads the activity's list.
 */
package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;

import app.data.db.FavoriteRepository;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteItemLongClickListener owner;

    final int position;

    DeleteConfirmListener(DeleteItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position was captured when the dialog opened and is resolved against the owner's
        // list only now. The last argument is 3 when the activity is in collection mode and 1
        // otherwise.
        FavoriteRepository.delete(this.owner.activity.getBaseContext(), ((CollectionItem) this.owner.list.get(this.position)).id, this.owner.activity.isCollection ? 3 : 1);
        this.owner.activity.loadData();
    }
}
