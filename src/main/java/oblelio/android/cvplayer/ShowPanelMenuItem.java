/*
 * A menu entry that behaves like PlayMenuItem: it cancels the running animation, then asks the
 * controller to show its menu.
 */
package oblelio.android.cvplayer;

import android.view.View;

class ShowPanelMenuItem extends ControlPanel.PanelMenuItem {
    final ControlPanel owner;
    ShowPanelMenuItem(ControlPanel owner, CharSequence label) { super(label); this.owner = owner; }
    @Override public void onClick(View v) { owner.cancelAnimation(); owner.controller.setMenuVisible(true); }
}
