package com.bramerix.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment: PAY_FINISG when an order is paid, with its OrderInfoBean.
 */
public class PayEvent extends BaseEvent<PayEvent.Message> {
    public enum Message {
        PAY_FINISG
    }

    private PayEvent(Message message, Object data) {
        super(message, data);
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new PayEvent(message, data));
    }
}
