package com.evratix.thinksnsplus.data.beans;

/**
 * The user's certification, kept as JSON in USER_INFO_BEAN.VERIFIED; no screen reads it yet.
 */
public class VerifiedBean {
}
