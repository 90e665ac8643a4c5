/*
 * Empty subclass placing ShareBaseActivity at the wxapi path the WeChat SDK expects.
 */
package com.tellenix.hulixuehushi.wxapi;

import com.tellenix.xingtiku.share.ShareBaseActivity;

public class WXEntryActivity extends ShareBaseActivity {

}
