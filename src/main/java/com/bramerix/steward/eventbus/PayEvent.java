package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * A message with optional data, posted on the default EventBus.
 */
public class PayEvent {
    public enum Message {
        PAY_FINISG
    }

    private final Message message;
    private final Object data;

    private PayEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new PayEvent(message, data));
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
