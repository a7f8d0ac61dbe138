/*
 * Runs one paid spin of a line slot with a wheel feature, plus any bonus spins it earns, and
 * reports line hit probabilities. initializeEngine must run first, because both doSpin and
 * calculate read the paytable it builds. A spin picks stops from a gaffe or the RNG, then builds
 * the visible window. It adds an optional social jackpot outcome, line wins, and a bonus scatter
 * outcome with entry award. Finally it adds wheel wins wherever the configured left and right
 * arrow symbols share a row. If the base record reports a triggered bonus, each bonus spin repeats
 * the line and wheel steps on the bonus strips, without scatter or jackpot evaluation.
 */
package com.h5g.math.games.swanlake;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SocialJackpot;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;
import java.util.Arrays;

public class SwanLake extends SlotEngine {
    private short[][] pays;
    /**
     * Each wheel's strip is chosen by that wheel's mid reel number, not by its wheel index. The
     * base strips serve paid spins and the bonus strips serve bonus spins.
     */
    private byte[][] revealAWheelStrips, bonusRevealAWheelStrips;
    private SocialJackpot socialJackpot;
    private int bonusSymbolType, numBonusToTrigger, freeSpinAward, entryAward;
    /**
     * The reel arrays are parallel, one entry per wheel. wheelSymbols and wheelValues are
     * parallel, one entry per wheel symbol. The arrow arrays hold symbol ids compared against
     * window cells.
     */
    private int[] wheelLeftArrows, wheelRightArrows, wheelLeftReels, wheelRightReels, wheelMidReels, wheelSymbols,
                  wheelValues;
    /**
     * Stays null until initializeEngine runs, and is shared by base and bonus line evaluation and
     * by calculate.
     */
    private EvalStruct[][][][][][] paytable;


    @Override
    public void initializeEngine() {
        this.paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
    }

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();

