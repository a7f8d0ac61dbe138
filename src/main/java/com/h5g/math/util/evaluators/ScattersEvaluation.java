/*
 * Finds where chosen symbols sit in the window and turns enough of the bonus symbol into a
 * free-spin award. findPositions scans reel by reel, then row by row, so positions come out in
 * that order. SocialJackpot also uses findPositions and takes the first position's symbol.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;

/** Wins from symbols anywhere in the window. */
public class ScattersEvaluation {
    /** numToTrigger or more bonus symbols award freeSpinAward spins and entryAward (times the total bet). */
    public static List<Outcome> evaluateBonusWithEntryAward(byte[][] window, Bet bet, String[] symbols,
                                                            int bonusSymbol, int numToTrigger, int entryAward,
                                                            int freeSpinAward, boolean multiplyByTotalBet) {
        List<Outcome> outcomes = new ArrayList<>();
        ArrayList<int[]> positions = findPositions(window, new int[] {bonusSymbol});
        // Exactly numToTrigger symbols is enough to trigger; fewer returns an empty list.
        if (positions.size() >= numToTrigger) {
            ScatterOutcome bonus = new ScatterOutcome(bonusSymbol, positions.size(), positions);
            bonus.setSpinsWon(freeSpinAward);
            // With multiplyByTotalBet the award is entryAward times the total bet, computed as a
            // long because totalBet is a long.
            bonus.setCreditsValue(multiplyByTotalBet ? entryAward * bet.getTotalBet() : entryAward);
            outcomes.add(bonus);
        }
        return outcomes;
    }

    /** The [reel, row] positions where the window shows one of the symbols. */
    public static ArrayList<int[]> findPositions(byte[][] window, int[] symbols) {
        ArrayList<int[]> positions = new ArrayList<>();
        for (int reel = 0; reel < window.length; reel++) {
            for (int row = 0; row < window[reel].length; row++) {
                // A cell is added once for each listed symbol it matches, so a symbol repeated in
                // the array adds its position more than once.
                for (int symbol : symbols) {
                    if (window[reel][row] == symbol) {
                        positions.add(new int[] {reel, row});
                    }
                }
            }
        }
        return positions;
    }
}
