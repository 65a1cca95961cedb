package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The user's notification settings, kept in the preferences under "sp_notifacation_settings".
 */
public class NotifationConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
