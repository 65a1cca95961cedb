package com.evratix.thinksnsplus.data.beans.qatopic;

/** Placeholder (the feeds area's): a server answer the feeds repository hands on. */
public class QATopicCreatPermissionBean {
}
