/*
 * Carries one queued request between the code that queues it and BackgroundRequestTaskBeanDao. The
 * DAO stores the method type and the parameter map as text through the two nested converters and
 * turns them back the same way.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.util.HashMap;

/**
 * A request queued for the background task handler, kept in BACKGROUND_REQUEST_TASK_BEAN until
 * it is done: what to do and its parameters.
 */
public class BackgroundRequestTaskBean {

    /**
     * Null until the row is inserted; the DAO then writes the SQLite row id back here.
     */
    private Long id;
    private BackgroundTaskRequestMethodConfig methodType;
    private HashMap<String, Object> params;

    public BackgroundRequestTaskBean() {
    }

    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BackgroundTaskRequestMethodConfig getMethodType() {
        return methodType;
    }

    public void setMethodType(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Empty subclasses that fix the type BaseConvert works on, so the DAO can hold one converter
     * per column.
     */
    public static class MethodTypeConverter extends BaseConvert<BackgroundTaskRequestMethodConfig> {
    }

    public static class ParamsConverter extends BaseConvert<HashMap<String, Object>> {
    }
}
