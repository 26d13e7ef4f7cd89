/*
 * Stand-in for the app's web services (CGFMobile.svc), which can't be had here: tournaments
 * calendar, my registrations, played tournaments, detail, categories (one answer for
 * both parsers of GetTournamentCategories), team categories, results computed from the stored hole
 * scores (with cuts), team results, registrations, start lists, golfer scorecards, registering and
 * unregistering, player search and attachments (served as small pages under /files/).
 */
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Attachment;
import stubserver.Store.Category;
import stubserver.Store.Course;
import stubserver.Store.Cut;
import stubserver.Store.Flight;
import stubserver.Store.FlightGolfer;
import stubserver.Store.Golfer;
import stubserver.Store.Ranked;
import stubserver.Store.Reg;
import stubserver.Store.Round;
import stubserver.Store.Team;
import stubserver.Store.TeamCategory;
import stubserver.Store.Tournament;

import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class TournamentApi {
    static void register(Map<String, Function<Req, Object>> r, Store s, StubServer server) {
        r.put("GetTournaments", q -> {
            int golfer = q.i("golferId");
            long to = Long.parseLong(q.s("dateTo"));
            List<Object> list = new ArrayList<>();
            for (Tournament t : s.tournaments) {
                long start = Store.fakeUtc(t.date().atStartOfDay()), end = Store.fakeUtc(t.date().plusDays(t.days).atStartOfDay()) - 1;
                boolean in;
                if ("MYREGS".equals(q.s("mode"))) {
                    in = s.registration(t, golfer) != null && start <= to && !t.date().plusDays(t.days - 1).isBefore(LocalDate.now());
                } else {
                    Course c = s.course(t.courseId);
                    in = start <= to && end >= Long.parseLong(q.s("dateFrom")) && (q.i("idCourse") == -1 || q.i("idCourse") == c.id)
                            && (q.i("IdRegion") <= 0 || q.i("IdRegion") == c.regionId) && (q.s("idCountry") == null || q.i("idCountry") == c.countryId);
                }
                if (in) list.add(row(s, t, golfer));
            }
            return ok("Tournaments", list);
        });
        r.put("GetPlayedTournaments", q -> {
            int golfer = q.i("golferId"), year = q.i("year");
            List<Object> list = new ArrayList<>();
            for (Tournament t : s.tournaments)
                if (t.date().getYear() == year && t.rounds.stream().anyMatch(rd -> s.hasScores(rd, golfer))) list.add(row(s, t, golfer));
            return ok("Tournaments", list);
        });
        r.put("GetTournamentDetail", q -> {
            Tournament t = tournament(s, q.idInt());
            Course c = s.course(t.courseId);
            Map<String, Object> d = row(s, t, q.s("golferId") == null ? -1 : q.i("golferId"));
            int capacity = t.categories.stream().mapToInt(x -> x.capacity).sum();
            d.putAll(m("DaysCount", t.days, "PriorityText", t.federation ? "Turnaj federace" : "", "DateTo", Store.fakeUtc(t.date().plusDays(t.days - 1).atTime(18, 0)),
                    "Description", t.description, "FormOfRegistration", "Mobilní aplikace, e-mail", "Organizer", t.organizer, "Prize", "Věcné ceny pro první tři",
                    "RefundCost", "Do uzávěrky přihlášek", "StartMethod", "Postupný start z jamky 1", "WinConditions", "Vyšší počet bodů, při rovnosti rozstřel",
                    "Catering", "Občerstvení v klubovně", "Conditions", "Platný HCP", "ReservationNote", "",
                    "DateRegistrationTo", Store.fakeUtc(LocalDate.now().plusDays(t.regToDay).atTime(23, 59)), "DateRegistrationFrom", Store.fakeUtc(LocalDate.now().plusDays(t.regFromDay).atStartOfDay()),
                    "IdMatch", t.idMatch,
                    "BasicInformation", m("Board", "", "CoOrganizer", "", "CourseName", c.name, "Jury", t.jury, "MainJury", t.mainJury, "Name", t.name, "ShortName", "", "TournamentDirector", t.director),
                    "Registration", m("MinRegisteredCount", "4", "Capacity", String.valueOf(capacity)),
                    "RulesAndConditions", m("AllowMeasuringDevices", true, "ForbidLogisticDevices", false, "PricesMatchAmateurStatus", true)));
            List<Object> cats = new ArrayList<>(), tees = new ArrayList<>();
            for (Category x : t.categories) cats.add(m("HcpCorrection", false, "HcpUse", true, "PlayingSystemName", "STROKEPLAY".equals(x.evaluation) ? "Rány" : "Stableford", "Name", x.name));
            for (Round rd : t.rounds) tees.add(m("IdTournamentRound", rd.id, "RoundNum", String.valueOf(rd.num), "IsOnlineScoring", rd.online, "TournTeeDetail", rd.tees));
            d.put("Categories", cats); d.put("TournamentRoundTees", tees);
            return m("Tournament", d);
        });
        r.put("GetTournamentCategories", q -> {
            Tournament t = tournament(s, q.idInt());
            List<Object> list = new ArrayList<>();
            for (Category c : t.categories)
                list.add(m("IdTournamentCategory", c.id, "Name", c.name, "Capacity", c.capacity, "MembersOnly", c.membersOnly, "OnlyForMembers", c.membersOnly,
                        "IsTeamCategory", false, "CountRegistered", s.registeredCount(t, c.id), "Evaluation", c.evaluation));
            return ok("Categories", list);
        });
        r.put("GetTournamentTeamCategories", q -> {
            List<Object> list = new ArrayList<>();
            for (TeamCategory c : tournament(s, q.idInt()).teamCategories) list.add(m("IdTournamentCategory", c.id, "Name", c.name));
            return ok("Categories", list);
        });
        r.put("GetTournamentCategoryResults", q -> {
            int catId = q.idInt();
            Tournament t = s.tournamentOfCategory(catId);
            if (t == null) throw new Fail(404);
            Category c = s.category(catId);
            List<Object> golfers = new ArrayList<>(), cuts = new ArrayList<>(), files = new ArrayList<>();
            for (Ranked<Integer> row : s.categoryResults(t, c)) {
                List<String> score = new ArrayList<>();
                for (Round rd : t.rounds) score.add(s.hasScores(rd, row.item) ? String.valueOf(s.roundValue(c, rd, row.item)) : "");
                while (score.size() < 4) score.add("");
                golfers.add(m("GolferName", s.golfer(row.item).fullName(), "HcpAfter", hcpAfter(s, t, row.item), "HcpBefore", s.hcpBefore(t, row.item), "GolferId", row.item,
                        "OrderFrom", row.from, "OrderTo", row.to, "OrderStr", place(row), "ScoreTotal", String.valueOf((int) row.key), "Score", score));
            }
            for (Cut cut : c.cuts) cuts.add(m("IndexAfter", cut.indexAfter, "Text", cut.Text));
            for (Attachment a : t.attachments) if ("Výsledky".equals(a.AttachmentTypeName)) files.add(attachment(server, a));
            return ok("Golfers", golfers, "Cuts", cuts, "Attachments", files);
        });
        r.put("GetTournamentTeamCategoryResults", q -> {
            for (Tournament t : s.tournaments)
                for (TeamCategory tc : t.teamCategories)
                    if (tc.id == q.idInt()) {
                        List<Ranked<Team>> rows = new ArrayList<>();
                        for (Team team : tc.teams) { int sum = 0; for (Round rd : t.rounds) for (int g : team.golfers) sum += s.stablefordTotal(rd, g); rows.add(new Ranked<>(team, sum)); }
                        List<Object> teams = new ArrayList<>();
                        for (Ranked<Team> row : Store.rank(rows, true)) {
                            List<String> score = new ArrayList<>();
                            for (Round rd : t.rounds) { int sum = 0; for (int g : row.item.golfers) sum += s.stablefordTotal(rd, g); score.add(String.valueOf(sum)); }
                            teams.add(team(row, score));
                        }
                        return ok("Teams", teams);
                    }
            throw new Fail(404);
        });
        r.put("GetTournamentTeamResults", q -> {
            Tournament t = tournament(s, q.idInt());
            int teamId = q.i("idTeam");
            List<Object> golfers = new ArrayList<>();
            for (TeamCategory tc : t.teamCategories)
                for (Team team : tc.teams)
                    if (team.id == teamId)
                        for (int g : team.golfers)
                            golfers.add(m("HcpAfter", hcpAfter(s, t, g), "HcpBefore", s.hcpBefore(t, g), "GolferName", s.golfer(g).fullName(), "Rounds", rounds(s, t, g)));
            return m("Golfers", golfers);
        });
        r.put("GetTournamentRegistrations", q -> {
            Tournament t = tournament(s, q.idInt());
            int cat = q.i("idTournCat");
            List<Reg> regs = new ArrayList<>();
            for (Reg reg : t.registrations) if (cat == 0 || reg.categoryId == cat) regs.add(reg);   // 0: all categories
            regs.sort(Comparator.comparingLong(reg -> s.regTime(t, reg)));
            List<Object> list = new ArrayList<>();
            for (Reg reg : regs) {
                Golfer g = reg.golferId == null ? null : s.golfer(reg.golferId);
                String hcp = g == null ? reg.hcp : s.hcpBefore(t, g.id);
                list.add(m("GolferName", g == null ? reg.name : g.fullName(), "GolferId", reg.golferId, "MemberNumber", g == null ? reg.memberNumber : g.memberNumber,
                        "DateTimeReg", s.regTime(t, reg), "ClubName", g == null ? reg.club : s.clubName(g), "Hcp", hcp, "HcpNum", Double.parseDouble(hcp.replace(',', '.'))));
            }
            return ok("Registrations", list);
        });
        r.put("GetStartList", q -> {
            Tournament t = tournament(s, q.idInt());
            int cat = q.i("idTournCat");
            List<Object> rounds = new ArrayList<>();
            for (Round rd : t.rounds) {
                List<Object> flights = new ArrayList<>();
                for (Flight f : rd.flights) {
                    List<String> names = new ArrayList<>();
                    for (FlightGolfer fg : f.golfers) { Reg reg = s.registration(t, fg.golferId); if (reg != null && (cat == 0 || reg.categoryId == cat)) names.add(s.golfer(fg.golferId).fullName()); }
                    if (names.isEmpty()) continue;
                    while (names.size() < 4) names.add("");
                    flights.add(m("FlightNumber", f.num, "StartHole", f.hole, "StartTime", Store.fakeUtc(LocalDateTime.of(rd.date(), LocalTime.parse(f.time))),
                            "Golfer1", names.get(0), "Golfer2", names.get(1), "Golfer3", names.get(2), "Golfer4", names.get(3)));
                }
                rounds.add(m("RoundNumber", rd.num, "ActualRound", actual(rd), "Flights", flights, "Attachments", null));
            }
            return ok("Rounds", rounds);
        });
        r.put("GetGolferResults", q -> {
            Tournament t = tournament(s, q.idInt());
            int g = q.i("idGolfer");
            if (s.golfer(g) == null) throw new Fail(404);
            return ok("HcpAfter", hcpAfter(s, t, g), "HcpBefore", s.hcpBefore(t, g), "Date", Store.fakeUtc(t.start()), "CourseName", s.course(t.courseId).name, "Rounds", rounds(s, t, g));
        });
        r.put("TournamentRegisterGolferId", q -> {
            Tournament t = tournament(s, q.i("idTournament"));
            Golfer g = s.golfer(q.i("idGolfer"));
            String[] refusal = g == null ? new String[]{"ERROR", "Hráč nenalezen."} : s.registerToTournament(t, g);
            return refusal != null ? m("ResultCode", refusal[0], "Message", refusal[1])
                    : m("ResultCode", "SUCCESS", "Message", "", "UnregisterCode", s.registration(t, g.id).unregisterCode);
        });
        r.put("TournamentUnregisterGolfer", q -> {
            String[] refusal = s.unregisterFromTournament(tournament(s, q.i("idTournament")), q.i("idGolfer"));
            return refusal != null ? m("ResultCode", refusal[0], "Message", refusal[1]) : m("ResultCode", "SUCCESS", "Message", "");
        });
        r.put("FindGolfer", q -> {
            String text = plain(q.s("searchString"));
            List<Object> list = new ArrayList<>();
            if (text.length() > 0)
                for (Golfer g : s.golfers)
                    if (plain(g.lastName).startsWith(text) || plain(g.firstName).startsWith(text) || g.memberNumber.startsWith(text))
                        list.add(m("GolferName", g.fullName(), "ClubName", s.clubName(g), "IdGolfer", g.id, "Hcp", g.hcp, "MemberNumber", g.memberNumber));
            return ok("Golfers", list);
        });
        r.put("GetTournamentAttachments", q -> {
            List<Object> list = new ArrayList<>();
            for (Attachment a : tournament(s, q.idInt()).attachments) list.add(attachment(server, a));
            return ok("Attachments", list);
        });
        r.put("files", q -> {
            for (Tournament t : s.tournaments)
                for (Attachment a : t.attachments)
                    if (a.file.equals(q.id)) return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.Name + "</title></head><body><h1>"
                            + t.name + "</h1><h2>" + a.Name + "</h2><p>" + t.description + "</p></body></html>";
            throw new Fail(404);
        });
    }

    /** Tournament row (mapBaseTurnament) plus the list keys of B1/B3/B21. */
    static Map<String, Object> row(Store s, Tournament t, int golferId) {
        return m("Date", Store.fakeUtc(t.start()), "CourseName", s.course(t.courseId).name, "IdTournament", t.id, "Name", t.name, "NumRounds", t.rounds.size(),
                "Fees", t.fees, "OpenedReg", t.openedReg(), "IsRegistered", s.registration(t, golferId) != null, "IsTeamMatchTournament", t.teamMatch,
                "IsTeamTournament", t.teamTournament, "IsFederation", t.federation);
    }
    /** Round result rows of B14/B17: every round the golfer has scores in. */
    static List<Object> rounds(Store s, Tournament t, int g) {
        Course c = s.course(t.courseId);
        List<Object> rounds = new ArrayList<>();
        for (Round rd : t.rounds) {
            if (!s.hasScores(rd, g)) continue;
            List<Object> holes = new ArrayList<>();
            int[] sc = s.scores(rd, g);
            for (int h = 0; h < 18; h++)
                holes.add(m("Btto", Math.max(0, sc[h]), "HoleIndex", h + 1, "Par", c.par[h], "PlayingHcp", s.received(rd, g, h),
                        "ResType", sc[h] > 0 ? Store.resType(sc[h], c.par[h]) : "NONE", "Stableford", s.stableford(rd, g, h)));
            FlightGolfer fg = s.flightGolfer(rd, g);
            rounds.add(m("GroupOfHoles", 9, "ActualRound", actual(rd), "RoundId", rd.id, "RoundNumber", rd.num,
                    "UnfinishedReason", fg != null && fg.withdrawn ? "Odstoupil" : null, "Scores", holes));
        }
        return rounds;
    }
    static Map<String, Object> team(Ranked<Team> row, List<String> score) {
        return m("OrderFrom", row.from, "OrderTo", row.to, "OrderStr", place(row), "TeamId", row.item.id, "TeamName", row.item.name, "TeamCode", row.item.code,
                "ScoreTotal", String.valueOf((int) row.key), "Score", score);
    }
    /** The place without the trailing dot: the results lists write "place. name" (the match rankings show OrderStr as is). */
    static String place(Ranked<?> row) { String o = Store.orderStr(row); return o.substring(0, o.length() - 1); }
    /** The round being played: the last one that has started. */
    static boolean actual(Round rd) { return !rd.date().isAfter(LocalDate.now()) && rd.t.rounds.stream().noneMatch(x -> x.num > rd.num && !x.date().isAfter(LocalDate.now())); }
    static String hcpAfter(Store s, Tournament t, int g) { return t.date().isBefore(LocalDate.now()) ? s.golfer(g).hcp : s.hcpBefore(t, g); }
    static Map<String, Object> attachment(StubServer server, Attachment a) { return m("FilePath", server.baseUrl() + "/files/" + a.file, "AttachmentTypeName", a.AttachmentTypeName, "Name", a.Name); }
    static String plain(String text) { return text == null ? "" : Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(); }
    static Tournament tournament(Store s, int id) { Tournament t = s.tournament(id); if (t == null) throw new Fail(404); return t; }
}
