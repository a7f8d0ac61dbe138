package com.h5g.math.util.logic;

import com.h5g.math.util.Rng;
import com.h5g.math.util.beans.Gaffe;

/** Chooses the stop of each reel: at random, or as a gaffe sets it. */
public class ReelStops {
    public static int[] randomStops(Rng rng, int numberOfReels, byte[][] strips) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextRangeLimitedInt(strips[reel].length);
        }
        return stops;
    }

    /** The gaffe's stops, each modulo its strip's length. */
    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips) {
        return onStrips(gaffe.getStops(), strips);
    }

    /** The gaffe's stops for this bonus spin where it has them; else random stops. */
    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] strips, int spin, Rng rng, int numberOfReels) {
        int[][] bonusStops = gaffe.getBonusStops();
        if (bonusStops == null || spin >= bonusStops.length) {
            return randomStops(rng, numberOfReels, strips);
        }
        return onStrips(bonusStops[spin], strips);
    }

    private static int[] onStrips(int[] stops, byte[][] strips) {
        int[] result = new int[stops.length];
        for (int reel = 0; reel < stops.length; reel++) {
            result[reel] = Math.floorMod(stops[reel], strips[reel].length);
        }
        return result;
    }
}
