package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.LineOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/** Line wins, counted from the left reel; there are no wilds. */
public class LinesEvaluation {
    /** Paytable dimensions: one a reel, up to six; those the game lacks hold one entry. */
    public static final int DIMENSIONS = 6;

    /** The line win of each symbol on each reel: the first reel's symbol, counted while the next shows it. */
    public static EvalStruct[][][][][][] generatePaytable(String[] symbols, short[][] pays, int numberOfReels,
                                                          int maxOfAKind) {
        int[] dimensions = new int[DIMENSIONS];
        int cells = 1;
        for (int reel = 0; reel < DIMENSIONS; reel++) {
            dimensions[reel] = reel < numberOfReels ? symbols.length : 1;
            cells *= dimensions[reel];
        }
        EvalStruct[][][][][][] paytable = (EvalStruct[][][][][][]) Array.newInstance(EvalStruct.class, dimensions);
        int[] line = new int[DIMENSIONS];
        for (int cell = 0; cell < cells; cell++) {
            for (int reel = 0, rest = cell; reel < DIMENSIONS; reel++) {
                line[reel] = rest % dimensions[reel];
                rest /= dimensions[reel];
            }
            int count = 1;
            while (count < Math.min(numberOfReels, maxOfAKind) && line[count] == line[0]) {
                count++;
            }
            if (pays[line[0]][count - 1] != 0) {
                lastReelCells(paytable, line)[line[DIMENSIONS - 1]] = new EvalStruct(line[0], count);
            }
        }
        return paytable;
    }

    /** A win pays pays[symbol][count - 1] times the total bet over the number of lines. */
    public static List<Outcome> evaluate(byte[][] window, Bet bet, int[][] paylines,
                                         EvalStruct[][][][][][] paytable, short[][] pays) {
        List<Outcome> outcomes = new ArrayList<>();
        int[] line = new int[DIMENSIONS];
        for (int payline = 0; payline < paylines.length; payline++) {
            for (int reel = 0; reel < window.length; reel++) {
                line[reel] = window[reel][paylines[payline][reel]];
            }
            EvalStruct win = lastReelCells(paytable, line)[line[DIMENSIONS - 1]];
            if (win != null) {
                outcomes.add(new LineOutcome(payline, win.getSymbol(), win.getCount(),
                        pays[win.getSymbol()][win.getCount() - 1] * bet.getTotalBet() / paylines.length));
            }
        }
        return outcomes;
    }

    private static EvalStruct[] lastReelCells(EvalStruct[][][][][][] paytable, int[] line) {
        return paytable[line[0]][line[1]][line[2]][line[3]][line[4]];
    }
}
