/*
 * Lookup table from each LivePageBean.LiveStatus constant's ordinal to a fixed case number from 1
 * to 5. It is sized to the enum's length when the class initializes, so a switch can index it by
 * status.ordinal() and stay correct even if the enum's constants are reordered.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.shell_basic.bean.LivePageBean;

// Maps LiveStatus ordinals to the case numbers of a switch over LiveStatus.
class LiveStatusSwitchMap {
    /**
     * Slots for constants with no entry stay 0, which matches no case number. Example: NOT_ORDER
     * maps to 1 and PLAY_BACK_READY to 5, whatever their ordinals are.
     */
    static final int[] $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus = new int[LivePageBean.LiveStatus.values().length];

    static {
        // Each assignment has its own try. A constant missing from the enum at runtime throws
        // NoSuchFieldError, which is caught, so only that slot stays 0 and the rest are still
        // filled.
        try {
            $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus[LivePageBean.LiveStatus.NOT_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus[LivePageBean.LiveStatus.ORDERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus[LivePageBean.LiveStatus.LIVING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus[LivePageBean.LiveStatus.PLAY_BACK_PREPARING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tellenix$shell_basic$bean$LivePageBean$LiveStatus[LivePageBean.LiveStatus.PLAY_BACK_READY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
