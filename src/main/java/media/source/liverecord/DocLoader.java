package media.source.liverecord;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the slides of the replay being played and shows, on the selected DocPage, the slide of the
 * current position.
 */
public class DocLoader {
    private final String userId;
    private volatile List<LiveRecordLoader.Page> pages = Collections.emptyList();
    private DocPage docPage;

    public DocLoader(String userId) {
        this.userId = userId;
    }

    void setPages(List<LiveRecordLoader.Page> pages) {
        this.pages = pages;
    }

    public void selectPage(DocPage docPage) {
        this.docPage = docPage;
    }

    /**
     * @param seconds replay position in seconds
     */
    public void updatePosition(long seconds) {
        String url = null;
        for (LiveRecordLoader.Page page : pages) {
            if (page.time <= seconds) url = page.url;
        }
        if (docPage != null) {
            docPage.showPage(url);
        }
    }
}
