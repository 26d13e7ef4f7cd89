/*
 * Stand-in for the app's web services (CGFMobile.svc), which can't be had here: the personal account
 * calls: login, paired identities, password, registration, membership check, golfer
 * status, public-registration ban, account deletion, member card and handicap history.
 * Wrong credentials and unknown ids are answered with a non-2xx status and an empty body.
 */
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Account;
import stubserver.Store.Golfer;
import stubserver.Store.Membership;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class AccountApi {
    static Map<String, Object> date(LocalDate d) { return m("year", d.getYear(), "month", d.getMonthValue(), "day", d.getDayOfMonth()); }

    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("PersonalGolferLogin", q -> {
            Account a = s.accountByEmail(q.s("username"));
            if (a == null || !a.password.equals(q.s("password"))) throw new Fail(400);
            Golfer g = s.golfer(a.golferId);
            return ok("FirstName", g.firstName, "Surname", g.lastName, "MemberNumber", g.memberNumber, "IdPersonalGolfer", g.id, "IdPersonalUser", a.id);
        });
        r.put("PersonalGolferGetIdentGolfers", q -> {
            Account a = owner(s, q.i("userIdGolfer"));
            List<Object> list = new ArrayList<>();
            for (int id : a.paired) { Golfer g = s.golfer(id); list.add(m("Firstname", g.firstName, "Surname", g.lastName, "MemberNumber", g.memberNumber, "IdGolfer", g.id)); }
            return ok("IdentGolfers", list);
        });
        r.put("PersonalGolferAddIdentGolfer", q -> {
            Account a = owner(s, q.i("userIdGolfer")); int id = q.i("golferId");
            if (s.golfer(id) == null || id == a.golferId) throw new Fail(400);
            if (!a.paired.contains(id)) a.paired.add(id);
            return ok();
        });
        r.put("PersonalGolferRemoveIdentGolfer", q -> {
            Account a = owner(s, q.i("userIdGolfer"));
            if (!a.paired.remove(Integer.valueOf(q.i("golferId")))) throw new Fail(404);
            return ok();
        });
        r.put("PersonalGolferSendPassword", q -> {
            if (s.accountByEmail(q.s("email")) == null) throw new Fail(404);
            return ok();
        });
        r.put("PersonalGolferResetPassword", q -> {
            Account a = owner(s, q.i("idGolfer"));
            String pw = q.s("password");
            if (!a.password.equals(q.s("oldpassword")) || pw == null || pw.isEmpty()) throw new Fail(400);
            a.password = pw;
            return ok();
        });
        r.put("RegisterPersonalGolfer", q -> {
            Account a = s.register(q.i("golferId"), q.s("email"), q.s("password"));
            return a == null ? m("ResultCode", "ERROR", "Message", "Registraci nelze provést.") : ok("IdPersonalUser", a.id);
        });
        r.put("GetMemberInfoForRegistration", q -> {
            Golfer g = s.verifyMember(q.s("memberNumber"), Long.parseLong(q.s("born")), q.s("partialBN"));
            return g == null ? ""   // an empty 200 body: the app reads an unverifiable member from an answer that parses to nothing
                    : ok("Membership", m("Name", g.firstName, "Surname", g.lastName, "IdGolfer", g.id));
        });
        r.put("PersonalGetGolferInfo", q -> {
            Golfer g = golfer(s, q.i("idGolfer"));
            Account a = s.accountOfGolfer(g.id);
            return ok("State", a == null ? "NONE" : "ACTIVE", "BanPublicReg", g.banPublicReg);
        });
        r.put("PersonalGolferSetBanPublicReg", q -> {
            Account a = s.account(q.i("idpersonaluser"));
            if (a == null) throw new Fail(404);
            s.golfer(a.golferId).banPublicReg = Boolean.parseBoolean(q.s("value"));
            return ok();
        });
        r.put("PersonalDeleteUser", q -> {
            Account a = s.account(q.i("idpersonaluser"));
            if (a == null) throw new Fail(404);
            if (!a.password.equals(q.s("password"))) throw new Fail(400);
            s.accounts.remove(a);
            return ok();
        });
        r.put("GetCGFCard", q -> {
            Golfer g = golfer(s, q.idInt());
            List<Object> clubs = new ArrayList<>(), roles = new ArrayList<>();
            for (Membership c : g.clubs) clubs.add(club(s, c));
            for (JsonObject role : g.roles)
                roles.add(m("ValidTo", date(LocalDate.now().plusDays(role.get("ValidToDay").getAsInt())), "Class", role.get("Class").getAsString(), "Type", role.get("Type").getAsString()));
            return ok("CGFCard", m("BackGroundUrl", "", "FullName", g.fullName(), "HCP", g.hcp, "HomeClub", club(s, g.home), "Clubs", clubs, "ExtraRoles", roles));
        });
        r.put("GetHcpHistory", q -> {
            Golfer g = golfer(s, q.idInt());
            List<Object> records = new ArrayList<>();
            for (JsonObject rec : g.hcpHistory) {
                Map<String, Object> row = m("Date", date(LocalDate.now().plusDays(rec.get("Day").getAsInt())));
                for (String k : rec.keySet()) if (!k.equals("Day")) row.put(k, rec.get(k));
                records.add(row);
            }
            return ok("HcpHistory", m("HCP", g.hcp, "HomeClub", s.clubName(g), "MemberNumber", g.memberNumber, "HcpRecords", records));
        });
    }

    static Map<String, Object> club(Store s, Membership c) {
        LocalDate validTo = LocalDate.now().plusDays(c.validToDay);
        return m("Name", s.club(c.clubId).name, "MemberNumber", c.memberNumber, "QRCodeText", c.memberNumber, "Valid", !c.blocked && c.validToDay >= 0,
                "Blocked", c.blocked, "ValidTo", date(validTo), "IsPresident", c.president, "MemberCardNote", c.note);
    }
    static Golfer golfer(Store s, int id) { Golfer g = s.golfer(id); if (g == null) throw new Fail(404); return g; }
    static Account owner(Store s, int golferId) { Account a = s.accountOfGolfer(golferId); if (a == null) throw new Fail(404); return a; }
}
