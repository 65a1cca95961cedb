package com.evratix.thinksnsplus.modules.chat.avchat.constant;

/**
 * The state of a 1:1 call as its screen shows it.
 */
public enum CallStateEnum {
    OUTGOING_CALLING,
    INCOMING_CALLING,
    AUDIO,
    VIDEO
}
