/*
 * Holds per-question statistics parsed with Gson from a JSON object whose "list" array has one
 * entry per question. It offers only getters, so the data is read-only once parsed.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/** Statistics of questions from all users: difficulty, notes, favourites, tries, wrongs, comment feed. */
public class ChaperInfoNew {
    private List<ListBean> list;

    /**
     * Gson fills the private fields by reflection, matching JSON keys to field names. A null
     * string gives null, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static ChaperInfoNew objectFromData(String json) {
        return new Gson().fromJson(json, ChaperInfoNew.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so an entry can be carried along with a TopicEntity, which is Serializable
     * too.
     */
    public static class ListBean implements java.io.Serializable {
        /**
         * The question id comes as a string here, while TopicEntity keeps it as an int.
         */
        private String questionId;
        private float difficulty;
        private int notes;
        private int favorites;
        private int dos;
        private int wrongs;
        private String feedId;

        public String getQuestionId() {
            return questionId;
        }

        public float getDifficulty() {
            return difficulty;
        }

        public int getNotes() {
            return notes;
        }

        public int getFavorites() {
            return favorites;
        }

        public int getDos() {
            return dos;
        }

        public int getWrongs() {
            return wrongs;
        }

        public String getFeedId() {
            return feedId;
        }
    }
}
