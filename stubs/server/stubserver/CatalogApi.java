/*
 * Stand-in for the app's web services (CGFMobile.svc and the news REST API), which can't be had here:
 * matches and team matches (rankings computed from the stored scores), countries and courses, the
 * menu catalogue with its assets and the news articles (pages of 10).
 */
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Article;
import stubserver.Store.Country;
import stubserver.Store.Course;
import stubserver.Store.Golfer;
import stubserver.Store.Match;
import stubserver.Store.MatchCategory;
import stubserver.Store.MenuItem;
import stubserver.Store.Ranked;
import stubserver.Store.Region;
import stubserver.Store.Round;
import stubserver.Store.Team;
import stubserver.Store.Tournament;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class CatalogApi {
    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("GetMatches", q -> ok("Matches", children(s.matches, q)));
        r.put("GetTeamMatches", q -> ok("Matches", children(s.teamMatches, q)));
        r.put("GetMatchTournaments", q -> {
            int id = q.idInt();
            Match match = s.match(s.matches, id) != null ? s.match(s.matches, id) : s.match(s.teamMatches, id);
            if (match == null) match = matchOfTournament(s, id);
            List<Object> list = new ArrayList<>();
            if (match != null) for (Tournament t : s.matchTournaments(match)) list.add(TournamentApi.row(s, t, -1));
            return ok("Tournaments", list);
        });
        r.put("GetMatchCategories", q -> {
            Match match = s.match(s.matches, q.idInt());
            if (match == null) throw new Fail(404);
            List<Object> list = new ArrayList<>();
            for (MatchCategory c : match.categories) list.add(m("IdMatchCategory", c.id, "Name", c.name));
            return ok("Categories", list);
        });
        r.put("GetMatchCategoryRanking", q -> {
            Match match = matchOfCategory(s, q.idInt());
            MatchCategory mc = category(match, q.idInt());
            List<Object> list = new ArrayList<>();
            for (Ranked<Integer> row : s.matchRanking(match, mc)) {
                Golfer g = s.golfer(row.item);
                List<String> scores = new ArrayList<>();
                for (Tournament t : s.matchTournaments(match)) { int p = s.tournamentPoints(t, g.id); scores.add(p == 0 ? "-" : String.valueOf(p)); }
                list.add(m("IdRanking", mc.id * 1000 + g.id, "OrderStr", Store.orderStr(row), "GolferFullName", g.fullName(), "ClubCode", s.club(g.home.clubId).code,
                        "Hcp", g.hcp, "AgeCategory", LocalDate.parse(g.born).getYear() > LocalDate.now().getYear() - 19 ? 1 : 0, "Result", String.valueOf((int) row.key),
                        "Scores", String.join(" ", scores)));
            }
            return ok("MatchCategoryRanking", list);
        });
        r.put("GetMatchRankingDetail", q -> {
            int id = q.idInt();
            Match match = matchOfCategory(s, id / 1000);
            Golfer g = s.golfer(id % 1000);
            if (g == null) throw new Fail(404);
            List<Object> results = new ArrayList<>();
            for (Tournament t : s.matchTournaments(match)) {
                int points = s.tournamentPoints(t, g.id);
                if (points == 0) continue;
                Ranked<Integer> mine = s.categoryResults(t, s.category(s.registration(t, g.id).categoryId)).stream().filter(x -> x.item == g.id).findFirst().get();
                results.add(m("IdTournament", t.id, "TournamentName", t.name, "TournamentDate", Store.trueEpoch(t.start()), "Round", String.valueOf(t.rounds.size()),
                        "Result", String.valueOf(points), "Order", Store.orderStr(mine), "Points", String.valueOf(points), "UsedInMatch", "A"));
            }
            return ok("GolferFullName", g.fullName(), "Club", s.clubName(g), "MemberNumber", g.memberNumber, "Hcp", g.hcp, "RankingType", "Stableford", "RankingResult", results);
        });
        Function<Req, Object> teamCategories = q -> {
            int id = q.idInt();
            Match match = s.match(s.teamMatches, id) != null ? s.match(s.teamMatches, id) : matchOfTournament(s, id);
            List<Object> list = new ArrayList<>();
            if (match != null) for (MatchCategory c : match.categories) list.add(m("IdTeamMatchCategory", c.id, "Name", c.name));
            return ok("Categories", list);
        };
        r.put("GetTeamMatchCategories", teamCategories);
        r.put("GetTeamMatchCategoriesByMatch", teamCategories);
        r.put("GetTeamMatchCategoryResults", q -> {
            Match match = matchOfCategory(s, q.idInt());
            List<Ranked<Team>> rows = new ArrayList<>();
            for (Team team : category(match, q.idInt()).teams) {
                int sum = 0; for (Round rd : s.teamMatchRounds(match)) sum += s.teamRoundScore(match, team, rd);
                rows.add(new Ranked<>(team, sum));
            }
            List<Object> teams = new ArrayList<>();
            for (Ranked<Team> row : Store.rank(rows, true)) {
                List<String> score = new ArrayList<>();
                for (Round rd : s.teamMatchRounds(match)) score.add(String.valueOf(s.teamRoundScore(match, row.item, rd)));
                teams.add(TournamentApi.team(row, score));
            }
            return ok("Teams", teams);
        });
        r.put("GetTeamResults", q -> {
            Match match = matchOfCategory(s, q.idInt());
            Team team = category(match, q.idInt()).teams.stream().filter(t -> t.id == q.i("idTeam")).findFirst().orElseThrow(() -> new Fail(404));
            List<Object> golfers = new ArrayList<>();
            for (int g : team.golfers) {
                List<Object> scores = new ArrayList<>();
                for (Round rd : s.teamMatchRounds(match)) scores.add(m("Counted", s.counted(match, team, rd, g), "Score", s.hasScores(rd, g) ? s.stablefordTotal(rd, g) : -1));   // -1: not played
                golfers.add(m("GolferId", g, "GolferName", s.golfer(g).fullName(), "Hcp", s.golfer(g).hcp, "Scores", scores));
            }
            return m("Golfers", golfers);
        });
        r.put("GetCountries", q -> {
            List<Object> list = new ArrayList<>();
            for (Country c : s.countries) {
                List<Object> regions = new ArrayList<>();
                if (!"true".equals(q.s("excludeRegions"))) for (Region reg : c.regions) regions.add(m("IdRegion", reg.id, "Name", reg.name, "Code", reg.code));
                list.add(m("Code", c.code, "Name", c.name, "IdCountry", c.id, "CountryRegions", regions));
            }
            return ok("Countries", list);
        });
        r.put("GetCourses", q -> {
            List<Object> list = new ArrayList<>();
            for (Course c : s.courses)
                if ((q.s("idCountry") == null || q.i("idCountry") == c.countryId) && (q.s("idRegion") == null || q.i("idRegion") == c.regionId))
                    list.add(m("IdCourse", c.id, "Name", c.name, "IdRegion", c.regionId, "IdCountry", c.countryId));
            return ok("Courses", list);
        });
        r.put("GetMenuCatalogues", q -> {
            int parent = q.id.isEmpty() ? 0 : q.idInt();
            List<Object> list = new ArrayList<>();
            for (MenuItem i : s.menu) {
                if (i.parentId != parent) continue;
                list.add(m("IdMenuCatalogue", i.id, "Name", i.name, "Type", i.type, "BackgroundColor", i.bg, "TextColor", i.fg, "Url", i.url, "OrderNum", i.order,
                        "CntSub", s.menu.stream().filter(x -> x.parentId == i.id).count(), "CntMatch", count(i, "MATCH"), "CntTeamMatch", count(i, "TEAMMATCH"),
                        "CntTournament", count(i, "TOURNAMENT"), "ShowMain", i.showMain, "ShowSetting", i.showSetting, "IdTournament", i.idTournament, "IdTournamentRound", i.idTournamentRound));
            }
            return ok("MenuCatalogues", list);
        });
        r.put("GetMenuCatalogueAssos", q -> {
            MenuItem item = s.menu.stream().filter(x -> x.id == q.i("idMenuCatalogue")).findFirst().orElseThrow(() -> new Fail(404));
            String type = q.s("assoType");
            List<Object> list = new ArrayList<>();
            for (List<Object> a : item.assos) {
                if (type != null && !type.equals(a.get(0))) continue;
                int id = ((Number) a.get(1)).intValue();
                if ("TOURNAMENT".equals(a.get(0))) {
                    Tournament t = s.tournament(id);
                    list.add(m("Name", t.name, "Type", "TOURNAMENT", "Id0", t.id, "CourseName", s.course(t.courseId).name, "CntSub", 0, "DateFrom", Store.fakeUtc(t.start())));
                } else {
                    List<Match> all = "MATCH".equals(a.get(0)) ? s.matches : s.teamMatches;
                    Match match = s.match(all, id);
                    long from = s.matchTournaments(match).stream().mapToLong(t -> Store.fakeUtc(t.start())).min().orElse(0);
                    list.add(m("Name", match.name, "Type", a.get(0), "Id0", match.id, "CourseName", "", "CntSub", all.stream().filter(x -> x.parentId == match.id).count(), "DateFrom", from));
                }
            }
            return ok("MenuCatalogueAssos", list);
        });
        r.put("articles", q -> {
            int offset = q.s("offset") == null ? 0 : q.i("offset");
            List<Article> sorted = new ArrayList<>(s.news);
            sorted.sort(Comparator.comparingInt((Article a) -> a.day).reversed());
            List<Object> list = new ArrayList<>();
            for (int i = offset; i < Math.min(sorted.size(), offset + 10); i++) {
                Article a = sorted.get(i);
                list.add(m("id", a.id, "category", a.category, "categoryCaption", a.categoryCaption, "caption", a.caption,
                        "datetime", LocalDate.now().plusDays(a.day) + " " + a.time, "url", a.url, "perex", a.perex, "image", a.image));
            }
            return list;
        });
    }

    static List<Object> children(List<Match> all, Req q) {
        int parent = q.id.isEmpty() ? 0 : q.idInt();
        List<Object> list = new ArrayList<>();
        for (Match match : all) if (match.parentId == parent) list.add(m("IdMatch", match.id, "Name", match.name, "Status", match.status));
        return list;
    }
    static long count(MenuItem i, String type) { return i.assos.stream().filter(a -> type.equals(a.get(0))).count(); }
    static Match matchOfTournament(Store s, int tournamentId) {
        Tournament t = s.tournament(tournamentId);
        if (t == null) return null;
        if (t.idMatch != 0) return s.match(s.matches, t.idMatch);
        for (Match match : s.teamMatches) if (match.tournaments.contains(tournamentId)) return match;
        return null;
    }
    static Match matchOfCategory(Store s, int categoryId) {
        for (Match match : s.matches) if (category(match, categoryId) != null) return match;
        for (Match match : s.teamMatches) if (category(match, categoryId) != null) return match;
        throw new Fail(404);
    }
    static MatchCategory category(Match match, int id) { return match.categories.stream().filter(c -> c.id == id).findFirst().orElse(null); }
}
