package com.evratix.thinksnsplus.data.beans.qatopic;

/**
 * A server shape that no screen reads into yet.
 */
public class QATopicCreatRequestBean {
}
