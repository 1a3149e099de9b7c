/*
 * Event whose type stays 0 when it is built with the no-argument constructor.
 */
package com.lc.xdedu.eventbus;

public class LinuxEvent {
    public LinuxEvent() {
    }
    public LinuxEvent(int type) {
        this.type = type;
    }
    public int type;
}
