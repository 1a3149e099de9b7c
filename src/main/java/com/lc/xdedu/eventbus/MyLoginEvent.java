/*
 * Event carrying a single integer status supplied at construction.
 */
package com.lc.xdedu.eventbus;

public class MyLoginEvent {
    public int status; // 1 退出 0 登录
    public MyLoginEvent(int status) {
        this.status = status;
    }
}
