package com.evratix.baseproject.cache;

import java.io.Serializable;

/**
 * Parent of the beans kept in a local cache; it adds no fields of its own.
 */
public class CacheBean implements Serializable {

    public CacheBean() {
    }
}
