package com.h5g.math.util.beans.outcome;

import java.util.ArrayList;

/** A win that does not follow a line: a symbol, its count and its positions as [reel, row]. */
public class ScatterOutcome extends Outcome {
    private final int symbol, count;
    private final ArrayList<int[]> positions;

    public ScatterOutcome(int symbol, int count, ArrayList<int[]> positions) {
        this.symbol = symbol;
        this.count = count;
        this.positions = positions;
    }
}
