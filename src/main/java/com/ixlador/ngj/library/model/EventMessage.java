/*
 * Immutable event passed through EventBus: a message string names it and up to two untyped
 * payloads ride along, left null by the shorter constructors. Receivers cast data and data1
 * themselves.
 */
package com.ixlador.ngj.library.model;

/**
 * EventBus消息
 */
public class EventMessage {

    private String message;
    private Object data;
    private Object data1;

    public EventMessage(String message) {
        this.message = message;
    }

    public EventMessage(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public EventMessage(String message, Object data, Object data1) {
        this.message = message;
        this.data = data;
        this.data1 = data1;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public Object getData1() {
        return data1;
    }
}
