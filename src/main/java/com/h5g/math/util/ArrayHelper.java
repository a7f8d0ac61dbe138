package com.h5g.math.util;

public class ArrayHelper {
    /** A table of hit probabilities: a header naming the counts of a kind, then a line per symbol id. */
    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder table = new StringBuilder("symbol");
        for (int count = 1; count <= hits[0].length; count++) {
            table.append(String.format("%12s", count + " of a kind"));
        }
        table.append('\n');
        for (int symbol = 0; symbol < hits.length; symbol++) {
            table.append(String.format("%6d", symbol));
            for (double hit : hits[symbol]) {
                table.append(String.format("%12.8f", hit));
            }
            table.append('\n');
        }
        return table.toString();
    }
}
