package com.evratix.thinksnsplus.data.beans;

/**
 * The price of commenting on a post, as the server stored it.
 */
public class DynamicCommentToll {
    private Long feed_id;
    private int amount;

    public Long getFeed_id() {
        return feed_id;
    }

    public int getAmount() {
        return amount;
    }
}
