package com.h5g.math.games.swanlake;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.h5g.math.EngineRequest;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs the jobs through the configuration that Main ships, with total bet 50 over its 5 paylines. */
public class SwanLakeTest {
    private static final Gson GSON = new Gson();
    /** Three bonus symbols on the top row, then two gaffed bonus spins: a line win and a wheel. */
    private static final String BONUS_TRIGGER = "{\"stops\":[4,0,3,0,3],\"bonusStops\":[[0,0,0,0,0],[0,3,0,3,0]],"
            + "\"bonusOption\":\"0\"}";
    private static SwanLake engine;

    @BeforeClass
    public static void load() throws Exception {
        engine = Main.load();
    }

    private static JsonObject spin(String gaffe) {
        String request = "{\"bet\":{\"totalBet\":50},\"progressiveConfig\":{\"amount\":12345},\"gaffe\":" + gaffe + "}";
        return GSON.toJsonTree(engine.doSpin(GSON.fromJson(request, EngineRequest.class))).getAsJsonObject();
    }

    private static JsonObject spin(JsonObject response, int index) {
        return response.getAsJsonArray("spins").get(index).getAsJsonObject();
    }

    @Test
    public void randomBaseSpinShowsTheStripsAtItsStops() {
        JsonObject spin = spin(spin("null"), 0);
        int[] stops = GSON.fromJson(spin.get("stops"), int[].class);
        byte[][] window = GSON.fromJson(spin.get("visibleWindow"), byte[][].class);
        byte[][] strips = engine.getReelStrips();
        for (int reel = 0; reel < 5; reel++) {
            for (int row = 0; row < 3; row++) {
                assertEquals(strips[reel][(stops[reel] + row) % strips[reel].length], window[reel][row]);
            }
        }
    }

    @Test
    public void gaffedBaseSpinPaysEachLineFromTheLeft() {
        // Stop 10 wraps to 0. The top row shows five SWAN (pays 100), the middle row four ACE then a KING
        // (pays 10); the bottom row's two KING pay nothing.
        JsonObject spin = spin(spin("{\"stops\":[10,0,0,0,0]}"), 0);
        assertEquals("[0,0,0,0,0]", spin.get("stops").toString());
        assertEquals("[{\"line\":0,\"symbol\":3,\"count\":4,\"creditsValue\":100,\"spinsWon\":0},"
                + "{\"line\":1,\"symbol\":0,\"count\":5,\"creditsValue\":1000,\"spinsWon\":0}]",
                spin.get("outcomes").toString());
    }

    @Test
    public void threeBonusSymbolsAwardTheEntryAwardAndFreeSpins() {
        JsonObject response = spin(BONUS_TRIGGER);
        assertEquals("[{\"symbol\":5,\"count\":3,\"positions\":[[0,0],[2,0],[4,0]],\"creditsValue\":100,"
                + "\"spinsWon\":5}]", spin(response, 0).get("outcomes").toString());
        assertEquals(6, response.getAsJsonArray("spins").size());
        // Five PRINCE on the top row of the bonus strips, worth 80.
        assertEquals("[{\"line\":1,\"symbol\":1,\"count\":5,\"creditsValue\":800,\"spinsWon\":0}]",
                spin(response, 1).get("outcomes").toString());
        assertTrue(spin(response, 5).get("isBonus").getAsBoolean());
    }

    @Test
    public void twoBonusSymbolsAwardNothing() {
        JsonObject response = spin("{\"stops\":[4,0,3,0,0]}");
        assertEquals(1, response.getAsJsonArray("spins").size());
        assertEquals("[]", spin(response, 0).get("outcomes").toString());
    }

    @Test
    public void baseWheelPaysTotalBetTimesTheValueOfItsStop() {
        // Wheel stop 1 shows wheel symbol 1, worth 5 times the total bet.
        JsonObject spin = spin(spin("{\"stops\":[0,3,0,3,0],\"option\":\"1\"}"), 0);
        assertEquals("[{\"symbol\":2,\"count\":1,\"positions\":[[1,0],[3,0]],\"creditsValue\":250,\"spinsWon\":0}]",
                spin.get("outcomes").toString());
    }

    @Test
    public void wheelStopOnAnUnlistedSymbolPaysNothing() {
        assertEquals("[]", spin(spin("{\"stops\":[0,3,0,3,0],\"option\":\"3\"}"), 0).get("outcomes").toString());
    }

    @Test
    public void bonusWheelUsesTheBonusWheelStripAndBonusOption() {
        // Bonus wheel stop 0 shows wheel symbol 1, worth 5 times the total bet.
        assertEquals("[{\"symbol\":2,\"count\":0,\"positions\":[[1,0],[3,0]],\"creditsValue\":250,\"spinsWon\":0}]",
                spin(spin(BONUS_TRIGGER), 2).get("outcomes").toString());
    }

    @Test
    public void gaffedJackpotPaysOnTheBonusSymbol() {
        JsonObject response = spin("{\"stops\":[4,0,0,0,0],\"jackpot\":true}");
        assertEquals(12345, response.get("jackpotWin").getAsLong());
        assertEquals("[{\"symbol\":5,\"count\":1,\"positions\":[[0,0]],\"creditsValue\":12345,\"spinsWon\":0}]",
                spin(response, 0).get("outcomes").toString());
    }

    @Test
    public void gaffedJackpotWithoutABonusSymbolPaysNothing() {
        JsonObject response = spin("{\"stops\":[0,0,0,0,0],\"jackpot\":true}");
        assertEquals(0, response.get("jackpotWin").getAsLong());
        assertEquals(2, spin(response, 0).getAsJsonArray("outcomes").size());
    }

    @Test
    public void calculateReportsExactLineProbabilities() {
        // SWAN shows 2, 1, 1, 2 and 1 times on the five base strips of 10 stops.
        String[] swan = engine.calculate().split("\n")[2].trim().split(" +");
        assertEquals(2 * 1 * 1 * (10 - 2) / 1e4, Double.parseDouble(swan[3]), 1e-12);
        assertEquals(2 * 1 * 1 * 2 * 1 / 1e5, Double.parseDouble(swan[5]), 1e-12);
    }
}
