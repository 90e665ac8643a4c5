/*
 * Pairs a course-list row type with its untyped data, so a multi-type list adapter can choose the
 * row layout by item type.
 */
package com.sytatia.xingtiku.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程列表数据
 */
public class CourseItemDataWrapper implements MultiItemEntity {

    enum CourseItemType implements MultiItemEntity {
        BOOK("图书"),
        RELATE_COURSE("相关课程"),
        COURSE_UPDATE("课程升级"),
        DIVIDER("分割线"),
        MY_COURSE("我的课程"),
        COURSE_INTRODUCE("课程介绍"),
        LUCY_BUY("幸运购课");

        final String categoryName;

        CourseItemType(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        @Override
        public int getItemType() {
            // The item type is the constant's ordinal: BOOK is 0, DIVIDER 3 and LUCY_BUY 6, so
            // reordering the constants changes every type id.
            return ordinal();
        }
    }

    private final CourseItemType type;
    private final Object data;

    public CourseItemDataWrapper(CourseItemType itemType, Object data) {
        // A null type throws NullPointerException here; data may be null.
        org.apache.commons.lang3.Validate.notNull(itemType);
        this.type = itemType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type.getItemType();
    }
}
