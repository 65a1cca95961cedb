/*
 * Runs one chat session on the NIM SDK for subclasses, which must supply the "more" actions.
 * onCreate reads the arguments and subscribes to EventBus and to received messages. initChatView
 * then builds a MessageListPanelEx and an InputPanel over one Container whose ModuleProxy is this
 * fragment, so sends come back to sendMessage. While the fragment is resumed, the session is set
 * as the chatting account. onDestroy undoes the subscriptions and frees the list panel. Gallery
 * and camera pictures are first written to the app cache and then sent as image messages.
 */
package com.evratix.thinksnsplus.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.file.FileBrowseBean;
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMMessageUtils;
import com.evratix.thinksnsplus.modules.chat.nim.chat_option.MsgSelectFragment;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.widget.ChatItemOptionsPopWindow;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * A chat session (arguments: account, type, anchor): the message list and the input with its "more" panel
 * (getActionList()). What is typed, picked or shot goes out through sendMessage; incoming messages of the
 * session go to onMessageIncoming. A long press on a message offers copy, forward and multi-select. Results:
 * picked files (13, bundle_select_files) and a business card's user (14, bundle_single_data_user) are sent.
 */
public abstract class TSNimChatFragment<P extends IBasePresenter> extends TSFragment<P> implements ModuleProxy {
    /**
     * Codes matched in onActivityResult. This class itself starts only PICK_IMAGE and SHOOT, and
     * passes MSG_SELECT to MsgSelectFragment; results for FILE and CARD are only handled here.
     */
    public static final int REQUEST_CODE_FILE = 13;
    public static final int REQUEST_CODE_CARD = 14;
    public static final int REQUEST_CODE_PICK_IMAGE = 11;
    public static final int REQUEST_CODE_SHOOT = 12;
    public static final int REQUEST_CODE_MSG_SELECT = 15;
    /**
     * Ids carried as the first member of each pop-up Pair and compared in the item click listener.
     */
    private static final int OPTION_COPY = 1;
    private static final int OPTION_FORWARD = 2;
    private static final int OPTION_MULTI_SELECT = 3;

    /**
     * Filled by readArguments from the keys account, type and anchor; each is null when its key or
     * the whole bundle is missing.
     */
    protected String account;
    protected SessionTypeEnum sessionType;
    protected IMMessage anchor;
    protected Team team;
    protected MessageListPanelEx messageListPanel;
    protected InputPanel inputPanel;