        // A non-null gaffe replaces random stops for the base spin.
        int[] stops = request.getGaffe() != null ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) :
                ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(),
                getNumberOfStops());
        SpinRecord baseSpin = new SpinRecord(stops);

        // A null jackpot skips this step entirely. The progressive config is set from each request
        // before generating, so one request's settings do not carry into the next.
        if (getSocialJackpot() != null) {
            getSocialJackpot().setProgressiveConfig(request.getProgressiveConfig());
            baseSpin.addOutcomes(
                    getSocialJackpot().generateOutcomeAndUpdateResponse(response, request.getBet(), request.getGaffe(),
                            visibleWindow, new int[] {getBonusSymbolType()}, getRng()));
        }

        baseSpin.setVisibleWindow(visibleWindow);

        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), this.paytable,
                getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonusWithEntryAward(visibleWindow, request.getBet(),
                getSymbols(), getBonusSymbolType(), getNumBonusToTrigger(), getEntryAward(), getFreeSpinAward(), true));

        // Get wheel results
        for (int wheel = 0; wheel < getWheelLeftReels().length; wheel++) {
            // Rows are scanned top down, and only the first row holding both arrows triggers the
            // wheel. For example, say wheel 0 has left reel 1 and right reel 3. If row 0 has only
            // a left arrow and row 1 has both, the wheel fires on row 1 and lower rows are never
            // checked.
            for (int row = 0; row < getNumberOfStops(); row++) {
                boolean leftArrowFound = false;
                boolean rightArrowFound = false;

                // Determine if arrows are placed on the wheel.
                for (int arrow : getWheelLeftArrows()) {
                    if (visibleWindow[getWheelLeftReels()[wheel]][row] == arrow) {
                       leftArrowFound = true;
                       break;
                   }
                }

                for (int arrow : getWheelRightArrows()) {
                    if (visibleWindow[getWheelRightReels()[wheel]][row] == arrow) {
                        rightArrowFound = true;
                        break;
                    }
                }

                // If both are found, add the correct wheel.
                if (leftArrowFound && rightArrowFound) {
                    // The RNG draw happens even when a gaffe option overrides it, so the random
                    // sequence advances the same way in forced and unforced play.
                    int wheelStop = getRng().nextRangeLimitedInt(getRevealAWheelStrips()[getWheelMidReels()[wheel]].length);

                    if (request.getGaffe() != null && request.getGaffe().getOption() != null) {
                        // The option is a comma-separated list indexed by wheel, and it must hold
                        // an entry for every wheel index that triggers. For example, "4,0,7"
                        // forces wheel 1 to stop 0.
                        wheelStop = Integer.parseInt(request.getGaffe().getOption().split(",")[wheel]);
                    }

                    // The outcome points at the two arrow cells that fired the wheel, on the strip
                    // of the wheel's mid reel.
                    ScatterOutcome wheelWin = new ScatterOutcome(getWheelMidReels()[wheel], wheelStop,
                            new ArrayList<int[]>(Arrays.asList(new int[] {getWheelLeftReels()[wheel], row}, new int[] { getWheelRightReels()[wheel], row })));

                    // Credits are total bet times the matched symbol's value. For example, a total
                    // bet of 50 and a value of 10 pay 500. A landed strip symbol absent from
                    // wheelSymbols adds no outcome, even though the wheel fired.
                    for (int symbol = 0; symbol < getWheelSymbols().length; symbol++) {
                        if (getRevealAWheelStrips()[getWheelMidReels()[wheel]][wheelStop] == getWheelSymbols()[symbol]) {
                            wheelWin.setCreditsValue(request.getBet().getTotalBet() * getWheelValues()[symbol]);
                            baseSpin.addOutcome(wheelWin);
                            break;
                        }
                    }

                    // Ends the row scan, so each wheel yields at most one outcome per spin.
                    break;
                }
            }
        }

        // The base spin goes into the response before any bonus spin, so the response lists spins
        // in play order.
        response.addSpin(baseSpin);

        if (baseSpin.bonusTriggered()) {
            for (int spin = 0; spin < baseSpin.getSpinsWon(); spin++) {
                // The gaffe path receives the spin index, so each bonus spin can be forced
                // separately. Otherwise stops come from the RNG on the bonus strips.
                stops = request.getGaffe() != null ?
                        ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(),
                                getNumberOfReels()) :
                        ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(),
                        getNumberOfStops());

                SpinRecord bonusSpin = new SpinRecord(stops);
                bonusSpin.setIsBonus();
                bonusSpin.setVisibleWindow(visibleWindow);

                // Bonus spins reuse the base paytable and evaluate no scatters. The spin count is
                // therefore fixed by the base spin and cannot grow here.
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(),
                        this.paytable, getPays()));

                // Get wheel results
                for (int wheel = 0; wheel < getWheelLeftReels().length; wheel++) {
                    for (int row = 0; row < getNumberOfStops(); row++) {
                        boolean leftArrowFound = false;
                        boolean rightArrowFound = false;

                        // Determine if arrows are placed on the wheel.
                        for (int arrow : getWheelLeftArrows()) {
                            if (visibleWindow[getWheelLeftReels()[wheel]][row] == arrow) {
                                leftArrowFound = true;
                                break;
                            }
                        }

                        for (int arrow : getWheelRightArrows()) {
                            if (visibleWindow[getWheelRightReels()[wheel]][row] == arrow) {
                                rightArrowFound = true;
                                break;
                            }
                        }

                        // If both are found, add the correct wheel.
                        if (leftArrowFound && rightArrowFound) {
                            // Bonus spins draw from the bonus wheel strips, again consuming an RNG
                            // value before any gaffe override.
                            int wheelStop = getRng().nextRangeLimitedInt(
                                    getBonusRevealAWheelStrips()[getWheelMidReels()[wheel]].length);

                            // The same per-wheel bonus option list applies to every bonus spin, so
                            // a forced wheel stop repeats each time that wheel fires.
                            if (request.getGaffe() != null && request.getGaffe().getBonusOption() != null) {
                                wheelStop = Integer.parseInt(request.getGaffe().getBonusOption().split(",")[wheel]);
                            }

                            ScatterOutcome wheelWin = new ScatterOutcome(getWheelMidReels()[wheel], wheelStop,
                                    new ArrayList<int[]>(Arrays.asList(
                                            new int[] {getWheelLeftReels()[wheel], row},
                                            new int[] {getWheelRightReels()[wheel], row}
                                    )));

                            for (int symbol = 0; symbol < getWheelSymbols().length; symbol++) {
                                if (getBonusRevealAWheelStrips()[getWheelMidReels()[wheel]][wheelStop] ==
                                        getWheelSymbols()[symbol]) {
                                    wheelWin.setCreditsValue(request.getBet().getTotalBet() * getWheelValues()[symbol]);
                                    bonusSpin.addOutcome(wheelWin);
                                    break;
                                }
                            }

                            // As in the base spin, only the first qualifying row per wheel pays.
                            break;
                        }
                    }
                }

                // Bonus spins are appended in the order they are played.
                response.addSpin(bonusSpin);
            }
        }

        return response;
    }

    @Override
    public String calculate() {
        StringBuilder report = new StringBuilder();
        // Both sections use the single paytable from initializeEngine and differ only in which
        // reel strips are passed in.
        report
                .append("BASE HIT PROBABILITIES:\n")
                .append(ArrayHelper.prettyPrintHitsTable(
                        LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), paytable)));

        report
                .append("\nBONUS HIT PROBABILITIES:\n")
                .append(ArrayHelper.prettyPrintHitsTable(
                        LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getBonusReelStrips(),
                                paytable)));

        return report.toString();
    }

    public short[][] getPays() {
        return pays;
    }

    public byte[][] getRevealAWheelStrips() {
        return revealAWheelStrips;
    }

    public byte[][] getBonusRevealAWheelStrips() {
        return bonusRevealAWheelStrips;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getNumBonusToTrigger() {
        return numBonusToTrigger;
    }

    public int getFreeSpinAward() {
        return freeSpinAward;
    }

    public int getEntryAward() {
        return entryAward;
    }

    @Override
    public byte[][][] getAuxBonusReelStrips() {
        // The base wheel strips come first and the bonus wheel strips second.
        return new byte[][][] { getRevealAWheelStrips(), getBonusRevealAWheelStrips() };
    }

    public int[] getWheelLeftArrows() {
        return wheelLeftArrows;
    }

    public int[] getWheelRightArrows() {
        return wheelRightArrows;
    }

    public int[] getWheelLeftReels() {
        return wheelLeftReels;
    }

    public int[] getWheelRightReels() {
        return wheelRightReels;
    }

    public int[] getWheelMidReels() {
        return wheelMidReels;
    }

    public int[] getWheelSymbols() {
        return wheelSymbols;
    }

    public int[] getWheelValues() {
        return wheelValues;
    }

    /**
     * A null value makes doSpin skip the jackpot step.
     */
    public SocialJackpot getSocialJackpot() {
        return socialJackpot;
    }

    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setRevealAWheelStrips(byte[][] revealAWheelStrips) {
        this.revealAWheelStrips = revealAWheelStrips;
    }

    public void setBonusRevealAWheelStrips(byte[][] bonusRevealAWheelStrips) {
        this.bonusRevealAWheelStrips = bonusRevealAWheelStrips;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setNumBonusToTrigger(int numBonusToTrigger) {
        this.numBonusToTrigger = numBonusToTrigger;
    }

    public void setFreeSpinAward(int freeSpinAward) {
        this.freeSpinAward = freeSpinAward;
    }

    public void setEntryAward(int entryAward) {
        this.entryAward = entryAward;
    }

    public void setWheelLeftArrows(int[] wheelLeftArrows) {
        this.wheelLeftArrows = wheelLeftArrows;
    }

    public void setWheelRightArrows(int[] wheelRightArrows) {
        this.wheelRightArrows = wheelRightArrows;
    }

    public void setWheelLeftReels(int[] wheelLeftReels) {
        this.wheelLeftReels = wheelLeftReels;
    }

    public void setWheelRightReels(int[] wheelRightReels) {
        this.wheelRightReels = wheelRightReels;
    }

    public void setWheelMidReels(int[] wheelMidReels) {
        this.wheelMidReels = wheelMidReels;
    }

    public void setWheelSymbols(int[] wheelSymbols) {
        this.wheelSymbols = wheelSymbols;
    }

    public void setWheelValues(int[] wheelValues) {
        this.wheelValues = wheelValues;
    }

    public void setSocialJackpot(SocialJackpot socialJackpot) {
        this.socialJackpot = socialJackpot;
    }
}
