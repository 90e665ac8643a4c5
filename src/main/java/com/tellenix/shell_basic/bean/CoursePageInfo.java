package com.tellenix.shell_basic.bean;

import java.util.List;

/** The course tab: price groups of courses and books, and the course VIPs the user holds. */
public class CoursePageInfo {
    public String basepath;
    public List<PricesBean> prices;
    public List<String> vips;

    public static class PricesBean {
        public String name;
        /** "kecheng" for courses, "book" for books. */
        public String type;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String name;
            public String memo;
            public String adpic;
            public String livevip;
            /** Percent of the original price; 100 means no discount. */
            public int discount;
            public double price;
            public int clickNum;
        }
    }
}
