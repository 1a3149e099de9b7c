/*
 * Event carrying one integer tab_pos, set when the event is created.
 */
package com.lc.xdedu.eventbus;

public class MainTabChangeEvent {
    public int tab_pos;
    public MainTabChangeEvent(int tab_pos) {
        this.tab_pos = tab_pos;
    }
}
