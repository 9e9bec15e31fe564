package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * A message with optional data, posted on the default EventBus.
 */
public class ShoppChildEvent {
    public enum Message {
        SUBTRACT_COUNT, ADD_COUNT, CLEAR_ALL
    }

    private final Message message;
    private final Object data;

    private ShoppChildEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppChildEvent(message, data));
    }

    public static void postNoData(Message message) {
        postHasData(message, null);
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
