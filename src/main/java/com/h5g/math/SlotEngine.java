package com.h5g.math;

import com.h5g.math.util.Rng;

/** A slot game's math: the configuration every game shares, and the calls the game server makes. */
public abstract class SlotEngine {
    private String[] symbols;
    private int numberOfReels, numberOfStops, maxOfAKind;
    private byte[][] reelStrips, bonusReelStrips;
    /** For each line, the row it crosses on each reel. */
    private int[][] paylines;
    private transient Rng rng = new Rng();

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public abstract byte[][][] getAuxBonusReelStrips();

    public String[] getSymbols() {
        return symbols;
    }

    public int getNumberOfSymbols() {
        return symbols.length;
    }

    public int getNumberOfReels() {
        return numberOfReels;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public int getMaxOfAKind() {
        return maxOfAKind;
    }

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public int[][] getPaylines() {
        return paylines;
    }

    public Rng getRng() {
        return rng;
    }
}
