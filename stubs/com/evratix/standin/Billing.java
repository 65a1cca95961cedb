// Stand-in for a payment provider's SDK (none can be had here): takes a payment and answers whether it was paid.
// It answers unpaid; only a test may make it answer paid (setAnswerPaid).
package com.evratix.standin;

public final class Billing {
    private static volatile boolean sAnswerPaid;

    private Billing() {
    }

    /** Pays the amount (in cents); true when it was paid. */
    public static boolean pay(long amount) {
        return amount > 0 && sAnswerPaid;
    }

    public static void setAnswerPaid(boolean paid) {
        sAnswerPaid = paid;
    }
}
