/*
 * Persists the last entered user name under one key in the private user_info_record preferences.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;
import android.content.SharedPreferences;

class LastUserNameStore {
  private static final String LAST_USER_NAME_KEY = "last_user_name";
  private final Context context;
  private final SharedPreferences preferences;

  LastUserNameStore(Context context) {
    this.context = context;
    preferences = this.context.getSharedPreferences("user_info_record", Context.MODE_PRIVATE);
  }

  public String getLastUserName() {
    // Returns null when no name has ever been stored.
    return preferences.getString(LAST_USER_NAME_KEY, null);
  }

  public void setLastUserName(String userName) {
    // apply writes to disk asynchronously, so this call returns before the value is saved.
    preferences.edit().putString(LAST_USER_NAME_KEY, userName).apply();
  }
}
