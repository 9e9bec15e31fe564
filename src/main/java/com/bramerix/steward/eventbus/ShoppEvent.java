package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * From the mall's product pages to the mall (cart counts), and from the store filter (STORE, with
 * the store id) to the delivery pages.
 */
public class ShoppEvent extends BaseEvent<ShoppEvent.Message> {
    public enum Message {
        CHAGE_ADD_COUNT, ADD_COUNT, FINISH, STORE
    }

    private ShoppEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new ShoppEvent(message, data));
    }
}
