/*
 * Stand-in for the app's web services (CGFMobile.svc), which can't be had here: live scoring
 * live tournaments, score codes, flights, flight scores with subtotals and
 * signatures, posting scores, confirming, marker pairs, signing, changing marker, withdrawing and
 * the leaderboard, which is computed from the posted scores.
 */
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Account;
import stubserver.Store.Category;
import stubserver.Store.Course;
import stubserver.Store.Flight;
import stubserver.Store.FlightGolfer;
import stubserver.Store.Golfer;
import stubserver.Store.Ranked;
import stubserver.Store.Round;
import stubserver.Store.Tournament;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.AccountApi.date;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class LiveApi {
    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("GetLiveTournaments", q -> {
            List<Object> list = new ArrayList<>();
            for (Tournament t : s.tournaments)
                for (Round rd : t.rounds)
                    if (rd.online && rd.date().equals(LocalDate.now()) && !rd.flights.isEmpty())
                        list.add(m("Name", t.name, "IdTournament", t.id, "IdTournamentRound", rd.id, "CourseName", s.course(t.courseId).name));
            return ok("Data", list);
        });
        r.put("GetGolferByScoreCode", q -> {
            Tournament t = s.tournament(q.i("idTournament"));
            Integer id = t == null ? null : t.scoreCodes.get(q.s("scoreCode").trim());
            if (id == null) throw new Fail(404);
            Golfer g = s.golfer(id); Account a = s.accountOfGolfer(id);
            return ok("Data", m("IdGolfer", g.id, "Name", g.lastName, "LastName", g.lastName, "Firstname", g.firstName, "FirstName", g.firstName,
                    "MemberNumber", g.memberNumber, "IdUser", a == null ? -1 : a.id, "BanPublicRegistrations", g.banPublicReg));
        });
        r.put("GetScoringFlights", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            int me = q.i("idGolfer");
            List<Object> list = new ArrayList<>();
            for (Flight f : rd.flights) {
                boolean mine = f.golfers.stream().anyMatch(g -> g.golferId == me);
                List<Object> golfers = new ArrayList<>();
                for (FlightGolfer fg : f.golfers) {
                    Golfer g = s.golfer(fg.golferId);
                    golfers.add(m("IdGolfer", g.id, "FirstName", g.firstName, "LastName", g.lastName, "HCP", s.hcpBefore(rd.t, g.id), "TeeColorCode", fg.tee,
                            "Editable", mine && "Opened".equals(fg.status())));
                }
                LocalTime time = LocalTime.parse(f.time);
                list.add(m("IdFlight", String.valueOf(f.id), "FlightNum", f.num, "StartTime",
                        m("date", date(rd.date()), "time", m("hour", time.getHour(), "minute", time.getMinute(), "second", 0, "nano", 0)), "FlightGolfers", golfers));
            }
            return ok("Data", list);
        });
        r.put("GetFlightScore", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            Course c = s.course(rd.t.courseId);
            List<Object> list = new ArrayList<>();
            for (int n = 1; q.s("idGolfer" + n) != null; n++) {
                int id = q.i("idGolfer" + n);
                FlightGolfer fg = flightGolfer(s, rd, id);
                int[] sc = s.scores(rd, id);
                List<Object> holes = new ArrayList<>();
                int out = 0, in = 0;
                for (int h = 0; h < 18; h++) {
                    holes.add(m("IdGolfer", id, "HoleNumber", h + 1, "HoleLength", c.length[h], "IdHole", holeId(c, h), "Par", c.par[h],
                            "PersonalPar", c.par[h] + s.received(rd, id, h), "Score", sc[h], "StableFord", s.stableford(rd, id, h)));
                    if (sc[h] > 0) { if (h < 9) out += sc[h]; else in += sc[h]; }
                }
                List<Object> sub = List.of(m("Name", "OUT", "Hole", 9, "Value", String.valueOf(out)), m("Name", "IN", "Hole", 18, "Value", String.valueOf(in)),
                        m("Name", "TOT", "Hole", 18, "Value", String.valueOf(out + in)), m("Name", "STB", "Hole", 18, "Value", String.valueOf(s.stablefordTotal(rd, id))));
                list.add(m("IdGolfer", id, "Results", holes, "SubTotals", sub,
                        "SignatureStatus", m("SignedByMarker", fg.signedByMarker, "SignedByPlayer", fg.signedByPlayer, "SignatureStatus", fg.status())));
            }
            return ok("Data", list);
        });
        r.put("PostScore", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            int id = q.i("idGolfer"), hole = q.i("holeIndex"), score = q.i("score");
            FlightGolfer fg = flightGolfer(s, rd, id);
            if (hole < 1 || hole > 18 || score < -1 || score > 20 || holeId(s.course(rd.t.courseId), hole - 1) != q.i("idHole")) throw new Fail(400);
            if (!"Opened".equals(fg.status())) throw new Fail(409);
            s.scores(rd, id)[hole - 1] = score;
            return ok();
        });
        r.put("ConfirmResults", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            int marker = q.i("idMarker");
            List<Object> pairs = new ArrayList<>();
            for (int n = 1; q.s("idGolfer" + n) != null; n++) {
                FlightGolfer fg = flightGolfer(s, rd, q.i("idGolfer" + n));
                fg.confirmedBy = marker;
                pairs.add(pair(s, fg));
            }
            return ok("Data", pairs);
        });
        r.put("GetFlightPairs", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            List<Object> pairs = new ArrayList<>();
            for (Flight f : rd.flights)
                for (FlightGolfer fg : f.golfers)
                    if (q.s("idMarker") != null ? fg.marker == q.i("idMarker") : fg.golferId == q.i("idGolfer")) pairs.add(pair(s, fg));
            return ok("Data", pairs);
        });
        r.put("ScorePlayerSign", q -> sign(s, q, true, true));
        r.put("ScorePlayerUnSign", q -> sign(s, q, true, false));
        r.put("ScoreMarkerSign", q -> sign(s, q, false, true));
        r.put("ScoreMarkerUnSign", q -> sign(s, q, false, false));
        r.put("ChangeMarker", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            int id = q.i("idGolfer"), marker = q.i("idMarker"), hole = q.i("hole");
            FlightGolfer fg = flightGolfer(s, rd, id);
            if (marker == id || marker == fg.marker || s.flightOf(rd, marker) != s.flightOf(rd, id) || hole < 1 || hole > 18) throw new Fail(400);
            fg.marker = marker;
            return ok();
        });
        r.put("WithDrawGame", q -> {
            Round rd = round(s, q.i("idTournamentRound"));
            FlightGolfer fg = flightGolfer(s, rd, q.i("idGolfer"));
            String reason = q.s("codeReason");
            if (reason == null || reason.isBlank() || fg.withdrawn) throw new Fail(400);
            fg.withdrawn = true; fg.withdrawReason = reason;
            return ok();
        });
        r.put("GetLeaderBoard", q -> {
            int catId = q.i("idTournamentCategory");
            Tournament t = s.tournamentOfCategory(catId);
            if (t == null) throw new Fail(404);
            Category c = s.category(catId);
            boolean stroke = "STROKEPLAY".equals(c.evaluation);
            List<Object> rows = new ArrayList<>();
            for (Ranked<Integer> row : s.leaderboard(t, c)) {
                Golfer g = s.golfer(row.item);
                int played = 0, value = 0; boolean wd = false;
                for (Round rd : t.rounds) {
                    played += s.holesPlayed(rd, g.id);
                    value += stroke ? s.toPar(rd, g.id) : s.stablefordTotal(rd, g.id);
                    FlightGolfer fg = flightGolfer(s, rd, g.id, false);
                    wd |= fg != null && fg.withdrawn;
                }
                String shown = stroke ? (value == 0 ? "E" : value > 0 ? "+" + value : String.valueOf(value)) : String.valueOf(value);
                rows.add(m("IdGolfer", g.id, "FirstName", g.firstName, "LastName", g.lastName, "Name", g.fullName(), "HcpBefore", s.hcpBefore(t, g.id),
                        "OrderFrom", row.from, "OrderTo", row.to, "PlayedHole", wd ? "WD" : played >= 18 * t.rounds.size() ? "F" : String.valueOf(played),
                        "FinalResult", m("Name", stroke ? "RAN" : "STB", "Value", shown)));
            }
            return ok("Data", rows);
        });
    }

    static Object sign(Store s, Req q, boolean player, boolean on) {
        Round rd = round(s, q.i("idTournamentRound"));
        FlightGolfer fg = flightGolfer(s, rd, q.i("idGolfer"));
        if (!player && q.i("idMarker") != fg.marker) throw new Fail(400);
        if (fg.withdrawn || (!on && "Confirmed".equals(fg.status()))) throw new Fail(409);
        if (player) fg.signedByPlayer = on; else fg.signedByMarker = on;
        return ok();
    }
    static Map<String, Object> pair(Store s, FlightGolfer fg) {
        Golfer marker = s.golfer(fg.marker);
        return m("IdGolfer", fg.golferId, "IdMarker", fg.marker, "GolferName", s.golfer(fg.golferId).fullName(), "MarkerName", marker == null ? "" : marker.fullName());
    }
    static int holeId(Course c, int hole) { return c.id * 100 + hole + 1; }
    static Round round(Store s, int id) { Round rd = s.round(id); if (rd == null) throw new Fail(404); return rd; }
    static FlightGolfer flightGolfer(Store s, Round rd, int golferId) { return flightGolfer(s, rd, golferId, true); }
    static FlightGolfer flightGolfer(Store s, Round rd, int golferId, boolean required) {
        FlightGolfer fg = s.flightGolfer(rd, golferId);
        if (fg == null && required) throw new Fail(404);
        return fg;
    }
}
