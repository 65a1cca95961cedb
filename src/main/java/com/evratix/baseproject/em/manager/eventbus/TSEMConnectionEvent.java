package com.evratix.baseproject.em.manager.eventbus;

/**
 * The IM connection changed: type 0 means it can't sign in by itself, 2 that it is signed in.
 */
public class TSEMConnectionEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
