/*
 * Loads the SwanLake engine from swanlake.json, found beside this class, and runs the command
 * named by the first argument. "calculate" prints the engine's report, and "spin" reads one
 * EngineRequest as JSON from standard input and prints the response as JSON. Any other argument
 * prints the usage line.
 */
package com.h5g.math.games.swanlake;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Stands in for the game server, which is not rebuilt: loads the configuration, then runs one command. */
public class Main {
    private static final Gson GSON = new Gson();

    /** Reads swanlake.json into a SwanLake and initializes it. */
    public static SwanLake load() throws IOException {
        try (Reader config = new InputStreamReader(Main.class.getResourceAsStream("swanlake.json"),
                StandardCharsets.UTF_8)) {
            SwanLake engine = GSON.fromJson(config, SwanLake.class);
            // This runs after Gson has filled the fields from the JSON, so the engine is set up
            // from the loaded configuration.
            engine.initializeEngine();
            return engine;
        }
    }

    public static void main(String[] args) throws IOException {
        // With no arguments the command is empty, which matches neither command and falls through
        // to the usage line.
        String command = args.length > 0 ? args[0] : "";
        if (command.equals("calculate")) {
            System.out.println(load().calculate());
        } else if (command.equals("spin")) {
            EngineRequest request = GSON.fromJson(new InputStreamReader(System.in, StandardCharsets.UTF_8),
                    EngineRequest.class);
            System.out.println(GSON.toJson(load().doSpin(request)));
        } else {
            System.out.println("usage: calculate | spin (with a request as JSON on standard input)");
        }
    }
}
