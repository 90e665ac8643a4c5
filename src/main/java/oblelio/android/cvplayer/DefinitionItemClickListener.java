/*
 * Turns a row choice in the definition dialog into a video load on the player commands, reached
 * through the owning click listener.
 */
package oblelio.android.cvplayer;

import android.view.View;
import android.widget.AdapterView;

class DefinitionItemClickListener implements AdapterView.OnItemClickListener {
    final DefinitionClickListener owner;

    DefinitionItemClickListener(DefinitionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is passed straight through as the queue index, so the dialog rows must
        // stay in queue order.
        owner.playerContext.getController().loadVideo(position, false);
    }
}
