package com.h5g.math.util.beans;

/** The social jackpot's current value in credits, handed in with each request. */
public class ProgressiveConfig {
    private long amount;

    public long getAmount() {
        return amount;
    }
}
