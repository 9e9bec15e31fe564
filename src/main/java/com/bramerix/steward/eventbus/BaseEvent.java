package com.bramerix.steward.eventbus;

/**
 * A message with optional data, posted on the default EventBus.
 */
public class BaseEvent<M extends Enum<M>> {
    private final M message;
    private final Object data;

    protected BaseEvent(M message, Object data) {
        this.message = message;
        this.data = data;
    }

    public M getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
