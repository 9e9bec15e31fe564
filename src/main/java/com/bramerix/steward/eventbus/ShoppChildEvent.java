package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * From the mall's cart to its product pages, so their counts follow the cart.
 */
public class ShoppChildEvent extends BaseEvent<ShoppChildEvent.Message> {
    public enum Message {
        SUBTRACT_COUNT, ADD_COUNT, CLEAR_ALL
    }

    private ShoppChildEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppChildEvent(message, data));
    }

    public static void postNoData(Message message) {
        postHasData(message, null);
    }
}
