/*
 * Checks that completeEmConversation merges IM recent contacts into one entry per contact and
 * fills in each contact's user info. The input lists fay twice (unread 2, then 0) and hal once.
 * The expected output has two entries in first-seen order, with fay keeping the unread count of 2
 * from her first entry. Sign-in and the other users come from the home screen tests' helpers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.otherUser;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMessageV3RepositoryTest {
    /**
     * Wraps a P2P recent contact with the given unread count. Its contact id is also passed as the
     * item's id.
     */
    private static MessageItemBeanV3 conversation(String contactId, int unread) {
        RecentContact contact = new RecentContact(contactId, SessionTypeEnum.P2P);
        contact.setUnreadCount(unread);
        return new MessageItemBeanV3(null, contact, contactId);
    }

    @Test
    public void aContactListedTwiceIsShownOnceWithItsName() {
        signIn("gus");
        String fay = otherUser("fay");
        String hal = otherUser("hal");
        List<MessageItemBeanV3> in = new ArrayList<>();
        in.add(conversation(fay, 2));
        in.add(conversation(hal, 0));
        in.add(conversation(fay, 0));

        // toBlocking().first() waits for the Observable's first list, so the asserts run on the
        // finished merge.
        List<MessageItemBeanV3> out = new BaseMessageV3Repository(AppApplication.AppComponentHolder.getAppComponent()
                .serviceManager()).completeEmConversation(in).toBlocking().first();
        assertEquals(2, out.size());
        assertEquals("fay", out.get(0).getUserInfo().getName());
        assertEquals(2, out.get(0).getConversation().getUnreadCount());
        assertEquals("hal", out.get(1).getUserInfo().getName());
    }
}
