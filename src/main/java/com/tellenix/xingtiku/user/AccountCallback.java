/*
 * Callback that receives a username and a password together as one result.
 */
package com.tellenix.xingtiku.user;

public interface AccountCallback {
  void onAccountResult(String username, String password);
}
