/*
 * Event with no fields, so only its type conveys meaning.
 */
package com.lc.xdedu.eventbus;

public class CarNumberEvent {
    public CarNumberEvent() {

    }
}
