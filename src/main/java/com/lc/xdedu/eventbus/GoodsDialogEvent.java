/*
 * Event carrying an integer status chosen by the sender at construction.
 */
package com.lc.xdedu.eventbus;

/**
 * 显示隐藏购物车
 */
public class GoodsDialogEvent {
    public int status; // 1 表示显示 0 表示隐藏
    public GoodsDialogEvent(int status) {
        this.status = status;
    }
}
