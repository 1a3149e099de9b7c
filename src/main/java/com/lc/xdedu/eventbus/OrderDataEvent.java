/*
 * Empty event class; only the event type itself is delivered.
 */
package com.lc.xdedu.eventbus;

/**
 * 操作订单，当返回直接关闭应用时发送改消息
 */
public class OrderDataEvent {
    public OrderDataEvent() {

    }
}
