package com.tellenix.shell_basic.bean;

import androidx.core.util.Pair;

/** Answer to booking a live lesson; {@link #ret} is one of the codes below. */
public class LiveReservation {
    public static final Pair<String, String> SUCCESS_CODE_MSG_PAIR = new Pair<>("1", "预约成功");
    public static final Pair<String, String> NEED_BUY_CODE_MSG_PAIR = new Pair<>("2", "需要购买课程");
    public static final Pair<String, String> HAS_ORDER_CODE_MSG_PAIR = new Pair<>("3", "您已预约过该直播");
    public static final Pair<String, String> NEED_SHARE_CODE_MSG_PAIR = new Pair<>("4", "分享后才能预约");
    public static final Pair<String, String> NET_ERROR_CODE_MSG_PAIR = new Pair<>("0", "网络错误");

    public String ret;
}
