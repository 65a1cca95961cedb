package com.evratix.thinksnsplus.data.beans.qatopic;

/**
 * A row of QA_TOPIC_LIST_BEAN (see QATopicListBeanDao); nothing reads more than its key yet.
 */
public class QATopicListBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
