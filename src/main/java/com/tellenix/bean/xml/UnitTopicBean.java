package com.tellenix.bean.xml;

import java.util.ArrayList;
import java.util.List;

/** A practice unit: a group of practice chapters. */
public class UnitTopicBean extends TopicChapter {
    private final List<TKItem> items = new ArrayList<>();

    public List<TKItem> getItems() {
        return items;
    }
}
