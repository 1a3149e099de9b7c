/*
 * Event type without fields; its instances carry no payload.
 */
package com.lc.xdedu.eventbus;

public class NetWorkEvent {
    public NetWorkEvent() {

    }
}
