package com.evratix.thinksnsplus.data.beans.vip;

/**
 * The user's membership, kept as JSON in USER_INFO_BEAN.VIP; no screen reads it yet.
 */
public class MineVipBean {
}
