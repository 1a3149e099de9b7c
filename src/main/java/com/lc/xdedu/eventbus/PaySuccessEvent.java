/*
 * Event with no fields or logic; the constructor does nothing.
 */
package com.lc.xdedu.eventbus;

/**
 * 支付成功
 */
public class PaySuccessEvent {
    public PaySuccessEvent() {

    }
}
