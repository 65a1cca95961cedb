package com.evratix.thinksnsplus.data.beans;

/** A draft an editor keeps. */
public class BaseDraftBean {
}
