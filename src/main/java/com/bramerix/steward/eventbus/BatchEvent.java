package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Pickup and delivery lists changed: Msgcount asks the tab screen to fetch its counts again.
 */
public class BatchEvent {
    public enum Message {
        Msgcount
    }

    private final Message message;

    private BatchEvent(Message message) {
        this.message = message;
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new BatchEvent(message));
    }

    public Message getMessage() {
        return message;
    }
}
