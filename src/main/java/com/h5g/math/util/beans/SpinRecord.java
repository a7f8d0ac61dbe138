/*
 * Collects one spin's stops, window and outcomes, and keeps a running total of the free spins
 * those outcomes award. bonusTriggered is true once that total is above zero.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

/** One spin: its stops, the window they show, its outcomes and the free spins they award. */
public class SpinRecord {
    private final int[] stops;
    private byte[][] visibleWindow;
    private boolean isBonus;
    private final List<Outcome> outcomes = new ArrayList<>();
    private int spinsWon;

    public SpinRecord(int[] stops) {
        this.stops = stops;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public void setIsBonus() {
        this.isBonus = true;
    }

    public void addOutcome(Outcome outcome) {
        outcomes.add(outcome);
        // The outcome's spins are read when it is added, so a later setSpinsWon on that outcome
        // leaves this total unchanged; set spins before adding.
        spinsWon += outcome.getSpinsWon();
    }

    public void addOutcomes(List<Outcome> outcomes) {
        for (Outcome outcome : outcomes) {
            addOutcome(outcome);
        }
    }

    public boolean bonusTriggered() {
        return spinsWon > 0;
    }

    public int getSpinsWon() {
        return spinsWon;
    }
}
