// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.module.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list, in the first RecyclerView under rootView: the session's latest page (or the
 * page up to anchor, then newer pages), older pages when scrolled to the top, incoming and sent messages
 * at the bottom, status and download progress kept current.
 */
public class MessageListPanelEx implements MessageListPanelHelper.LocalMessageObserver {
    private final Container container;
    private final List<IMMessage> items = new ArrayList<>();
    private final RecyclerView list;
    private final MsgAdapter adapter;
    private final int pageSize = NimUIKitImpl.getOptions().messageCountLoadOnce;

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            int i = indexOf(message.getUuid());
            if (i >= 0) {
                items.set(i, message);
                adapter.notifyDataItemChanged(i);
            }
        }
    };
    private final Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress p) {
            adapter.putProgress(p.getUuid(), p.getTotal() == 0 ? 0 : (float) p.getTransferred() / p.getTotal());
            int i = indexOf(p.getUuid());
            if (i >= 0) {
                adapter.notifyDataItemChanged(i);
            }
        }
    };

    /**
     * recordOnly and remote are ignored in this stub, unlike the UIKit, where remote makes the
     * list pull the session's history from the server instead of reading the local store.
     */
    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        list = findList(rootView);
        list.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(list, items, container);
        adapter.setOnFetchMoreListener(new BaseFetchLoadAdapter.RequestFetchMoreListener() {
            @Override
            public void onFetchMoreRequested() {
                query(items.isEmpty() ? null : items.get(0), QueryDirectionEnum.QUERY_OLD);
            }
        });
        if (anchor != null) {
            adapter.setOnLoadMoreListener(new BaseFetchLoadAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    query(items.get(items.size() - 1), QueryDirectionEnum.QUERY_NEW);
                }
            });
            items.add(anchor);
        }
        list.setAdapter(adapter);
        query(anchor, QueryDirectionEnum.QUERY_OLD);
        list.scrollToPosition(items.size() - 1);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(this, true);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void query(IMMessage from, final QueryDirectionEnum direction) {
        IMMessage anchor = from != null ? from
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, Long.MAX_VALUE);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, direction, pageSize, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                        if (result == null) {
                            if (old) {
                                adapter.fetchMoreFailed();
                            } else {
                                adapter.loadMoreFail();
                            }
                        } else if (result.size() < pageSize) {
                            if (old) {
                                adapter.fetchMoreEnd(result, true);
                            } else {
                                adapter.loadMoreEnd(result, true);
                            }
                        } else if (old) {
                            adapter.fetchMoreComplete(result);
                        } else {
                            adapter.loadMoreComplete(result);
                        }
                    }
                });
    }

    private int indexOf(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds this session's messages that are not shown yet, at the bottom. */
    public void onIncomingMessage(List<IMMessage> messages) {
        int before = items.size();
        for (IMMessage m : messages) {
            if (container.account.equals(m.getSessionId()) && container.sessionType == m.getSessionType()
                    && indexOf(m.getUuid()) < 0) {
                items.add(m);
            }
        }
        if (items.size() > before) {
            adapter.notifyItemRangeInserted(before, items.size() - before);
            list.scrollToPosition(items.size() - 1);
        }
    }

    public void onMsgSend(IMMessage message) {
        List<IMMessage> one = new ArrayList<>();
        one.add(message);
        onIncomingMessage(one);
    }

    /** P2P: tells the peer that its messages shown here were read. */
    public void sendReceipt() {
        if (container.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (container.account.equals(items.get(i).getFromAccount())) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, items.get(i));
                return;
            }
        }
    }

    /** The list has nothing of its own to close. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClearMessages(String account) {
        if (container.account.equals(account)) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(this, false);
    }
}
