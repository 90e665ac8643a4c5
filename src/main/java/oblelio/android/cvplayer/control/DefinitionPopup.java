/*
 * Shows a side popup, 200 dp wide, listing definition labels one per row, with the row at
 * selectedIndex marked selected. The adapter reads the outer popup's list and index directly. It
 * gives each bound row a DefinitionClickListener built from the adapter and holder, and the popup
 * keeps the callback in a field those handlers can reach. Tapping elsewhere on the popup surface
 * dismisses it through BasePopup.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oblelio.android.cvplayer.R;
import oblelio.android.cvplayer.util.CvUtils;

public class DefinitionPopup extends BasePopup {
    final List<String> definitions;
    final int selectedIndex;
    final DefinitionSelectListener listener;
    private RecyclerView recyclerView;
    public DefinitionPopup(@NonNull Context context, int selectedIndex, List<String> definitions, DefinitionSelectListener listener) {
        super(context);
        this.selectedIndex = selectedIndex;
        this.definitions = definitions;
        this.listener = listener;
        // Replaces the base width of 35% of the screen.
        setWidth(CvUtils.dpToPx(context, 200.0F));
        setContentLayout(R.layout.cv_popup_window_definiton_change);
        // Only valid after setContentLayout, which sets the content view that findViewById2
        // searches.
        recyclerView = (RecyclerView) findViewById2(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DefinitionAdapter());
    }

    class DefinitionAdapter extends RecyclerView.Adapter {
        /**
         * Gives the click and view-holder classes a path back to the popup's fields.
         */
        final DefinitionPopup popup = DefinitionPopup.this;

        @Override
        public long getItemId(int position) {
            // Uses the position as the item id, so ids follow list order.
            return position;
        }

        @Override
        public int getItemCount() {
            return definitions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A new listener is made on each bind, so a recycled row always carries the holder it
            // is now bound to.
            holder.itemView.setOnClickListener(new DefinitionClickListener(this,holder));
            TextView textView = (TextView) holder.itemView.findViewById(R.id.cc_tv_video_title);
            textView.setText(definitions.get(position));
            // Compares the holder's adapter position, not the bind argument, with the selected
            // index, and sets or clears the flag on every bind so a recycled row drops an old
            // selection.
            textView.setSelected(holder.getAdapterPosition() == selectedIndex);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the speed list's row layout, whose title TextView is read in
            // onBindViewHolder.
            return new DefinitionViewHolder(this,LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.cv_item_change_speed, parent, false));
        }
    }

    public interface DefinitionSelectListener {
        void onSelected(int definitionIndex);
    }

}
