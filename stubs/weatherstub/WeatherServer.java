package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the OpenWeatherMap 2.5 service that the weather library calls: a small HTTP server on
 * 127.0.0.1 that answers find by name, find by coordinates and current weather by city id from the
 * cities it holds. start() points the JVM's HTTP proxy at it, so the library's fixed URLs reach it.
 */
public class WeatherServer {

    // name, id, country, latitude, longitude, temperature in °C
    private static final String[] CITIES = {
            "London 2643743 GB 51.51 -0.13 11", "Berlin 2950159 DE 52.52 13.41 8", "Bern 2661552 CH 46.95 7.45 6",
            "Paris 2988507 FR 48.85 2.35 13", "Rome 3169070 IT 41.89 12.48 18", "Tokyo 1850147 JP 35.69 139.69 21"};

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", WeatherServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        Stream<String[]> cities = Stream.of(CITIES).map(city -> city.split(" "));
        int status = 200;
        String body;
        if (query.containsKey("q")) {
            String name = query.get("q").toLowerCase(Locale.ROOT);
            body = list(cities.filter(c -> !name.isEmpty() && c[0].toLowerCase(Locale.ROOT).contains(name)));
        } else if (query.containsKey("lat")) {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            body = list(cities.sorted(Comparator.comparingDouble(
                    c -> Math.hypot(Double.parseDouble(c[3]) - lat, Double.parseDouble(c[4]) - lon)))
                    .limit(Long.parseLong(query.getOrDefault("cnt", "1"))));
        } else {
            String[] c = cities.filter(city -> city[1].equals(query.get("id"))).findFirst().orElse(null);
            if (c == null) {
                status = 404;
                body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
            } else {
                double temp = Double.parseDouble(c[5]);
                if ("imperial".equals(query.get("units"))) {
                    temp = temp * 9 / 5 + 32;
                }
                body = String.format(Locale.ROOT, "{\"id\":%s,\"name\":\"%s\",\"coord\":{\"lat\":%s,\"lon\":%s},"
                        + "\"sys\":{\"country\":\"%s\"},\"weather\":[{\"id\":800,\"main\":\"Clear\",\"description\":"
                        + "\"clear sky\",\"icon\":\"01d\"}],\"main\":{\"temp\":%.1f,\"humidity\":50,\"pressure\":1013},"
                        + "\"wind\":{\"speed\":2,\"deg\":90},\"clouds\":{\"all\":0}}", c[1], c[0], c[3], c[4], c[2], temp);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String list(Stream<String[]> cities) {
        return cities.map(c -> String.format("{\"id\":%s,\"name\":\"%s\",\"sys\":{\"country\":\"%s\"}}", c[1], c[0], c[2]))
                .collect(Collectors.joining(",", "{\"list\":[", "]}"));
    }
}
