/*
 * Shows the play list in a single-choice popup ListView with the current index checked. The titles
 * are read once in the constructor, so later changes to the PlayList are not reflected. A tap is
 * passed to the caller's listener with the same position, and then the popup is dismissed.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oblelio.android.cvplayer.control.BasePopup;

/**
 * The play list: the titles of the videos, the current one checked; a tap loads that video.
 */
class DefinitionDialog extends BasePopup implements AdapterView.OnItemClickListener {
    private final AdapterView.OnItemClickListener listener;

    DefinitionDialog(Context context, PlayList playList, AdapterView.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        // Titles are added in play list order, so a list position equals a play list index and the
        // caller can use it as one.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < playList.size(); i++) {
            titles.add(playList.get(i).getTitle());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xCC000000);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, titles));
        listView.setItemChecked(playList.getCurrentIndex(), true);
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // The caller's listener runs before dismiss.
        listener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
