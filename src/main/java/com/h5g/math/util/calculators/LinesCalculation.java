/*
 * Computes exact line-win probabilities by walking the nested paytable instead of enumerating stop
 * combinations. Each symbol path is weighted by how many stops on each reel show that symbol, and
 * each win's summed weight is divided by the product of the strip lengths.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;

public class LinesCalculation {
    /** By symbol and count - 1, the chance that a payline shows that win with uniform, independent stops. */
    public static double[][] calculate(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips,
                                       EvalStruct[][][][][][] paytable) {
        long[][] symbolCounts = new long[reelStrips.length][numberOfSymbols];
        double combinations = 1;
        for (int reel = 0; reel < reelStrips.length; reel++) {
            for (byte symbol : reelStrips[reel]) {
                symbolCounts[reel][symbol]++;
            }
            // Five strips of 10 stops give 1e5 combinations; SWAN five of a kind on counts 2, 1,
            // 1, 2, 1 gets weight 4, so 4e-5.
            combinations *= reelStrips[reel].length;
        }
        double[][] hits = new double[numberOfSymbols][maxOfAKind];
        addCells(paytable, 0, 1, symbolCounts, hits);
        for (double[] symbolHits : hits) {
            for (int count = 0; count < maxOfAKind; count++) {
                symbolHits[count] /= combinations;
            }
        }
        return hits;
    }

    /** Adds each cell's win, weighted by the number of stops that show its symbols. */
    private static void addCells(Object cells, int reel, long weight, long[][] symbolCounts, double[][] hits) {
        if (!(cells instanceof Object[])) {
            if (cells != null) {
                EvalStruct win = (EvalStruct) cells;
                hits[win.getSymbol()][win.getCount() - 1] += weight;
            }
            return;
        }
        Object[] next = (Object[]) cells;
        for (int symbol = 0; symbol < next.length; symbol++) {
            // Paytable dimensions past the game's reels hold one entry and get weight 1, so they
            // leave the weight unchanged.
            long stops = reel < symbolCounts.length ? symbolCounts[reel][symbol] : 1;
            addCells(next[symbol], reel + 1, weight * stops, symbolCounts, hits);
        }
    }
}
