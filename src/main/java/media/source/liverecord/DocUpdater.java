package media.source.liverecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands out the chat lines of the replay as the position passes their time.
 */
public class DocUpdater {
    private final String userId;
    private volatile List<DocItem> items = Collections.emptyList();
    private long lastSeconds = -1;

    public DocUpdater(String userId) {
        this.userId = userId;
    }

    void setItems(List<DocItem> items) {
        this.items = items;
        lastSeconds = -1;
    }

    public void update(long seconds, OnDocItemsListener listener) {
        // a seek backwards starts over from there
        long from = seconds < lastSeconds ? seconds - 1 : lastSeconds;
        List<DocItem> due = new ArrayList<>();
        for (DocItem item : items) {
            if (item.time > from && item.time <= seconds) due.add(item);
        }
        lastSeconds = seconds;
        if (!due.isEmpty()) {
            listener.onDocItems(due);
        }
    }

    public interface OnDocItemsListener {
        void onDocItems(List<DocItem> docItemList);
    }
}
