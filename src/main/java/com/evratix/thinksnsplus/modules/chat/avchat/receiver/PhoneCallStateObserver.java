package com.evratix.thinksnsplus.modules.chat.avchat.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;

/**
 * Whether the phone itself is in a call, so that an IM call is not put through on top of it.
 */
public class PhoneCallStateObserver {
    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /** IDLE also when the phone's state can't be read (no telephony, no permission). */
    public PhoneCallStateEnum getPhoneCallState() {
        try {
            TelephonyManager tm = (TelephonyManager) AVChatKit.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            int state = tm == null ? TelephonyManager.CALL_STATE_IDLE : tm.getCallState();
            return state == TelephonyManager.CALL_STATE_RINGING ? PhoneCallStateEnum.INCOMING_CALL
                    : state == TelephonyManager.CALL_STATE_OFFHOOK ? PhoneCallStateEnum.DIALING_OUT : PhoneCallStateEnum.IDLE;
        } catch (SecurityException e) {
            return PhoneCallStateEnum.IDLE;
        }
    }
}
