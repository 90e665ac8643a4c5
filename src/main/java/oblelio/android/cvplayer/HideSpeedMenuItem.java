/*
 * A menu entry whose click tells the panel's controller to hide its menu, leaving any running
 * animation untouched.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideSpeedMenuItem extends ControlPanel.PanelMenuItem {
    final ControlPanel owner;
    HideSpeedMenuItem(ControlPanel owner, CharSequence label) { super(label); this.owner = owner; }
    @Override public void onClick(View v) { owner.controller.setMenuVisible(false); }
}
