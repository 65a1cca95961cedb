package com.evratix.thinksnsplus.modules.chat.nim.init;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment;
import com.evratix.thinksnsplus.modules.chat.nim.viewholder.MsgViewHolderFile;

/**
 * The app's own chat bubbles: files and business cards. The card's bubble opens the profile screens, so it is
 * looked up by name: a build without them shows cards as text.
 */
public class SessionHelper {
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        try {
            NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class,
                    Class.forName(MsgViewHolderFile.class.getPackage().getName() + ".MsgViewHolderBusinessCard")
                            .asSubclass(MsgViewHolderBase.class));
        } catch (ClassNotFoundException e) {
            // built without the profile screens
        }
    }
}
