/*
 * Stand-in for the app's web services (CGFMobile.svc and the news REST API), which can't be had here:
 * the data store. It holds the seed (seed.json beside this file: golfers, accounts, clubs, geography,
 * tournaments with rounds, flights and hole scores, matches, team matches, menu catalogue, news) and
 * makes the state changes the app writes (registrations, scores, signatures, markers, accounts).
 * Results, rankings and leaderboards are computed from the stored hole scores. Seed dates are day
 * offsets from today, so past, running and coming tournaments stay so.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    public static class Club { public int id; public String name, code; }
    public static class Region { public int id; public String name, code; }
    public static class Country { public int id; public String code, name; public List<Region> regions = new ArrayList<>(); }
    public static class Course { public int id, regionId, countryId; public String name, cr, sr; public int[] par, si, length; }
    public static class Membership { public int clubId, validToDay; public String memberNumber, note = ""; public boolean blocked, president; }
    public static class Golfer {
        public int id; public String firstName, lastName, sex, hcp, born, partialBN, memberNumber;
        public Membership home; public List<Membership> clubs = new ArrayList<>();
        public List<JsonObject> roles = new ArrayList<>(), hcpHistory = new ArrayList<>();
        public boolean banPublicReg;
        public String fullName() { return lastName.toUpperCase() + " " + firstName; }
    }
    public static class Account { public int id, golferId; public String email, password; public List<Integer> paired = new ArrayList<>(); }
    public static class Cut { public int indexAfter; public String Text; }
    public static class Category { public int id, capacity; public String name, evaluation = "STABLEFORD", sex; public boolean membersOnly; public List<Cut> cuts = new ArrayList<>(); }
    public static class Team { public int id; public String name, code; public List<Integer> golfers = new ArrayList<>(); }
    public static class TeamCategory { public int id; public String name; public List<Team> teams = new ArrayList<>(); }
    public static class FlightGolfer {
        public int golferId, marker; public String tee;
        public boolean signedByPlayer, signedByMarker, withdrawn; public int confirmedBy; public String withdrawReason;
        public String status() {
            if (withdrawn) return "Expired";
            if (signedByPlayer && signedByMarker) return "Confirmed";
            return signedByPlayer || signedByMarker ? "PartiallyConfirmed" : "Opened";
        }
    }
    public static class Flight { public int id, num, hole = 1; public String time; public List<FlightGolfer> golfers = new ArrayList<>(); }
    public static class Round {
        public int id, num; public boolean online; public List<JsonObject> tees = new ArrayList<>();
        public List<Flight> flights = new ArrayList<>(); public Map<Integer, int[]> scores = new HashMap<>();
        transient Tournament t;
        public LocalDate date() { return t.date().plusDays(num - 1); }
    }
    public static class Reg { public Integer golferId; public int categoryId, regDay; public String name, memberNumber, club, hcp; public Long regTime; public long unregisterCode; }
    public static class Attachment { public String Name, AttachmentTypeName, file; }
    public static class Tournament {
        public int id, day, days = 1, courseId, clubId, idMatch, regFromDay, regToDay;
        public String name, time = "08:00", fees = "", organizer = "", description = "", director = "", jury = "", mainJury = "";
        public boolean federation, teamTournament, teamMatch;
        public List<Category> categories = new ArrayList<>(); public List<TeamCategory> teamCategories = new ArrayList<>();
        public List<Round> rounds = new ArrayList<>(); public List<Reg> registrations = new ArrayList<>();
        public List<Attachment> attachments = new ArrayList<>(); public Map<String, Integer> scoreCodes = new HashMap<>();
        public LocalDate date() { return LocalDate.now().plusDays(day); }
        public LocalDateTime start() { return date().atTime(LocalTime.parse(time)); }
        public boolean openedReg() { long d = 0; return regFromDay <= d && d <= regToDay && day > 0; }
    }
    public static class MatchCategory { public int id; public String name; public List<String> categoryNames = new ArrayList<>(); public List<Team> teams = new ArrayList<>(); }
    public static class Match { public int id, parentId, countedPerRound = 2; public String name, status; public List<Integer> tournaments = new ArrayList<>(); public List<MatchCategory> categories = new ArrayList<>(); }
    public static class MenuItem { public int id, parentId, idTournament, idTournamentRound; public String name, type, bg, fg, url, order; public boolean showMain, showSetting; public List<List<Object>> assos = new ArrayList<>(); }
    public static class Article { public int id, day; public String category, categoryCaption, caption, time, url, perex, image; }

    public List<Club> clubs; public List<Country> countries; public List<Course> courses; public List<Golfer> golfers;
    public List<Account> accounts; public List<Tournament> tournaments; public List<Match> matches, teamMatches;
    public List<MenuItem> menu; public List<Article> news;
    private final transient Random random = new Random(4);
    /** Calls (by name) answered with ResultCode BLOCKED, the service's data block; empty unless a test fills it. */
    public final transient Set<String> blocked = new HashSet<>();

    public static Store load(File seed) throws IOException {
        Store s = new Gson().fromJson(Files.readString(seed.toPath(), StandardCharsets.UTF_8), Store.class);
        for (Tournament t : s.tournaments) for (Round r : t.rounds) r.t = t;
        return s;
    }

    // ---- time conventions ----
    public static long fakeUtc(LocalDateTime t) { return t.toEpochSecond(ZoneOffset.UTC); }
    public static long trueEpoch(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toEpochSecond(); }

    // ---- look-ups ----
    public Golfer golfer(int id) { return golfers.stream().filter(g -> g.id == id).findFirst().orElse(null); }
    public Club club(int id) { return clubs.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    public Course course(int id) { return courses.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    public Tournament tournament(int id) { return tournaments.stream().filter(t -> t.id == id).findFirst().orElse(null); }
    public Account accountOfGolfer(int golferId) { return accounts.stream().filter(a -> a.golferId == golferId).findFirst().orElse(null); }
    public Account account(int id) { return accounts.stream().filter(a -> a.id == id).findFirst().orElse(null); }
    public Account accountByEmail(String email) { return accounts.stream().filter(a -> a.email.equalsIgnoreCase(email == null ? "" : email.trim())).findFirst().orElse(null); }
    public Round round(int id) { for (Tournament t : tournaments) for (Round r : t.rounds) if (r.id == id) return r; return null; }
    public Tournament tournamentOfCategory(int catId) { for (Tournament t : tournaments) for (Category c : t.categories) if (c.id == catId) return t; return null; }
    public Category category(int catId) { for (Tournament t : tournaments) for (Category c : t.categories) if (c.id == catId) return c; return null; }
    public Match match(List<Match> list, int id) { return list.stream().filter(m -> m.id == id).findFirst().orElse(null); }
    public FlightGolfer flightGolfer(Round r, int golferId) { Flight f = flightOf(r, golferId); return f == null ? null : f.golfers.stream().filter(g -> g.golferId == golferId).findFirst().get(); }
    public Flight flightOf(Round r, int golferId) { for (Flight f : r.flights) for (FlightGolfer g : f.golfers) if (g.golferId == golferId) return f; return null; }
    public Reg registration(Tournament t, int golferId) { return t.registrations.stream().filter(r -> r.golferId != null && r.golferId == golferId).findFirst().orElse(null); }
    public String clubName(Golfer g) { return club(g.home.clubId).name; }
    public String hcpBefore(Tournament t, int golferId) { Reg r = registration(t, golferId); return r != null && r.hcp != null ? r.hcp : golfer(golferId).hcp; }
    public long regTime(Tournament t, Reg r) { return r.regTime != null ? r.regTime : trueEpoch(t.date().plusDays(r.regDay - t.day).atTime(12, 0)); }

    // ---- accounts ----
    public Account register(int golferId, String email, String password) {
        if (golfer(golferId) == null || accountOfGolfer(golferId) != null || accountByEmail(email) != null || password == null || password.isEmpty()) return null;
        Account a = new Account();
        a.id = accounts.stream().mapToInt(x -> x.id).max().orElse(0) + 1; a.golferId = golferId; a.email = email.trim(); a.password = password;
        accounts.add(a);
        return a;
    }

    /** A8: the golfer whose member number, birth date (UTC midnight epoch seconds) and partial birth number all match. */
    public Golfer verifyMember(String memberNumber, long born, String partialBN) {
        for (Golfer g : golfers) {
            boolean number = g.memberNumber.equals(memberNumber) || g.clubs.stream().anyMatch(m -> m.memberNumber.equals(memberNumber));
            if (number && LocalDate.parse(g.born).atStartOfDay().toEpochSecond(ZoneOffset.UTC) == born && g.partialBN.equals(partialBN)) return g;
        }
        return null;
    }

    // ---- tournament registration (B18/B19): null = success, else {code, message} ----
    public String[] registerToTournament(Tournament t, Golfer g) {
        if (registration(t, g.id) != null) return new String[]{"ERROR", "Hráč je již do turnaje přihlášen."};
        if (!t.openedReg()) return new String[]{"CLOSED", "Registrace do turnaje není otevřena."};
        Category cat = t.categories.stream().filter(c -> c.sex == null || c.sex.equals(g.sex)).findFirst().orElse(null);
        if (cat == null) return new String[]{"ERROR", "Pro hráče není v turnaji žádná kategorie."};
        if (cat.membersOnly && g.home.clubId != t.clubId && g.clubs.stream().noneMatch(m -> m.clubId == t.clubId))
            return new String[]{"MEMBERSONLY", "Kategorie je jen pro členy pořádajícího klubu."};
        if (registeredCount(t, cat.id) >= cat.capacity) return new String[]{"FULL", "Kapacita kategorie " + cat.name + " je naplněna."};
        Reg r = new Reg();
        r.golferId = g.id; r.categoryId = cat.id; r.regTime = trueEpoch(LocalDateTime.now()); r.unregisterCode = 100000 + random.nextInt(900000);
        t.registrations.add(r);
        return null;
    }

    public String[] unregisterFromTournament(Tournament t, int golferId) {
        Reg r = registration(t, golferId);
        if (r == null) return new String[]{"ERROR", "Hráč není do turnaje přihlášen."};
        if (!t.openedReg()) return new String[]{"CLOSED", "Registrace do turnaje je uzavřena, odhlášení není možné."};
        t.registrations.remove(r);
        return null;
    }

    public long registeredCount(Tournament t, int catId) { return t.registrations.stream().filter(r -> r.categoryId == catId).count(); }

    // ---- scoring ----
    public int playingHcp(Round r, int golferId) {
        Course c = course(r.t.courseId);
        double hcp = Double.parseDouble(hcpBefore(r.t, golferId).replace(',', '.'));
        double cr = Double.parseDouble(c.cr.replace(',', '.'));
        int par = 0; for (int p : c.par) par += p;
        return (int) Math.round(hcp * Double.parseDouble(c.sr) / 113 + cr - par);
    }
    /** Strokes received on a hole (0-based index). */
    public int received(Round r, int golferId, int hole) {
        int ph = Math.max(0, playingHcp(r, golferId)), si = course(r.t.courseId).si[hole];
        return ph / 18 + (si <= ph % 18 ? 1 : 0);
    }
    public int[] scores(Round r, int golferId) { return r.scores.computeIfAbsent(golferId, k -> new int[18]); }
    public boolean hasScores(Round r, int golferId) { int[] s = r.scores.get(golferId); if (s == null) return false; for (int v : s) if (v != 0) return true; return false; }
    public int stableford(Round r, int golferId, int hole) {
        int s = scores(r, golferId)[hole];
        return s <= 0 ? 0 : Math.max(0, course(r.t.courseId).par[hole] + received(r, golferId, hole) - s + 2);
    }
    public int stablefordTotal(Round r, int golferId) { int sum = 0; for (int h = 0; h < 18; h++) sum += stableford(r, golferId, h); return sum; }
    public int strokesTotal(Round r, int golferId) { int sum = 0; for (int v : scores(r, golferId)) if (v > 0) sum += v; return sum; }
    public int toPar(Round r, int golferId) { int sum = 0; int[] s = scores(r, golferId); for (int h = 0; h < 18; h++) if (s[h] > 0) sum += s[h] - course(r.t.courseId).par[h]; return sum; }
    public int holesPlayed(Round r, int golferId) { int n = 0; for (int v : scores(r, golferId)) if (v != 0) n++; return n; }
    /** Round value as the category evaluates it: stableford points, or strokes. */
    public int roundValue(Category c, Round r, int golferId) { return "STROKEPLAY".equals(c.evaluation) ? strokesTotal(r, golferId) : stablefordTotal(r, golferId); }
    public static String resType(int score, int par) {
        if (score == 1) return "HOLEINONE";
        switch (score - par) { case -3: return "ALBATROS"; case -2: return "EAGLE"; case -1: return "BIRDIE"; case 0: return "PAR";
            case 1: return "BOGEY"; case 2: return "DBOGEY"; case 3: return "TBOGEY"; default: return "OTHER"; }
    }

    /** One ranked entry: an item, its sort key and the shared order range. */
    public static class Ranked<T> { public T item; public double key; public int from, to; Ranked(T i, double k) { item = i; key = k; } }
    /** Sorts by key (best first) and assigns OrderFrom/OrderTo, ties sharing a range. */
    public static <T> List<Ranked<T>> rank(List<Ranked<T>> rows, boolean higherIsBetter) {
        rows.sort(Comparator.comparingDouble(x -> higherIsBetter ? -x.key : x.key));
        for (int i = 0; i < rows.size(); ) {
            int j = i; while (j + 1 < rows.size() && rows.get(j + 1).key == rows.get(i).key) j++;
            for (int k = i; k <= j; k++) { rows.get(k).from = i + 1; rows.get(k).to = j + 1; }
            i = j + 1;
        }
        return rows;
    }
    public static String orderStr(Ranked<?> r) { return (r.from != r.to ? "T" : "") + r.from + "."; }

    /** Golfers of a category who have scores in the tournament, ranked on the sum of their round values. */
    public List<Ranked<Integer>> categoryResults(Tournament t, Category c) {
        List<Ranked<Integer>> rows = new ArrayList<>();
        for (Reg reg : t.registrations) {
            if (reg.categoryId != c.id || reg.golferId == null || t.rounds.stream().noneMatch(r -> hasScores(r, reg.golferId))) continue;
            int sum = 0; for (Round r : t.rounds) sum += roundValue(c, r, reg.golferId);
            rows.add(new Ranked<>(reg.golferId, sum));
        }
        return rank(rows, !"STROKEPLAY".equals(c.evaluation));
    }

    /** Stableford total of a golfer over a whole tournament, 0 when not played. */
    public int tournamentPoints(Tournament t, int golferId) { int sum = 0; for (Round r : t.rounds) sum += stablefordTotal(r, golferId); return sum; }

    public List<Tournament> matchTournaments(Match m) {
        List<Tournament> list = new ArrayList<>();
        for (int id : m.tournaments) list.add(tournament(id));
        list.sort(Comparator.comparing(Tournament::date));
        return list;
    }
    /** Golfers ranked in a match category, from the tournament categories it names. */
    public List<Ranked<Integer>> matchRanking(Match m, MatchCategory mc) {
        List<Ranked<Integer>> rows = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Tournament t : matchTournaments(m))
            for (Reg reg : t.registrations) {
                Category c = category(reg.categoryId);
                if (reg.golferId == null || seen.contains(reg.golferId) || !mc.categoryNames.contains(c.name) || tournamentPoints(t, reg.golferId) == 0) continue;
                seen.add(reg.golferId);
                int sum = 0; for (Tournament x : matchTournaments(m)) sum += tournamentPoints(x, reg.golferId);
                rows.add(new Ranked<>(reg.golferId, sum));
            }
        return rank(rows, true);
    }

    /** Overall round list of a team match: every round of its tournaments, by date. */
    public List<Round> teamMatchRounds(Match m) { List<Round> rounds = new ArrayList<>(); for (Tournament t : matchTournaments(m)) rounds.addAll(t.rounds); return rounds; }
    /** Whether a golfer's round counts for the team: among the team's best countedPerRound stableford totals. */
    public boolean counted(Match m, Team team, Round r, int golferId) {
        int mine = stablefordTotal(r, golferId);
        if (mine == 0) return false;
        long better = team.golfers.stream().filter(g -> g != golferId && (stablefordTotal(r, g) > mine || (stablefordTotal(r, g) == mine && g < golferId))).count();
        return better < m.countedPerRound;
    }
    public int teamRoundScore(Match m, Team team, Round r) { int sum = 0; for (int g : team.golfers) if (counted(m, team, r, g)) sum += stablefordTotal(r, g); return sum; }

    /** A28: registrations of a category with a live card, ranked by stableford (or strokes to par). */
    public List<Ranked<Integer>> leaderboard(Tournament t, Category c) {
        List<Ranked<Integer>> rows = new ArrayList<>();
        boolean stroke = "STROKEPLAY".equals(c.evaluation);
        for (Reg reg : t.registrations) {
            if (reg.categoryId != c.id || reg.golferId == null) continue;
            double key = 0; int played = 0; boolean wd = false;
            for (Round r : t.rounds) {
                key += stroke ? toPar(r, reg.golferId) : stablefordTotal(r, reg.golferId);
                played += holesPlayed(r, reg.golferId);
                FlightGolfer fg = flightGolfer(r, reg.golferId);
                wd |= fg != null && fg.withdrawn;
            }
            if (played == 0) key = stroke ? 1e6 : -1e6;   // not started: last
            if (wd) key = stroke ? 2e6 : -2e6;            // withdrawn: after those
            rows.add(new Ranked<>(reg.golferId, key));
        }
        return rank(rows, !stroke);
    }
}
