/*
 * Event with a type and a page; the one-argument constructor leaves page at Java's default of 0.
 */
package com.lc.xdedu.eventbus;

public class IndustryMeasureExpoundingEvent {
    public int type;
    public int page;
    public IndustryMeasureExpoundingEvent(int type) {
        this.type = type ;
    }
    public IndustryMeasureExpoundingEvent(int type,int page) {
        this.type = type ;
        this.page = page;
    }
}
