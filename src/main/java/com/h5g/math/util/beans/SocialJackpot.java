package com.h5g.math.util.beans;

import com.h5g.math.EngineResponse;
import com.h5g.math.util.Rng;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.ScattersEvaluation;

import java.util.ArrayList;
import java.util.List;

/** A jackpot shared between players: a hit pays its current amount where the window shows a given symbol. */
public class SocialJackpot {
    /** A draw in [0, odds) below the total bet hits. */
    private int odds;
    private ProgressiveConfig progressiveConfig;

    public void setProgressiveConfig(ProgressiveConfig progressiveConfig) {
        this.progressiveConfig = progressiveConfig;
    }

    /** Draws once every call; a gaffe's jackpot flag decides the hit instead of the draw. */
    public List<Outcome> generateOutcomeAndUpdateResponse(EngineResponse response, Bet bet, Gaffe gaffe,
                                                          byte[][] window, int[] symbols, Rng rng) {
        boolean hit = rng.nextRangeLimitedInt(odds) < bet.getTotalBet();
        if (gaffe != null) {
            hit = gaffe.isJackpot();
        }
        List<Outcome> outcomes = new ArrayList<>();
        ArrayList<int[]> positions = ScattersEvaluation.findPositions(window, symbols);
        if (hit && !positions.isEmpty()) {
            int[] first = positions.get(0);
            ScatterOutcome jackpot = new ScatterOutcome(window[first[0]][first[1]], positions.size(), positions);
            jackpot.setCreditsValue(progressiveConfig.getAmount());
            response.setJackpotWin(progressiveConfig.getAmount());
            outcomes.add(jackpot);
        }
        return outcomes;
    }
}
