// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row: a selection box (shown while the message's checked state is set), the sender's
 * avatar and the bubble, whose content the subclass inflates (getContentResId) and binds.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected IMMessage message;
    protected View view;
    protected Context context;
    private LinearLayout row;
    private CheckBox checkBox;
    private HeadImageView avatar;
    private FrameLayout bubble;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** Tips and the like: centred, without avatar. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    public boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount());
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) getAdapter();
    }

    /** Downloads the message's file (MsgService.downloadAttachment) and reports to the callback. */
    public void downloadAttachment(RequestCallback<Void> callback) {
        NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(callback);
    }

    @Override
    public void convert(final BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        message = data;
        if (view == null) {
            view = holder.convertView;
            context = view.getContext();
            row = new LinearLayout(context);
            checkBox = new CheckBox(context);
            avatar = new HeadImageView(context);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));
            bubble = new FrameLayout(context);
            row.addView(bubble);
            ((ViewGroup) view).addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater.from(context).inflate(getContentResId(), bubble, true);
            inflateContentView();
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
            bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MsgAdapter.BaseViewHolderEventListener l = getMsgAdapter().getEventListener();
                    return l != null && getMsgAdapter().getContainer().proxy.isLongClickEnabled()
                            && l.onViewHolderLongClick(v, view, message);
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgAdapter.BaseViewHolderEventListener l = getMsgAdapter().getEventListener();
                    if (l != null) {
                        l.onCheckStateChanged(holder.getAdapterPosition(), checkBox.isChecked());
                    }
                }
            });
        }
        // Unlike the UIKit's message row, this stub shows no time label, sender name, sending
        // progress, resend button or read receipt, and the avatar has no click handler; the row
        // holds only the check box, avatar and bubble.
        boolean received = isReceivedMessage();
        row.removeAllViews();
        row.addView(checkBox);
        if (!received) {
            row.addView(bubble);
        }
        if (!isMiddleItem()) {
            row.addView(avatar);
            avatar.loadBuddyAvatar(message.getFromAccount());
        }
        if (received) {
            row.addView(bubble);
        }
        row.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        checkBox.setVisibility(message.isChecked() == null ? View.GONE : View.VISIBLE);
        checkBox.setChecked(Boolean.TRUE.equals(message.isChecked()));
        int background = isMiddleItem() ? 0 : received ? leftBackground() : rightBackground();
        // With the options' background left at 0, this stub draws no bubble background; the
        // UIKit's options default to its own left and right bubble drawables.
        if (background != 0) {
            bubble.setBackgroundResource(background);
        } else {
            bubble.setBackground(null);
        }
        bindContentView();
    }
}
