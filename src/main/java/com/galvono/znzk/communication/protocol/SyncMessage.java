/*
 * Carries one command for the sync channel; the command is fixed at construction, and rq_refresh
 * is the only value.
 */
package com.galvono.znzk.communication.protocol;

/**
 * 要发送的同步消息
 */
public class SyncMessage {

    public enum CommandMenu {
        /** 刷新设备列表 */
        rq_refresh
    }

    public final CommandMenu command;

    public SyncMessage(CommandMenu command) {
        this.command = command;
    }
}