    /**
     * Held in one field so onDestroy unregisters exactly the observer registered in onCreate; a
     * new method reference there would be a different object.
     */
    private final Observer<List<IMMessage>> incomingObserver = this::onMessageIncoming;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, so account and sessionType are set by the time initChatView
        // builds the panels.
        readArguments();
        EventBus.getDefault().register(this);
        // true subscribes; the matching call with false is in onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    private void readArguments() {
        // Without arguments an empty bundle is used, so the three fields become null instead of
        // throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        account = args.getString("account");
        sessionType = (SessionTypeEnum) args.getSerializable("type");
        anchor = (IMMessage) args.getSerializable("anchor");
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_nim_chat;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initChatView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Rereads the same three keys; this only overwrites the fields with the bundle's current
        // values.
        readArguments();
    }

    /** (Re)builds the list and the input for the current session. */
    protected void initChatView(View rootView) {
        // Lets initChatView run more than once: the old list panel is destroyed before it is
        // replaced.
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        // One Container is shared by the list and the input; passing this as the ModuleProxy is
        // how the panels reach sendMessage and the other overrides below.
        Container container = new Container(mActivity, account, sessionType, this);
        // The listener below goes on the adapter of rv_message_list, read after this panel is
        // built; the cast expects a MsgAdapter there.
        messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
        ((MsgAdapter) ((RecyclerView) rootView.findViewById(R.id.rv_message_list)).getAdapter())
                .setEventListener(new MsgAdapter.BaseViewHolderEventListener() {
                    // Returning true consumes the long press once the options pop-up is shown.
                    @Override
                    public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item) {
                        showItemOptions(clickView, item);
                        return true;
                    }
                });
        // getActionList is the subclass hook, called again on every rebuild.
        inputPanel = new InputPanel(container, rootView, getActionList());
        rootView.findViewById(R.id.tv_chat_send).setOnClickListener(v -> inputPanel.sendText());
        GridLayout actions = rootView.findViewById(R.id.gl_chat_actions);
        // Cleared first so a rebuild does not add each action a second time.
        actions.removeAllViews();
        for (BaseAction action : inputPanel.getActions()) {
            // Inflated with attachToRoot false so layout params come from the grid, then added
            // explicitly below.
            View item = LayoutInflater.from(mActivity).inflate(R.layout.item_chat_action, actions, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(action.getIconResId());
            ((TextView) item.findViewById(R.id.tv_name)).setText(action.getTitleId());
            item.setOnClickListener(v -> action.onClick());
            actions.addView(item);
        }
        // Toggles the action grid: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        rootView.findViewById(R.id.iv_chat_more).setOnClickListener(v ->
                actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Marks this session as the one being viewed; onResume repeats this and onPause clears it.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    private void showItemOptions(View anchorView, IMMessage message) {
        ChatItemOptionsPopWindow pop = new ChatItemOptionsPopWindow(mActivity);
        // The pop-up gets one to three items: copy only for text, forward only when MessageHelper
        // allows it, and multi-select always. For example, a non-text message that cannot be
        // forwarded shows multi-select alone.
        if (message.getMsgType() == MsgTypeEnum.text) {
            pop.addItem(new Pair<>(OPTION_COPY, getString(R.string.chat_option_copy)));
        }
        if (MessageHelper.getInstance().isAvailableInMultiRetweet(message)) {
            pop.addItem(new Pair<>(OPTION_FORWARD, getString(R.string.chat_option_forward)));
        }
        pop.addItem(new Pair<>(OPTION_MULTI_SELECT, getString(R.string.chat_option_multi_select)));
        pop.setItemClickListener((option, position) -> {
            // The pop-up is dismissed before acting, and any id other than copy or forward falls
            // through to multi-select.
            pop.dismiss();
            // Copy puts the message content on the clipboard as plain text with no label.
            if (option.getFirst() == OPTION_COPY) {
                ((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(null, message.getContent()));
            } else if (option.getFirst() == OPTION_FORWARD) {
                // Forward wraps the single message in a mutable list for the friend chooser.
                ChooseFriendActivity.start(mActivity, new ArrayList<>(Collections.singletonList(message)));
            } else {
                // Multi-select passes the first shown message, the number shown and the pressed
                // message under REQUEST_CODE_MSG_SELECT.
                List<IMMessage> shown = ((MsgAdapter) ((RecyclerView) mRootView.findViewById(R.id.rv_message_list))
                        .getAdapter()).getData();
                MsgSelectFragment.start(REQUEST_CODE_MSG_SELECT, mActivity, shown.get(0), shown.size(), message);
            }
            // The listener is a Kotlin function, so it must return Unit.
            return Unit.INSTANCE;
        });
        // The second argument is true when the message was sent by the signed-in NIM account.
        pop.show(anchorView, NimUIKit.getAccount().equals(message.getFromAccount()));
    }

    /** The "more" panel's entries. */
    public abstract List<BaseAction> getActionList();

    /** Messages that reached this device (any session). */
    public void onMessageIncoming(List<IMMessage> messages) {
        // Subclasses may override either step; by default both end in the list panel.
        onMessageReceivedWithUserInfo(messages);
    }

    /** Incoming messages once their senders are known. */
    public void onMessageReceivedWithUserInfo(List<IMMessage> messages) {
        messageListPanel.onIncomingMessage(messages);
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // Sends with resend set to false, then adds the message to the list right after handing it
        // to the SDK; always returns true.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        messageListPanel.onMsgSend(msg);
        return true;
    }

    /** Picks a picture from the device and sends it. */
    protected void pickImage() {
        // The chosen picture comes back as a content Uri in data.getData(), which onActivityResult
        // copies into a file.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /** Takes a photo and sends it. */
    protected void startShooting() {
        // No output Uri is given, so the camera returns only a small Bitmap in the "data" extra,
        // which onActivityResult compresses into a file.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_SHOOT);
    }

    private File newImageFile() {
        // Files go under the cache's chat_images folder and are named by the current millisecond;
        // mkdirs just returns false when the folder already exists.
        File dir = new File(mActivity.getCacheDir(), "chat_images");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private void sendImage(File file) {
        // The file name doubles as the image's display name.
        sendMessage(MessageBuilder.createImageMessage(account, sessionType, file, file.getName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Any failure, such as a missing extra or an I/O error, is shown as a snack message
        // instead of crashing.
        try {
            if (requestCode == REQUEST_CODE_FILE) {
                ArrayList<FileBrowseBean> files = data.getParcelableArrayListExtra("bundle_select_files");
                for (FileBrowseBean file : files) {
                    // One file message is sent per picked entry, in the list's order.
                    sendMessage(MessageBuilder.createFileMessage(account, sessionType, new File(file.getFilePath()),
                            file.getFileName()));
                }
            } else if (requestCode == REQUEST_CODE_CARD) {
                UserInfoBean user = data.getParcelableExtra("bundle_single_data_user");
                sendMessage(TSNIMMessageUtils.createBusinessCardMessage(account, sessionType, user));
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE && data.getData() != null) {
                File file = newImageFile();
                // Both streams close at the end of this block, before the file is sent.
                try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1; for example, a 20000-byte image
                    // is written as 8192, 8192 and 3616 bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                sendImage(file);
            } else if (requestCode == REQUEST_CODE_SHOOT && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newImageFile();
                // The thumbnail is written as a JPEG at quality 90.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                sendImage(file);
            }
        } catch (Exception e) {
            showSnackErrorMessage(e.getMessage());
        }
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Lets the panels accept long presses, which open the options pop-up above.
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    public void onPause() {
        // With a null account, no session is marked as being viewed while the fragment is paused.
        NIMClient.getService(MsgService.class).setChattingAccount(null, sessionType);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The list panel gets the back press first. The fragment handles it only when there is no
        // panel yet or the panel does not consume it.
        if (messageListPanel == null || !messageListPanel.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's subscriptions with the same observer, then frees the list panel, all
        // before the base onDestroy runs.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        EventBus.getDefault().unregister(this);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        super.onDestroy();
    }
}
