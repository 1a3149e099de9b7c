/*
 * Event carrying one course class_id string, set in the constructor.
 */
package com.lc.xdedu.eventbus;

public class CourseTabEvent {
    public String class_id;
    public CourseTabEvent(String class_id) {
        this.class_id = class_id;
    }
}
