// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.module.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Messages shown by the view holder registered for their attachment class (NimUIKit), else as text. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private final Container container;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();
    private final Map<String, Float> progress = new HashMap<>();
    private BaseViewHolderEventListener eventListener;

    public static class BaseViewHolderEventListener {
        public void onCheckStateChanged(int index, boolean newState) {
        }

        /** A long press on a message's bubble (when the screen enables it); true when handled. */
        public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item) {
            return false;
        }
    }

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
        types.add(MsgViewHolderText.class);
        // Only the holders the app registered join the text holder here; the UIKit also registers
        // its own holders for images, audio, video, location and notifications, so in this stub
        // such messages fall back to the text holder unless the app registers one.
        types.addAll(NimUIKitImpl.getViewHolders().values());
        for (int i = 0; i < types.size(); i++) {
            addItemType(i, 0, types.get(i));
        }
    }

    @Override
    protected int getViewType(IMMessage message) {
        for (Class<?> c = message.getAttachment() == null ? null : message.getAttachment().getClass(); c != null;
             c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = NimUIKitImpl.getViewHolders().get(c);
            if (holder != null && types.contains(holder)) {
                return types.indexOf(holder);
            }
        }
        return 0;
    }

    @Override
    protected String getItemKey(IMMessage message) {
        return message.getUuid();
    }

    public Container getContainer() {
        return container;
    }

    public BaseViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(BaseViewHolderEventListener listener) {
        eventListener = listener;
    }

    /** The share of the message's attachment transferred so far (0 to 1). */
    public float getProgress(IMMessage message) {
        Float p = progress.get(message.getUuid());
        return p == null ? 0 : p;
    }

    public void putProgress(String uuid, float value) {
        progress.put(uuid, value);
    }
}
