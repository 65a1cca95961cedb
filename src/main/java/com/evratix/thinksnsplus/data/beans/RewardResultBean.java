package com.evratix.thinksnsplus.data.beans;

/**
 * A server answer that no screen reads into yet.
 */
public class RewardResultBean {
}
