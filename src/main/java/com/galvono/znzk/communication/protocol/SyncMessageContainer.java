/*
 * Process-wide queue of outgoing SyncMessage objects. Producers add through produceSendMessage,
 * and consumers take messages with inherited methods such as poll.
 */
package com.galvono.znzk.communication.protocol;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 等待发送的消息队列
 */
public class SyncMessageContainer extends LinkedBlockingQueue<SyncMessage> {

    private static final SyncMessageContainer instance = new SyncMessageContainer();

    public static SyncMessageContainer getInstance() {
        return instance;
    }

    public void produceSendMessage(SyncMessage message) {
        // The default capacity is Integer.MAX_VALUE, so offer returns without blocking.
        offer(message);
    }
}
