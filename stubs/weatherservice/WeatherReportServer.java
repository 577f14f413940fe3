/*
 * Stand-in for the weather report service (report.json) that the app's RetrofitAPI calls, which
 * can't be had here: a small HTTP server on this machine answering from the data file reports.json
 * shipped beside it. A run starts it on the port that the system property "weather.port" gives
 * (0, the default, takes a free one) and points Retrofit at baseUrl().
 */
package weatherservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Serves weather reports over HTTP on the loopback address, answering from the bundled
 * reports.json and icon.png, which the constructor reads once before the server starts. The report
 * path looks up a location by its lowercased name, merges the JSON objects of each requested
 * product into one answer and fills in this server's own base URL. Call start() first, then
 * baseUrl() for the client, then stop() to shut down.
 */
public class WeatherReportServer {
    private final HttpServer server;
    private final JsonObject reports;
    private final byte[] icon;

    private WeatherReportServer(int port) throws IOException {
        try (InputStream data = WeatherReportServer.class.getResourceAsStream("reports.json");
             InputStream png = WeatherReportServer.class.getResourceAsStream("icon.png")) {
            reports = new JsonParser().parse(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
            icon = png.readAllBytes();
        }
        // Binding to loopback keeps the server on this machine; with port 0 the system picks a
        // free port, which baseUrl() then reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/report.json", this::report);
        // Every path under /icons/ gets the same PNG bytes, whatever icon name is asked for.
        server.createContext("/icons/", exchange -> send(exchange, 200, "image/png", icon));
        server.start();
    }

    public static WeatherReportServer start() throws IOException {
        return new WeatherReportServer(Integer.getInteger("weather.port", 0));
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** Answers the products asked for, for the location the "name" parameter gives. */
    private void report(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = parameters(exchange.getRequestURI().getRawQuery());
        List<String> names = query.getOrDefault("name", new ArrayList<>());
        // Only the first name value is used, lowercased with Locale.ROOT so that "Paris" and
        // "PARIS" both match the key "paris".
        JsonObject location = names.isEmpty() ? null : reports.getAsJsonObject(names.get(0).toLowerCase(Locale.ROOT));
        if (location == null) {
            error(exchange, "Invalid location name");
            return;
        }
        JsonObject answer = new JsonObject();
        // With no product parameter the loop doesn't run and the reply is an empty object, "{}",
        // with status 200.
        for (String product : query.getOrDefault("product", new ArrayList<>())) {
            JsonObject payload = location.getAsJsonObject(product);
            if (payload == null) {
                error(exchange, "Invalid product " + product);
                return;
            }
            // Members of later products overwrite members of earlier ones that have the same key.
            for (Entry<String, JsonElement> member : payload.entrySet()) {
                answer.add(member.getKey(), member.getValue());
            }
        }
        // Placeholders in the data become this server's URL, so links in the reply, such as icon
        // paths, point back here.
        String body = answer.toString().replace("{base}", baseUrl());
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange exchange, String message) throws IOException {
        String body = "{\"Type\":\"Invalid Request\",\"Message\":[\"" + message + "\"]}";
        send(exchange, 400, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> parameters(String rawQuery) {
        Map<String, List<String>> parameters = new HashMap<>();
        if (rawQuery == null) {
            return parameters;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            // A pair with no '=' (index -1) or an empty key (index 0) is skipped; repeated keys
            // collect their values in order, so "product=a&product=b" gives product [a, b].
            if (equals > 0) {
                parameters.computeIfAbsent(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Weather report service at " + start().baseUrl());
    }
}
