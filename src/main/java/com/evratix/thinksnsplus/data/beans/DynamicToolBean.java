package com.evratix.thinksnsplus.data.beans;

/**
 * A row of DYNAMIC_TOOL_BEAN (see DynamicToolBeanDao); nothing reads more than its key yet.
 */
public class DynamicToolBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
