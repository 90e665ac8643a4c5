/*
 * Holds one chapter-tree node whose fields are all filled by readAttributes from the current XML
 * element. Subclasses such as Exam call it first and then read their own attributes.
 */
package com.tellenix.bean.xml;

import org.xmlpull.v1.XmlPullParser;

/** A node of the chapter tree with its access role and share-unlock settings (the "ext" attributes). */
public class TopicChapter {
    private int id;
    private String name;
    private String role;
    private String extname;
    private int extvalue;
    private boolean extsforce;
    private String extsurl;
    private String extsdesc;
    private int sharetype;
    private String gongzhonghao;

    /** Reads the attributes of the element the parser stands on. */
    public void readAttributes(XmlPullParser parser) {
        // id is required: a missing or non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        id = Integer.parseInt(parser.getAttributeValue(null, "id"));
        name = parser.getAttributeValue(null, "name");
        role = parser.getAttributeValue(null, "role");
        extname = parser.getAttributeValue(null, "extname");
        String value = parser.getAttributeValue(null, "extvalue");
        // Missing means 0, but a non-numeric value throws.
        extvalue = value == null ? 0 : Integer.parseInt(value);
        // true only for "true" in any letter case; a missing attribute gives false.
        extsforce = Boolean.parseBoolean(parser.getAttributeValue(null, "extsforce"));
        extsurl = parser.getAttributeValue(null, "extsurl");
        extsdesc = parser.getAttributeValue(null, "extsdesc");
        String type = parser.getAttributeValue(null, "sharetype");
        // Missing means 0, but a non-numeric value throws.
        sharetype = type == null ? 0 : Integer.parseInt(type);
        gongzhonghao = parser.getAttributeValue(null, "gongzhonghao");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getExtname() {
        return extname;
    }

    public int getExtvalue() {
        return extvalue;
    }

    /**
     * extvalue is the only field with a setter, so it is the only one that can change after
     * reading.
     */
    public void setExtvalue(int extvalue) {
        this.extvalue = extvalue;
    }

    public boolean getExtsforce() {
        return extsforce;
    }

    public String getExtsurl() {
        return extsurl;
    }

    public String getExtsdesc() {
        return extsdesc;
    }

    public int getSharetype() {
        return sharetype;
    }

    public String getGongzhonghao() {
        return gongzhonghao;
    }
}
