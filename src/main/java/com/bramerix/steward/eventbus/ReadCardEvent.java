package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * A member card read by the device's NFC reader (READCARD, data: a HashMap with the card id in
 * hex under "param2"), or NOSUPPORT where the device has no NFC.
 */
public class ReadCardEvent extends BaseEvent<ReadCardEvent.Message> {
    public enum Message {
        READCARD, NOSUPPORT
    }

    private ReadCardEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ReadCardEvent(message, data));
    }

    public static void postNoData(Message message) {
        postHasData(message, null);
    }
}
