/*
 * Maps a Gson response made of a status code, a message and a list of classes, where each class
 * holds chapters and each chapter holds videos. getRightListFromLeft returns the chapters of one
 * chosen class and clears the isSelect flag on the chapters of every other class.
 */
package com.tellenix.bean.mycourse;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.tellenix.video.model.VideoPlayInfoBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MyCourseBean {
    public String code;
    public String msg;
    /**
     * The JSON key is "class", which is a Java keyword, so the name is bound through
     * SerializedName.
     */
    @SerializedName("class")
    public List<ClassBean> classes;

    public static class ClassBean {
        public int classId;
        public String className;

        public String msg;

        public boolean status;
        public List<ChaptersBean> chapters;
        public String description;

        public int hasLive;
        /**
         * Any nonzero hasLive counts as including a live session, so 1 and 2 both return true and
         * only 0 returns false.
         */
        public boolean includeLive() {
            return hasLive != 0;
        }


        public List<Laoshi> laoshi;
        public volatile boolean isSelect;


        public static class Laoshi {
            public String teacherImg;
            public String title;
        }

        public static class ChaptersBean {
            public List<VideosBean> videos;
            public boolean isSelect;
            public boolean isLast;
            public String title;
            public int classId;
            public int role;
            public int chapterId;
            public int currentRecordIndex;
            public VideoPlayInfoBean videoPlayInfoBean;

            public static class VideosBean {
                public String torlevoId;
                public String torlevoId1;
                public String srt;
                public String title;
                public int role;
            }
        }

    }

    /**
     * Expects classes, and the chapters of each non-matching class, to be non-null. If no class
     * matches, the method returns a new empty list. If several match, the last one wins. A match
     * returns that class's own chapters list, not a copy, so changes made by the caller reach the
     * bean. The isSelect flags on the matching class's chapters are left untouched.
     */
    public List<ClassBean.ChaptersBean> getRightListFromLeft(int classId) {
        List<ClassBean.ChaptersBean> classList = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).classId == classId) {
                classList = classes.get(i).chapters;
            } else {
                for (ClassBean.ChaptersBean chaptersBean : classes.get(i).chapters) {
                    chaptersBean.isSelect = false;
                }
            }
        }
        return classList;
    }

}
