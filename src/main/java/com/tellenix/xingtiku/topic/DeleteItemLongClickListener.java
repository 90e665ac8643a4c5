/*
 * Shows a confirmation dialog for deleting a list item on long press. The OK button hands the
 * pressed position to DeleteConfirmListener. The cancel button has no listener, so it only closes
 * the dialog.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ShoucangAndBijiActivity activity;

    final List list;

    DeleteItemLongClickListener(ShoucangAndBijiActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(parent.getContext()).setMessage("确认删除这道题吗？").setPositiveButton(android.R.string.ok, new DeleteConfirmListener(this, position)).setNegativeButton(android.R.string.cancel, null).show();
        // Returning true consumes the long press, so the adapter view does not go on to treat it
        // as an ordinary click.
        return true;
    }
}
