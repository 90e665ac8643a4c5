package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ShoucangAndBijiActivity activity;

    final List list;

    DeleteItemLongClickListener(ShoucangAndBijiActivity paramShoucangAndBijiActivity, List paramList) {
        this.activity = paramShoucangAndBijiActivity;
        this.list = paramList;
    }

    /**
     * The OK button carries the delete listener for this position; cancel has no listener.
     * Returning true consumes the long press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        new AlertDialog.Builder(paramAdapterView.getContext()).setMessage("确认删除这道题吗？").setPositiveButton(android.R.string.ok, new DeleteConfirmListener(this, paramInt)).setNegativeButton(android.R.string.cancel, null).show();
        return true;
    }
}
