package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Pickup and delivery lists changed: Msgcount asks the tab screen to fetch its counts again.
 */
public class BatchEvent extends BaseEvent<BatchEvent.Message> {
    public enum Message {
        Msgcount
    }

    private BatchEvent(Message message) {
        super(message, null);
    }

    public static void postNoData(Message message) {
        EventBus.getDefault().post(new BatchEvent(message));
    }
}
