package com.tellenix.shell_basic.bean;

/** The class (and chapter) a course video belongs to; code "200" means found. */
public class ClassIdBean {
    public String code;
    public ClassesBean classes;

    public static class ClassesBean {
        public int classId;
        public String chapterId;
    }
}
