/*
 * Side popup listing playback speeds from a fixed static list, marking the one stored in
 * PlayerSettings when the popup was built. The adapter reads the outer popup's list, current speed
 * and listener. Each row gets a SpeedClickListener bound to its position, which saves a new choice
 * and reports it. The listener is optional and is set afterwards through the chaining setListener.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oblelio.android.cvplayer.PlayerSettings;
import oblelio.android.cvplayer.R;
import oblelio.android.cvplayer.util.CvUtils;

public class SpeedPopup extends BasePopup {
    /**
     * Shared by every instance and filled once by the static block with 1.0, 1.2, 1.5, 1.8 and
     * 2.0.
     */
    static final List<Float> speeds = new ArrayList<>();
    /**
     * Read once in the constructor, so it does not follow changes saved while the popup is open.
     */
    final float currentSpeed;
    SpeedSelectListener listener;

    public SpeedPopup(@NonNull Context context) {
        super(context);
        // Content must be inflated before findViewById2 below; the 200 dp width replaces the base
        // 35% width.
        setContentLayout(R.layout.cv_popup_window_change_speed);
        setWidth(CvUtils.dpToPx(context, 200.0F));
        currentSpeed = PlayerSettings.getPlaybackSpeed(getContext());
        RecyclerView recyclerView = (RecyclerView) findViewById2(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SpeedAdapter());
    }

    /**
     * Returns this so it can be chained after the constructor; with a null listener a selection is
     * saved without a callback.
     */
    public SpeedPopup setListener(SpeedSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SpeedSelectListener {
        void onSpeedSelected(float speed);
    }

    class SpeedAdapter extends RecyclerView.Adapter {
        final SpeedPopup popup = SpeedPopup.this;

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return speeds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new SpeedClickListener(this, position));
            TextView textView = (TextView) holder.itemView.findViewById(R.id.cc_tv_video_title);
            Float temp = speeds.get(position);
            // Joining the Float to a string gives labels such as 1.0x and 1.5x.
            textView.setText(temp + "x");
            // Unboxes temp and compares exactly, so it matches only when the stored speed is
            // exactly one of the list's floats, as values saved by SpeedClickListener are.
            textView.setSelected(currentSpeed == temp);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SpeedViewHolder(this, LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.cv_item_change_speed, parent, false));
        }
    }

    static {
        speeds.add(1.0f);
        speeds.add(1.2f);
        speeds.add(1.5f);
        speeds.add(1.8f);
        speeds.add(2.0f);
    }
}
