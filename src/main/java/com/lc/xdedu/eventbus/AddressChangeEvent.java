/*
 * Empty event class whose instances carry no data; the type alone is the signal.
 */
package com.lc.xdedu.eventbus;

/**
 * 配送地址发生变化
 */
public class AddressChangeEvent {
    public AddressChangeEvent() {

    }
}
