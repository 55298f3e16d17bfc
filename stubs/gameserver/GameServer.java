// Stand-in for the game's server (accounts, game records, DiDs, world lists, statistics, links, price,
// licence questions): keeps everything in memory and answers GAMES/CARDS0's calls; it refuses every licence.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {
    static final String NO80 = "N".repeat(80);

    static class Account {
        String nick, pw, mail, city, c1, c2, sex, date, r01, r02, r03;
        int dids, r05, r06;
        String[] lics = {NO80, NO80};
        Map<String, Game> games = new HashMap<>();
    }

    static class Game {
        int kon, konL, score, best, sessions, r1, r2;
        double rating;
    }

    static class Result {
        String nick, country, city, sex, r08, r09;
        int score;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>(); // by nick, lower case
    final Map<Integer, List<Result>> lists = new HashMap<>();    // world lists by window, best score first
    int runs, firstRuns, likes, games, sessions, won, lost;
    String lastLike = "";
    final Map<String, String> links = new HashMap<>();
    int price = 100;
    boolean ads = true;
    final HttpServer http;

    GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://localhost:" + getPort() + "/";
        links.put("wt", "wt");
        links.put("stat", "stat");
        links.put("pay", base + "pay");
        links.put("donate", base + "donate");
        http.createContext("/", this::handle);
        http.start();
    }

    public static GameServer start(int port) throws IOException { return new GameServer(port); }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] a) throws IOException {
        GameServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765);
        System.out.println("Stand-in game server on http://localhost:" + s.getPort() + "/");
    }

    void handle(HttpExchange x) throws IOException {
        String r;
        if (x.getRequestMethod().equals("POST")) {
            Map<String, String> p = new HashMap<>();
            for (String kv : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            try {
                r = answer(p);
            } catch (RuntimeException e) {
                r = null;
            }
        } else {
            r = "Stand-in game server: nothing is sold or paid here.";
        }
        byte[] b = (r == null ? "refused" : r).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        x.sendResponseHeaders(r == null ? 403 : 200, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    // The answer to one call, or null: refused.
    synchronized String answer(Map<String, String> q) {
        Map<String, String> p = new HashMap<>();
        q.forEach((k, v) -> p.put(k, v.replaceAll("[|\r\n]", "_")));
        Account a = accounts.get(p.getOrDefault("nick", "").toLowerCase());
        if (a != null && !a.pw.equals(p.get("pw"))) a = null;
        switch (p.getOrDefault("f", "")) {
            case "UsersCreateAc": {
                String nick = p.get("nick"), pw = p.get("pw");
                if (nick == null || pw == null || nick.isEmpty() || pw.isEmpty()) return "2";
                if (accounts.containsKey(nick.toLowerCase())) return "1";
                Account n = new Account();
                n.nick = nick; n.pw = pw; n.mail = p.get("mail"); n.city = p.get("city"); n.c1 = p.get("c1");
                n.c2 = p.get("c2"); n.sex = p.get("sex"); n.date = p.get("date");
                n.r01 = p.get("r01"); n.r02 = p.get("r02"); n.r03 = p.get("r03");
                accounts.put(nick.toLowerCase(), n);
                return "0";
            }
            case "UsersReadAc":
                return a == null ? "1" : String.join("|", "0", a.mail, a.city, a.c1, a.c2, a.sex, a.date, a.r01, a.r02, a.r03,
                        "" + a.dids, "" + a.r05, "" + a.r06);
            case "UsersReadKolAc":
                return "" + accounts.size();
            case "UsersReadDiDs":
                return a == null ? null : "" + a.dids;
            case "UsersSaveDiDs": {
                int d = Integer.parseInt(p.get("d"));
                if (a == null || a.dids + d < 0) return null;
                a.dids += d;
                return "" + a.dids;
            }
            case "UsersReadLics":
                return a == null ? null : a.lics[p.get("part").equals("2") ? 1 : 0];
            case "UsersSaveLics":
                return null; // licences are not sold here
            case "UsersReadPlace":
                return "" + place(p.get("game"), Double.parseDouble(p.get("rating")));
            case "UsersReadTop10": {
                String game = p.get("game");
                StringBuilder s = new StringBuilder();
                accounts.values().stream().filter(u -> u.games.containsKey(game) && u.games.get(game).kon > 0)
                        .sorted(Comparator.comparingDouble(u -> -u.games.get(game).rating)).limit(10)
                        .forEach(u -> s.append(String.join("|", u.nick, u.c1, u.sex, u.city, "" + u.games.get(game).rating)).append('\n'));
                return s.toString();
            }
            case "UsersReadGameCARDS": {
                if (a == null) return null;
                Game g = a.games.computeIfAbsent(p.get("game"), k -> new Game());
                return g.kon + "|" + g.konL + "|" + g.score + "|" + g.best + "|" + g.sessions + "|"
                        + place(p.get("game"), g.rating) + "|" + g.r1 + "|" + g.r2 + "|" + g.rating;
            }
            case "UsersSaveGameCARDS": {
                if (a == null) return null;
                Game g = a.games.computeIfAbsent(p.get("game"), k -> new Game());
                g.kon = Integer.parseInt(p.get("kon")); g.konL = Integer.parseInt(p.get("konl"));
                g.score = Integer.parseInt(p.get("score")); g.best = Integer.parseInt(p.get("best"));
                g.sessions = Integer.parseInt(p.get("sessions")); g.r1 = Integer.parseInt(p.get("r1"));
                g.r2 = Integer.parseInt(p.get("r2")); g.rating = Double.parseDouble(p.get("rating"));
                return "0";
            }
            case "ServerReadKols":
                return "" + list(Integer.parseInt(p.get("w"))).size();
            case "ServerReadTop10": {
                List<Result> l = list(Integer.parseInt(p.get("w")));
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < l.size() && i < 10; i++) {
                    Result e = l.get(i);
                    s.append(String.join("|", "" + place(l, e.score), e.nick, e.country, e.city, "" + e.score, e.sex)).append('\n');
                }
                return s.toString();
            }
            case "ServerWriteRes":
                return write(2, p, p.get("name"));
            case "ServerWriteResAc":
                return a == null ? null : write(3, p, a.nick);
            case "ServerReadStat":
                return runs + "|" + firstRuns + "|" + likes + "|" + lastLike + "|" + games + "|" + sessions + "|" + won + "|" + lost;
            case "ServerWriteStat1":
                runs += Integer.parseInt(p.get("n"));
                firstRuns += Integer.parseInt(p.get("first"));
                return "0";
            case "ServerWriteStat2":
                likes += Integer.parseInt(p.get("n"));
                lastLike = p.get("name");
                return "0";
            case "ServerWriteStat3":
                games += Integer.parseInt(p.get("s1"));
                sessions += Integer.parseInt(p.get("s2"));
                won += Integer.parseInt(p.get("s3"));
                lost += Integer.parseInt(p.get("s4"));
                return "0";
            case "ReadLinkWT":
                return links.get("wt");
            case "ReadLinkStat":
                return links.get("stat");
            case "ReadShowAdv":
                return ads ? "1" : "0";
            case "ReadPay":
                return price + "|" + links.get("pay") + "|" + links.get("donate");
            case "ReadDemo":
                return "LicCardGames" + p.get("v") + "Demo"; // no version is freeware any longer
            default:
                return null;
        }
    }

    List<Result> list(int w) { return lists.computeIfAbsent(w, k -> new ArrayList<>()); }

    static int place(List<Result> l, int score) { return 1 + (int) l.stream().filter(e -> e.score > score).count(); }

    // Place of a rating among the accounts that played the game.
    int place(String game, double rating) {
        return 1 + (int) accounts.values().stream()
                .filter(u -> u.games.containsKey(game) && u.games.get(game).kon > 0 && u.games.get(game).rating > rating).count();
    }

    String write(int w, Map<String, String> p, String nick) {
        Result e = new Result();
        e.nick = nick; e.country = p.get("country"); e.city = p.get("city"); e.sex = p.get("sex");
        e.score = Integer.parseInt(p.get("score")); e.r08 = p.get("r08"); e.r09 = p.get("r09");
        List<Result> l = list(w);
        l.add(e);
        l.sort(Comparator.comparingInt(r -> -r.score));
        return "" + place(l, e.score);
    }
}
