package com.evratix.thinksnsplus.data.beans;

/**
 * A group as the group list shows it.
 */
public class ChatGroupBeanForGroupList extends ChatGroupBean {
}
