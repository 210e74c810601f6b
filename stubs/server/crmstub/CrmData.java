/*
 * Stand-in for the app's CRM server (stubs/), written from the app's own calls: the server's state and
 * its seed. Not the real server; nothing of it ships with the app.
 */
package crmstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of the stub CRM: code tables, version settings, agents and customers with their visit,
 * meeting, call and SMS records. Loaded from {@code crm-seed.json} on the class path; all times are
 * epoch seconds once loaded (the seed may give them relative to the start day, see {@link #load}).
 */
final class CrmData {

    static final class Agent {
        String username, password, mobile, uid, name, sex = "1", shop_name = "", feedback = "";
        String channelId = "";
    }

    static final class Customer {
        String cust_id, agent, true_name = "", nickname = "", income = "", marriage = "", education = "";
        String loc = "", subloc = "", source = "", jid = "", mobile = "", photo = "", jyavatar = "";
        String cust_type = "10", giveup_reason = "";
        int sex = 1, age, height, vip_status;
        long last_login, register_time, assign_time, next_visit, giveup_time, birthday;
        List<String> lists = new ArrayList<>();
        List<Visit> visits = new ArrayList<>();
        List<Meet> meets = new ArrayList<>();
        List<Call> calls = new ArrayList<>();
        List<Sms> sms = new ArrayList<>();

        boolean active() {
            return giveup_time == 0;
        }

        String showName() {
            return true_name == null || true_name.isEmpty() ? nickname : true_name;
        }
    }

    /** A follow-up record (customer_visit.php?action=add / get). */
    static final class Visit {
        long time, next, invite_time, last_login;
        String content = "", type = "", invite_address = "", invite_type = "", invite_custinfo = "", emp;
    }

    /** A meeting record (customer_visit.php?action=getmeet). */
    static final class Meet {
        long time1, time2;
        String require = "", address = "", money = "", question = "", is_question = "0", note = "", emp;
    }

    /** A call made through phone.php (or seeded). */
    static final class Call {
        long time;
        int duration;
    }

    /** One SMS; type "1" = sent by the agent, "2" = from the customer. */
    static final class Sms {
        long id, time;
        String type = "1", content = "";
        boolean read = true;
    }

    static final class Version {
        String version = "", url = "", isforce = "0", info = "";
    }

    Map<String, Map<String, String>> tables = new LinkedHashMap<>();
    Version version = new Version();
    List<Agent> agents = new ArrayList<>();
    List<Customer> customers = new ArrayList<>();
    long nextSmsId = 1;

    Agent agent(String username) {
        for (Agent a : agents) {
            if (a.username.equals(username)) {
                return a;
            }
        }
        return null;
    }

    Customer customer(String custId) {
        for (Customer c : customers) {
            if (c.cust_id.equals(custId)) {
                return c;
            }
        }
        return null;
    }

    String table(String table, String code) {
        Map<String, String> t = tables.get(table);
        return t == null || code == null ? "" : t.getOrDefault(code, "");
    }

    private static final Pattern DAY_TIME = Pattern.compile("([+-]?\\d+)d\\s+(\\d{1,2}):(\\d{2})");
    private static final Pattern OFFSET = Pattern.compile("([+-]?\\d+)([mh])");

    /**
     * Reads the seed. A time field may be a number (epoch seconds, 0 = none) or a string relative to
     * {@code start}: "-2d 10:30" (10:30 two days before the start day), "0d 15:00" (today), "-90m", "-3h".
     */
    static CrmData load(String resource, long start) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochSecond(start).atZone(zone).toLocalDate();
        TypeAdapter<Long> time = new TypeAdapter<Long>() {
            @Override
            public void write(JsonWriter out, Long value) throws IOException {
                out.value(value);
            }

            @Override
            public Long read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NUMBER) {
                    return in.nextLong();
                }
                String s = in.nextString().trim();
                Matcher m = DAY_TIME.matcher(s);
                if (m.matches()) {
                    return today.plusDays(Long.parseLong(m.group(1).replace("+", "")))
                            .atTime(LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))))
                            .atZone(zone).toEpochSecond();
                }
                m = OFFSET.matcher(s);
                if (m.matches()) {
                    long n = Long.parseLong(m.group(1).replace("+", ""));
                    return start + n * ("h".equals(m.group(2)) ? 3600 : 60);
                }
                throw new IOException("bad time in seed: " + s);
            }
        };
        Gson gson = new GsonBuilder().registerTypeAdapter(long.class, time).create();
        InputStream in = CrmData.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        CrmData data;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, CrmData.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Customer c : data.customers) {
            for (Sms s : c.sms) {
                s.id = data.nextSmsId++;
            }
            c.sms.sort((x, y) -> Long.compare(x.time, y.time));
            for (Visit v : c.visits) {
                v.last_login = v.last_login == 0 ? c.last_login : v.last_login;
            }
            for (Meet m : c.meets) {
                m.is_question = m.question.isEmpty() ? "0" : "1";
            }
        }
        return data;
    }
}
