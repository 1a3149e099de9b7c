/*
 * Event carrying a single integer status given at construction.
 */
package com.lc.xdedu.eventbus;

public class CustomerRadioEvent {
    public int status;
    public CustomerRadioEvent(int status) {
        this.status = status;
    }
}
