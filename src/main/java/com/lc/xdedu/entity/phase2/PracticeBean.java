/*
 * Practice group holding id, title, totalnum and ydnum, plus a list of nested PracticeItem entries
 * with the same four fields.
 */
package com.lc.xdedu.entity.phase2;

import java.util.ArrayList;
import java.util.List;

public class PracticeBean {

    public String id;
    public String title;
    public int totalnum;
    public int ydnum;
    public List<PracticeItem> list = new ArrayList<>();

    public static class PracticeItem {

        public String id;
        public String title;
        public int totalnum;
        public int ydnum;
    }
}
