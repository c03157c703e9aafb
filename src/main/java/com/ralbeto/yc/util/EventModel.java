package com.ralbeto.yc.util;

/**
 * EventBus 事件，type 区分事件（1：打印完成）
 */
public class EventModel {

    private int type;

    public EventModel(int type) {
        this.type = type;
    }
}
