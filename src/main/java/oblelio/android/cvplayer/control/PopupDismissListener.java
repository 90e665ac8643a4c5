/*
 * Click listener that dismisses the given popup; BasePopup puts one on the root of each layout it
 * inflates in setContentLayout.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

/**
 * View点击监听
 * 点击消失自身
 */
class PopupDismissListener implements View.OnClickListener {
    final BasePopup basePopup;

    PopupDismissListener(BasePopup basePopup) {
        this.basePopup = basePopup;
    }


    @Override
    public void onClick(View v) {
        basePopup.dismiss();
    }
}
