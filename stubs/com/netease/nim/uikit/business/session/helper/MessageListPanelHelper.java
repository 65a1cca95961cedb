// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

/** Tells the open message lists that a session's messages were cleared. */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyClearMessages(String account) {
        List<LocalMessageObserver> list;
        synchronized (this) {
            list = new ArrayList<>(observers);
        }
        for (LocalMessageObserver o : list) {
            o.onClearMessages(account);
        }
    }
}
