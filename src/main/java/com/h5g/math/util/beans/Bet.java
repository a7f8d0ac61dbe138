/*
 * Carries a request's total bet, which wins and jackpot odds scale by.
 */
package com.h5g.math.util.beans;

public class Bet {
    private long totalBet;

    public long getTotalBet() {
        return totalBet;
    }
}
