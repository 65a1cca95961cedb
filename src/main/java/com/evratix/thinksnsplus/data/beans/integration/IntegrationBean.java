package com.evratix.thinksnsplus.data.beans.integration;

/**
 * The user's points account, kept as JSON in USER_INFO_BEAN.CURRENCY; no screen reads it yet.
 */
public class IntegrationBean {
}
