package com.h5g.math.util;

import java.security.SecureRandom;

/** The engine's random numbers. */
public class Rng {
    private final SecureRandom random = new SecureRandom();

    /** Returns a uniform value in [0, range). */
    public int nextRangeLimitedInt(int range) {
        return random.nextInt(range);
    }
}
