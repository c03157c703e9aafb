/*
 * Wraps one string message sent over EventBus. The text is fixed at construction and has no
 * setter.
 */
package com.ralbeto.yc.entity;

/**
 * EventBus 消息
 */
public class EventBusMsg {

    private String msg;

    public EventBusMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
