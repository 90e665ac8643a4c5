/*
 * A menu entry whose click first cancels the panel's running animation and then hides the panel
 * menu.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideMenuItem extends ControlPanel.PanelMenuItem {
    final ControlPanel owner;
    HideMenuItem(ControlPanel owner, CharSequence label) { super(label); this.owner = owner; }
    @Override public void onClick(View v) { owner.cancelAnimation(); owner.hideMenu(); }
}
