/*
 * Registers with the IM UI kit which view holder draws each attachment class, so every message
 * carrying a file or a business card is drawn with this app's own layout.
 */
package com.evratix.thinksnsplus.modules.chat.nim.init;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment;
import com.evratix.thinksnsplus.modules.chat.nim.viewholder.MsgViewHolderBusinessCard;
import com.evratix.thinksnsplus.modules.chat.nim.viewholder.MsgViewHolderFile;

/**
 * The app's own chat bubbles: files and business cards.
 */
public class SessionHelper {
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class, MsgViewHolderBusinessCard.class);
    }
}
