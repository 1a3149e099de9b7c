/*
 * Event carrying one integer status value, set by its constructor.
 */
package com.lc.xdedu.eventbus;

public class JzvdStdEvent {
    public int status;
    public JzvdStdEvent(int status) {
        this.status = status;
    }
}
