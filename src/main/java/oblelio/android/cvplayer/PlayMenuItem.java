/*
 * A menu entry whose click cancels the panel's running animation and then tells the controller to
 * show its menu.
 */
package oblelio.android.cvplayer;

import android.view.View;

class PlayMenuItem extends ControlPanel.PanelMenuItem {
    final ControlPanel owner;
    PlayMenuItem(ControlPanel owner, CharSequence label) { super(label); this.owner = owner; }
    @Override public void onClick(View v) { owner.cancelAnimation(); owner.controller.setMenuVisible(true); }
}
