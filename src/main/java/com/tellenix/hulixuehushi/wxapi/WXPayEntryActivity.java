package com.tellenix.hulixuehushi.wxapi;

import com.tellenix.xingtiku_wechatpay.WechatPayEntryActivity;

/**
 * 微信支付结果回调界面
 */
public class WXPayEntryActivity extends WechatPayEntryActivity {

}
