/*
 * Shows a dialog that lists the debug accounts from IDebugFunction by name; picking one is handled
 * by AccountPickListener, which gets the same list.
 */
package com.tellenix.xingtiku.user;

import android.util.Pair;
import android.view.View;

import com.tellenix.contract.debug.IDebugFunction;

import java.util.ArrayList;
import java.util.List;

class DebugAccountDialogListener implements View.OnClickListener {
  final Login2Activity activity;
  final IDebugFunction debugFunction;

  DebugAccountDialogListener(Login2Activity activity, IDebugFunction debugFunction) {
    this.activity = activity;
    this.debugFunction = debugFunction;
  }

  @Override
  public void onClick(View v) {
    List<CharSequence> items = new ArrayList<>();
    List<Pair<String, String>> accounts = debugFunction.getDebugInnerAccount();
    // Labels are added in list order, so row n of the dialog stands for accounts.get(n).
    for (Pair<String, String> item : accounts) {
      items.add(item.first);
    }
    new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("自动填充账号")
        .setItems(items.toArray(new String[0]), new AccountPickListener(this, accounts))
        .show();
  }
}
