/*
 * A menu entry whose click resets the panel's controller without cancelling any running animation.
 */
package oblelio.android.cvplayer;

import android.view.View;

class StopMenuItem extends ControlPanel.PanelMenuItem {
    final ControlPanel owner;
    StopMenuItem(ControlPanel owner, CharSequence label) { super(label); this.owner = owner; }
    @Override public void onClick(View v) { owner.controller.reset(); }
}
