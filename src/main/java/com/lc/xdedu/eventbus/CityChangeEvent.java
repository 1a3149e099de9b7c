/*
 * Data-free event; receivers learn only that it was sent.
 */
package com.lc.xdedu.eventbus;

public class CityChangeEvent {
    /**
     * 切换城市
     */
    public CityChangeEvent() {

    }
}
