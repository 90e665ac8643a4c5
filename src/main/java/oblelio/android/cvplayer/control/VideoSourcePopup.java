/*
 * Side popup, 200 dp wide, listing video source names with the entry at selectedIndex marked
 * selected. The adapter reads the outer popup's list and index. It binds each row to a
 * VideoSourceClickListener, which calls back only for a different source and then dismisses.
 * selectedIndex and listener are package-visible for that click handler, while the list stays
 * private to the popup.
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

public class VideoSourcePopup extends BasePopup {
    final int selectedIndex;
    final VideoSourceSelectListener listener;
    private final List<String> sources;
    private RecyclerView recyclerView;

    /**
     * listener1 may be null; the click handler then only dismisses.
     */
    public VideoSourcePopup(Context context, int selectedIndex, List<String> sources, VideoSourceSelectListener listener1) {
        super(context);
        this.selectedIndex = selectedIndex;
        this.sources = sources;
        this.listener = listener1;

        setWidth(CvUtils.dpToPx(context, 200.0F));
        // Inflates the content so findViewById2 below can find the recycler view.
        setContentLayout(R.layout.cv_popup_window_videosource_change);
        recyclerView = (RecyclerView) findViewById2(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new VideoSourceAdapter());


    }

    public interface VideoSourceSelectListener {
        /**
         * Receives the tapped row's adapter position, which the click handler passes as the source
         * index.
         */
        void onSelected(int videoSourceType);
    }

    class VideoSourceAdapter extends RecyclerView.Adapter {
        final VideoSourcePopup popup = VideoSourcePopup.this;

        @Override

        public long getItemId(int position) {
            // The position doubles as the item id, tying ids to list order.
            return position;
        }

        @Override
        public int getItemCount() {
            return sources.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A new listener on each bind keeps the handler paired with the holder now showing
            // this row.
            holder.itemView.setOnClickListener(new VideoSourceClickListener(this, holder));
            TextView view = (TextView) holder.itemView.findViewById(R.id.cc_tv_video_title);
            view.setText(sources.get(position));
            // Sets or clears the selected state on every bind, so a recycled row does not keep an
            // old highlight.
            view.setSelected(holder.getAdapterPosition() == selectedIndex);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses its own row layout, which must hold the cc_tv_video_title TextView read in
            // onBindViewHolder.
            return new VideoSourceViewHolder(this, LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.cv_item_change_videosource, parent, false));
        }
    }
}
