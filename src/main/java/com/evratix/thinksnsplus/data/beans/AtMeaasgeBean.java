package com.evratix.thinksnsplus.data.beans;

/** Placeholder (the feeds area's): a server answer the feeds repository hands on. */
public class AtMeaasgeBean {
}
