/*
 * Stand-in server part: the app's own backend for sign-up, PIN login, sessions, remote config,
 * locales, notification subscriptions, chat client token, scoring (gov-services login, forms,
 * Mobile ID, card binding) and the web pages it hands out (card binding, gov-services login).
 */
package ru.zenrolio.stub;

import static ru.zenrolio.stub.StubServer.err;
import static ru.zenrolio.stub.StubServer.map;
import static ru.zenrolio.stub.StubServer.obj;

import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import ru.zenrolio.stub.StubServer.ApiError;
import ru.zenrolio.stub.StubServer.Req;

final class Backend {
    static final long MIN = 60_000, OTP_COUNTDOWN = MIN, OTP_TTL = 5 * MIN, SESSION_IDLE = 30 * MIN;
    static final int OTP_LENGTH = 4, MAX_ATTEMPTS = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    record Entry(String value, long modified) {}

    static final class User {
        final String phone;
        String name = "Клиент", pin, bio, pan, scoring = "not_initiated", chatToken;
        int pinFails, bioFails, rescoredPaid;
        long limit, delta; // kopecks
        boolean mobileIdConfirmed;
        Map<String, String> data, esia;
        final List<Shop.Order> orders = new ArrayList<>();
        final Shop.Sub sub = new Shop.Sub();
        User(String phone) { this.phone = phone; }
    }

    static final class Session {
        final String terminal;
        String phone, user; // phone that asked for an OTP; phone of the signed-in customer
        boolean agreement, verified;
        long used;
        Session(String terminal, long now) { this.terminal = terminal; this.used = now; }
    }

    static final class Otp { String code; long sent; int attempts; boolean used; }
    record Bind(String id, String phone, String back, String fail, String[] status) {}
    record Gov(String password, boolean confirmed, boolean blocked, Map<String, String> profile) {}
    record EsiaLogin(String phone, String back) {}
    record EsiaCode(String phone, String login, long expires, boolean[] used) {}
    static final class Form { final String id, phone; int step = 1; final Map<String, String> values = new LinkedHashMap<>();
        Form(String id, String phone) { this.id = id; this.phone = phone; } }
    record Field(int step, String name, String title, String type, boolean required, String regex, String regexError, String mask, List<String> items) {}
    static final class Device { final String address; boolean enabled = true; Device(String a) { address = a; } }

    final StubServer s;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> deviceUser = new HashMap<>(), lastOtp = new HashMap<>(), chatTokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Entry> config = new LinkedHashMap<>(), locales = new LinkedHashMap<>();
    final Map<String, Bind> binds = new HashMap<>();
    final Map<String, String> lastBind = new HashMap<>();
    final Map<String, Gov> gov = new LinkedHashMap<>();
    final Map<String, EsiaLogin> esiaLogins = new HashMap<>();
    final Map<String, EsiaCode> esiaCodes = new HashMap<>();
    final Map<String, Form> forms = new HashMap<>();
    final Map<String, Map<String, Device>> notifications = new HashMap<>();
    boolean socialEngineering;

    static final List<Field> FIELDS = List.of(
            new Field(1, "last_name", "Фамилия", "STRING", true, "[А-Яа-яЁёA-Za-z-]{2,40}", "Только буквы и дефис", null, null),
            new Field(1, "first_name", "Имя", "STRING", true, "[А-Яа-яЁёA-Za-z-]{2,40}", "Только буквы и дефис", null, null),
            new Field(1, "middle_name", "Отчество", "STRING", false, "[А-Яа-яЁёA-Za-z-]{0,40}", "Только буквы и дефис", null, null),
            new Field(1, "birth_date", "Дата рождения", "DATE_SINGLE", true, null, null, "+dd.dd.dddd", null),
            new Field(1, "passport", "Серия и номер паспорта", "STRING", true, "\\d{4} ?\\d{6}", "Укажите 10 цифр", "+dddd dddddd", null),
            new Field(2, "income", "Ежемесячный доход, ₽", "DECIMAL", true, "\\d{1,9}", "Только цифры", null, null),
            new Field(2, "limit_preview", null, "DESCRIPTION", false, null, null, null, null),
            new Field(2, "employment", "Занятость", "RADIO", true, null, null, null, List.of("employed", "Работаю по найму", "self_employed", "Самозанятый", "unemployed", "Не работаю")),
            new Field(2, "salary_card", "Карта, на которую приходит доход", "CARD", false, "\\d{16,19}", "Номер карты — от 16 до 19 цифр", null, null),
            new Field(2, "consent", "Согласен на обработку персональных данных", "CHECKBOX", true, "true", "Необходимо согласие", null, null));

    Backend(StubServer s) {
        this.s = s;
        long t = System.currentTimeMillis();
        config.put("config_payments_instruction", new Entry("{\"steps\":[{\"id\":1,\"description\":\"Заполните анкету или войдите через Госуслуги\"},"
                + "{\"id\":2,\"description\":\"Привяжите банковскую карту\"},{\"id\":3,\"description\":\"Оплачивайте покупки частями по QR-коду\"}]}", t));
        config.put("remote_config_is_subscriptions_enabled_default", new Entry("true", t));
        // The app's newer build, served below; its build time (unix seconds) is what the updater compares.
        for (String store : List.of("google", "huawei")) {
            config.put("config_updater_" + store + "_url", new Entry("{base}static/apk/plait.apk", t));
            config.put("config_updater_" + store + "_created_unix", new Entry(String.valueOf(t / 1000), t));
        }
        gov.put("ivanov", new Gov("password", true, false, map("last_name", "Иванов", "first_name", "Иван", "middle_name", "Иванович",
                "birth_date", "15.04.1990", "passport", "4510 123456")));
        gov.put("petrova", new Gov("password", false, false, map("last_name", "Петрова", "first_name", "Анна", "birth_date", "02.09.1995")));
        gov.put("sidorov", new Gov("password", true, false, map("last_name", "Сидоров", "first_name", "Пётр", "birth_date", "11.11.1985")));
        gov.put("blocked", new Gov("password", false, true, map()));

        s.route("POST", "/api/mobile/v1/auth/lightreg/session", q -> {
            String token = "s-" + UUID.randomUUID();
            sessions.put(token, new Session(terminal(q), s.now()));
            return obj("token", token);
        });
        s.route("POST", "/api/mobile/v1/auth/lightreg/phone", q -> {
            Session ss = session(q);
            String phone = normPhone(q.str("phone"));
            if (phone == null) throw err(604, "Некорректный номер телефона");
            ss.phone = phone;
            ss.verified = false;
            return sendOtp("auth", phone);
        });
        s.route("POST", "/api/mobile/v1/auth/lightreg/otpresend", q -> {
            Session ss = sessionOrDevice(q);
            if (ss.phone == null) throw err(104, "Код не запрашивался");
            return sendOtp("auth", ss.phone);
        });
        s.route("POST", "/api/mobile/v1/auth/lightreg/agreement", q -> {
            session(q).agreement = q.bool("agreement");
            return null;
        });
        s.route("POST", "/api/mobile/v1/auth/lightreg/otp", q -> {
            Session ss = sessionOrDevice(q);
            if (ss.phone == null) throw err(104, "Код не запрашивался");
            if (!q.bool("agreement") && !ss.agreement) throw err(604, "Примите условия оферты");
            checkOtp("auth", ss.phone, q.str("code"));
            ss.verified = ss.agreement = true;
            return null;
        });
        s.route("POST", "/api/mobile/v1/auth/lightreg/pinbio", q -> {
            Session ss = session(q);
            String pin = q.str("pin"), bio = q.str("bio");
            if (ss.user != null && !ss.verified) { // signed in with the PIN: biometrics switched on, confirmed by the PIN
                User u = users.get(ss.user);
                if (pin != null && !pin.equals(u.pin)) throw err(601, "Неверный ПИН-код");
                if (bio != null) u.bio = bio;
                return authResult(u);
            }
            if (!ss.verified) throw unauthorized();
            if (pin == null || !pin.matches("\\d{4}")) throw err(604, "ПИН-код должен состоять из 4 цифр");
            User u = users.computeIfAbsent(ss.phone, User::new);
            u.pin = pin;
            u.bio = bio;
            u.pinFails = u.bioFails = 0;
            deviceUser.put(ss.terminal, u.phone);
            ss.user = u.phone;
            return authResult(u);
        });
        s.route("POST", "/api/mobile/v1/auth/pinbio/pinbio", q -> {
            Session ss = session(q);
            String phone = deviceUser.get(ss.terminal);
            if (phone == null) throw err(605, "Устройство не зарегистрировано, войдите по номеру телефона");
            User u = users.get(phone);
            String pin = q.str("pin"), bio = q.str("bio");
            if (pin != null) {
                if (u.pinFails >= MAX_ATTEMPTS) throw err(602, "ПИН-код заблокирован, войдите по номеру телефона");
                if (!pin.equals(u.pin)) throw ++u.pinFails >= MAX_ATTEMPTS
                        ? err(602, "ПИН-код заблокирован, войдите по номеру телефона") : err(601, "Неверный ПИН-код");
            } else if (bio != null) {
                if (u.bioFails >= MAX_ATTEMPTS) throw err(603, "Вход по биометрии заблокирован");
                if (!bio.equals(u.bio)) throw ++u.bioFails >= MAX_ATTEMPTS
                        ? err(603, "Вход по биометрии заблокирован") : err(601, "Биометрия не подтверждена");
            } else throw err(604, "Нужен ПИН-код или биометрия");
            u.pinFails = u.bioFails = 0;
            ss.user = phone;
            return authResult(u);
        });
        s.route("POST", "/api/mobile/v1/auth/logout", q -> {
            sessions.remove(bearer(q));
            return null;
        });
        s.route("GET", "/api/mobile/v2/auth/lightreg/session", q -> {
            Session ss = session(q);
            if (ss.user == null) return obj("authenticated", false);
            User u = users.get(ss.user);
            boolean up = rescoringAllowed(u);
            String action = u.scoring.equals("approved") ? (up ? "increase_limit" : null) : u.scoring.equals("pending") ? null : "activate";
            return obj("authenticated", true, "user", obj("phone", u.phone, "formatted_phone", formatPhone(u.phone),
                    "scoring_status", u.scoring, "is_rescoring_allowed", up, "delta", Shop.rub(u.delta), "payment", payment(u),
                    "rescoring", up ? obj("title", "Можно увеличить лимит", "text", "Вы вовремя оплатили покупки — проверим лимит заново",
                            "button_text", "Увеличить лимит", "button_url", null) : null,
                    "rescoring_action", action));
        });
        s.route("GET", "/api/mobile/v1/agreement/{slug}", q -> {
            if (!q.var(0).equals("mp")) throw new ApiError(404, 505, "Документ не найден", null);
            String link = "<a href=\"" + q.base() + "static/doc/%s.pdf\">%s</a>";
            return obj("slug", "mp", "updated_at", "2024-01-15",
                    "oferta", "Я принимаю условия " + link.formatted("offer", "оферты") + " и даю согласие на обработку "
                            + link.formatted("personal-data", "персональных данных"),
                    "oferta_subs", "Я принимаю условия " + link.formatted("premium", "подписки"));
        });
        s.route("GET", "/api/mobile/v1/configs", q -> changed(config, q));
        s.route("GET", "/static/apk/{name}", q -> {
            try (java.io.InputStream in = Backend.class.getResourceAsStream("/apk/" + q.var(0))) {
                if (in == null) throw new ApiError(404, 404, "Файл не найден", null);
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new okio.Buffer().write(in.readAllBytes()));
            }
        });
        s.route("GET", "/api/mobile/v1/locales", q -> changed(locales, q));
        s.route("GET", "/api/mobile/v1/profile/threads-token", q -> {
            User u = authed(q);
            return obj("token", chatToken(u), "info", obj("name", u.name, "phone", u.phone));
        });
        s.route("POST", "/api/mobile/v1/notifications/registration", q -> {
            String phone = need(normPhone(q.str("phone"))), uid = need(q.str("deviceUid")), address = need(q.str("deviceAddress"));
            notifications.computeIfAbsent(phone, k -> new LinkedHashMap<>()).put(uid, new Device(address));
            return null;
        });
        s.route("POST", "/api/mobile/v1/notifications/subscription", q -> {
            Device d = notifications.getOrDefault(normPhone(q.str("phone")), Map.of()).get(q.str("deviceUid"));
            if (d == null) throw new ApiError(404, 505, "Устройство не зарегистрировано", null);
            d.enabled = q.bool("setEnabled");
            return null;
        });
        s.route("POST", "/api/mobile/v1/notifications/subscription/status", q -> {
            Device d = notifications.getOrDefault(normPhone(q.str("phone")), Map.of()).get(q.str("deviceUid"));
            return obj("subscription", d != null && d.enabled);
        });
        scoring();
    }

    // ---------------------------------------------------------------- scoring, forms, card binding

    private void scoring() {
        s.route("GET", "/api/mobile/v2/scoring/check", q -> {
            User u = authed(q);
            return obj("scoring_status", u.scoring, "delta", Shop.rub(u.delta), "payment", payment(u), "is_rescoring_allowed", rescoringAllowed(u));
        });
        s.route("PUT", "/api/mobile/v2/scoring/rescoring", q -> {
            User u = authed(q);
            // The session offers "activate" to a customer not yet scored (or denied): the rescoring lets them be
            // scored anew (a denied one fills in the questionnaire again). A pending scoring is still in process.
            if (u.scoring.equals("pending")) throw err(606, "Анкета уже на проверке");
            if (!u.scoring.equals("approved")) {
                u.scoring = "not_initiated";
                return null;
            }
            if (!rescoringAllowed(u)) throw err(606, "Повторная проверка станет доступна после оплаты покупки");
            long raised = Math.min(u.limit + 1_000_000, 10_000_000);
            u.delta = raised - u.limit;
            u.limit = raised;
            u.rescoredPaid = s.shop.paidOrders(u);
            return null;
        });
        s.route("GET", "/api/mobile/v1/scoring/advantages", q -> List.of(
                obj("type", "Госуслуги", "option", "Быстро", "name", "Через Госуслуги", "description", "Данные заполнятся автоматически",
                        "limit", "до 50 000 ₽", "parts", "4 платежа", "payment_first_part", "25%", "support", "Без справок", "placement", "Онлайн и в магазинах"),
                obj("type", "Вручную", "option", "5 минут", "name", "Заполнить анкету", "description", "Паспорт и доход",
                        "limit", "до 50 000 ₽", "parts", "4 платежа", "payment_first_part", "25%", "support", "Без справок", "placement", "Онлайн и в магазинах")));
        s.route("POST", "/api/mobile/v1/scoring/digital/url", q -> {
            User u = authed(q);
            String back = need(q.str("back_url")), id = UUID.randomUUID().toString();
            esiaLogins.put(id, new EsiaLogin(u.phone, back));
            return obj("digital_url", q.base() + "web/esia/" + id);
        });
        s.route("POST", "/api/mobile/v1/scoring/digital/code", q -> {
            User u = authed(q);
            EsiaCode c = esiaCodes.get(q.str("auth_code"));
            if (c == null || c.used[0] || c.expires < s.now() || !c.phone.equals(u.phone)) throw err(313, "Код авторизации Госуслуг недействителен");
            c.used[0] = true;
            Gov g = gov.get(c.login);
            if (g.blocked) throw err(4002, "Учётная запись Госуслуг не подтверждена");
            if (!g.confirmed) throw err(4001, "Учётная запись Госуслуг не подтверждена, заполните анкету");
            u.esia = new LinkedHashMap<>(g.profile);
            return null;
        });
        s.route("GET", "/api/mobile/v2/scoring/digital/info", q -> {
            User u = authed(q);
            if (u.esia == null) throw new ApiError(404, 505, "Данные Госуслуг ещё не получены", null);
            if (!u.esia.containsKey("passport")) throw err(4003, "В профиле Госуслуг не хватает паспортных данных");
            return null;
        });
        s.route("GET", "/api/mobile/v1/scoring/mobile-id", q -> {
            User u = authed(q);
            // Mobile ID confirms the SEND of the completed questionnaire: asked at its last step only
            int last = FIELDS.get(FIELDS.size() - 1).step;
            boolean atLast = forms.values().stream().anyMatch(f -> f.phone.equals(u.phone) && f.step == last);
            return obj("enabled", !u.mobileIdConfirmed && u.esia == null && atLast);
        });
        s.route("POST", "/api/mobile/v1/scoring/mobile-id/otp", q -> sendOtp("mobileid", authed(q).phone));
        s.route("POST", "/api/mobile/v1/scoring/mobile-id/otp/check", q -> {
            User u = authed(q);
            checkOtp("mobileid", u.phone, q.str("code"));
            u.mobileIdConfirmed = true;
            return null;
        });
        // The form library's own default paths (/v2/forms/...) reach the same questionnaire.
        StubServer.Handler newForm = q -> {
            User u = authed(q);
            // The premium subscription's auto-renewal, as a form: its history and its removal are the host's
            if ("autopayment".equals(q.str("requestType"))) {
                if (u.sub.status.equals("none")) throw new ApiError(404, 505, "Автоплатёж не подключён", null);
                return obj("requestType", "autopayment", "formId", "autopayment-1", "step", 1, "state", "DRAFT", "replace", true,
                        "title", "Автоплатёж «Премиум»", "identifiers", obj("autopaymentId", "1"), "actions", List.of(),
                        "fields", List.of(obj("name", "amount", "title", "Списание раз в 30 дней", "type", "SUM", "value", "299",
                                "visible", true, "editable", false, "currencyInfo", obj("code", "RUB", "symbol", "₽"))));
            }
            if (!"partial_scoring".equals(q.str("requestType"))) throw new ApiError(404, 505, "Форма не найдена", null);
            requestable(u);
            Form f = new Form(UUID.randomUUID().toString(), u.phone);
            if (u.esia != null) f.values.putAll(u.esia);
            forms.put(f.id, f);
            return form(f, Map.of());
        };
        s.route("POST", "/api/mobile/v1/forms/new", newForm);
        s.route("POST", "/v2/forms/new", newForm);
        StubServer.Handler applyForm = q -> {
            User u = authed(q);
            Form f = forms.get(q.str("formId"));
            if (f == null || !f.phone.equals(u.phone)) throw new ApiError(404, 505, "Форма не найдена", null);
            JsonObject fields = q.json().getAsJsonObject("fields");
            if (fields != null) fields.entrySet().forEach(e -> f.values.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim()));
            String action = String.valueOf(q.str("action"));
            String otp = f.values.remove("otp");
            if (action.equals("BACK") && f.step > 1) { f.step--; return form(f, Map.of()); }
            // A questionnaire filled by hand (not from gov-services) and not confirmed by Mobile ID is
            // signed on its last step with an SMS code; NEW_OTP texts a new one
            boolean signs = f.step == 2 && u.esia == null && !u.mobileIdConfirmed;
            if (action.equals("NEW_OTP") && signs) { sendOtp("form", u.phone); return otpForm(f); }
            // The async action of step 2 (its income changed): the limit that income would get, merged into the form shown
            if (action.equals("LIMIT_PREVIEW") && f.step == 2) {
                String income = f.values.getOrDefault("income", "");
                f.values.put("limit_preview", !income.matches("\\d{1,9}") ? "" : Long.parseLong(income) < 15_000 ? "При таком доходе лимит не одобряется"
                        : "Предварительный лимит — до " + limit(Long.parseLong(income)) / 1000 + " 000 ₽");
                JsonObject o = form(f, Map.of());
                o.addProperty("replace", false);
                return o;
            }
            // SIGN: the SMS step's own action (the one its answer lists), sending the code
            if (!action.equals("SEND") && !(signs && action.equals("SIGN"))) throw err(604, "Неизвестное действие " + action);
            Map<String, String> errors = validate(f);
            if (!errors.isEmpty()) return form(f, errors);
            if (signs && (otp == null || otp.isEmpty())) { sendOtp("form", u.phone); return otpForm(f); }
            if (signs) checkOtp("form", u.phone, otp);
            if (f.step++ == 1) return form(f, Map.of());
            requestable(u);
            forms.remove(f.id);
            // A limit is for working customers: the signed questionnaire comes back refused, and may be filled in again
            if ("unemployed".equals(f.values.get("employment")))
                return obj("requestType", "partial_scoring", "formId", f.id, "step", 3, "state", "ERROR", "isRepeatable", true, "identifiers", obj("uuid", f.id),
                        "clientMessage", "Лимит доступен работающим клиентам. Проверьте ответ о занятости и отправьте анкету снова", "fields", List.of());
            u.data = new LinkedHashMap<>(f.values);
            u.name = f.values.get("first_name");
            u.scoring = "pending";
            return obj("requestType", "partial_scoring", "formId", f.id, "step", 3, "state", "WAITED", "title", "Анкета отправлена",
                    "subTitle", "Осталось привязать банковскую карту", "identifiers", obj(), "fields", List.of());
        };
        s.route("POST", "/api/mobile/v2/forms/apply", applyForm);
        s.route("POST", "/v2/forms/apply", applyForm);
        s.route("POST", "/api/mobile/v2/scoring/send", q -> {
            User u = authed(q);
            if (u.scoring.equals("approved")) throw err(330, "Лимит уже одобрен");
            if (u.scoring.equals("denied")) throw err(329, "В лимите отказано");
            if (u.data == null) throw err(310, "Сначала заполните анкету");
            if (u.pan != null) { decide(u); return obj("status", true, "bind_url", null); }
            return obj("status", true, "bind_url", bindUrl(q, u, q.str("back_url"), q.str("fail_url")));
        });
        s.route("POST", "/api/mobile/v1/bind-card", q -> {
            User u = authed(q);
            if (!u.scoring.equals("approved") && !u.scoring.equals("pending")) throw err(307, "Сначала получите лимит");
            return obj("bind_url", bindUrl(q, u, null, null));
        });
        s.route("GET", "/api/mobile/v1/bind-card", q -> {
            Bind b = binds.get(lastBind.get(authed(q).phone));
            return obj("status", b == null ? "NOT_INITIATED" : b.status[0]);
        });
        s.route("GET", "/web/card/{id}", q -> {
            Bind b = binds.get(q.var(0));
            if (b == null) return page(404, "Ссылка недействительна", "");
            if (b.status[0].equals("NOT_INITIATED")) b.status[0] = "IN_PROCESS";
            return page(200, "Привязка карты", "<form method=post><input name=pan placeholder='Номер карты'><button>Привязать</button></form>");
        });
        s.route("POST", "/web/card/{id}", q -> {
            Bind b = binds.get(q.var(0));
            if (b == null) return page(404, "Ссылка недействительна", "");
            String pan = form(q).getOrDefault("pan", "").replaceAll("\\s", "");
            User u = users.get(b.phone);
            if (!luhn(pan)) {
                b.status[0] = "ERROR";
                return b.fail != null ? redirect(b.fail) : page(200, "Карта не привязана", "Проверьте номер карты");
            }
            b.status[0] = "SUCCESS";
            // the questionnaire is decided when the app sends it again with the card bound (POST scoring/send)
            u.pan = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
            return b.back != null ? redirect(b.back) : page(200, "Карта привязана", "Можно вернуться в приложение");
        });
        s.route("GET", "/web/esia/{id}", q -> esiaLogins.containsKey(q.var(0)) ? esiaPage("") : page(404, "Ссылка недействительна", ""));
        s.route("POST", "/web/esia/{id}", q -> {
            EsiaLogin l = esiaLogins.get(q.var(0));
            if (l == null) return page(404, "Ссылка недействительна", "");
            Map<String, String> f = form(q);
            Gov g = gov.get(f.getOrDefault("login", ""));
            if (g == null || !g.password.equals(f.get("password"))) return esiaPage("<p>Неверный логин или пароль</p>");
            String code = Long.toHexString(RANDOM.nextLong());
            esiaCodes.put(code, new EsiaCode(l.phone, f.get("login"), s.now() + OTP_TTL, new boolean[1]));
            esiaLogins.remove(q.var(0));
            return redirect(l.back + (l.back.contains("?") ? "&" : "?") + "code=" + code);
        });
    }

    private void requestable(User u) {
        if (u.scoring.equals("approved")) throw err(330, "Лимит уже одобрен");
        if (u.scoring.equals("denied")) throw err(329, "В лимите отказано");
        if (u.scoring.equals("pending")) throw err(328, "Анкета уже отправлена");
    }

    /** Scoring decision from the questionnaire: half the monthly income, 5 000 – 50 000 ₽; under 15 000 ₽ is refused. */
    void decide(User u) {
        long income = Long.parseLong(u.data.getOrDefault("income", "0"));
        u.scoring = income < 15_000 ? "denied" : "approved";
        u.limit = income < 15_000 ? 0 : limit(income) * 100;
        u.delta = u.limit;
    }

    static long limit(long income) { return Math.max(5_000, Math.min(50_000, income / 2 / 1000 * 1000)); }

    boolean rescoringAllowed(User u) {
        return u.scoring.equals("approved") && !s.shop.overdue(u) && s.shop.paidOrders(u) > u.rescoredPaid;
    }

    private String bindUrl(Req q, User u, String back, String fail) {
        Bind b = new Bind(UUID.randomUUID().toString(), u.phone, back, fail, new String[]{"NOT_INITIATED"});
        binds.put(b.id(), b);
        lastBind.put(u.phone, b.id());
        return q.base() + "web/card/" + b.id();
    }

    private Map<String, String> validate(Form f) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (Field d : FIELDS) {
            if (d.step != f.step) continue;
            String v = f.values.getOrDefault(d.name, "");
            if (v.isEmpty()) {
                if (d.required) errors.put(d.name, d.type.equals("CHECKBOX") ? d.regexError : "Заполните поле");
            } else if (d.regex != null && !v.matches(d.regex)) errors.put(d.name, d.regexError);
            else if (d.items != null && !d.items.contains(v)) errors.put(d.name, "Выберите вариант");
            else if (d.type.equals("DATE_SINGLE")) {
                LocalDate born = parseDate(v);
                if (born == null || born.isAfter(s.today())) errors.put(d.name, "Некорректная дата");
                else if (Period.between(born, s.today()).getYears() < 18) errors.put(d.name, "Оформление доступно с 18 лет");
            }
        }
        return errors;
    }

    static LocalDate parseDate(String v) {
        for (String p : new String[]{"dd.MM.yyyy", "yyyy-MM-dd"}) {
            try { return LocalDate.parse(v, DateTimeFormatter.ofPattern(p)); } catch (Exception ignored) { }
        }
        return null;
    }

    /** The current step asking for the SMS code the customer signs it with; the app's SMS step sends the code with the
     *  answer's first non-async action, SIGN, whose errors (a wrong code) the SMS step shows itself. */
    private JsonObject otpForm(Form f) {
        JsonObject o = form(f, Map.of());
        o.add("actions", StubServer.toJson(List.of(obj("type", "SIGN"))));
        o.add("otp", obj("title", "Введите код из SMS, чтобы подписать анкету", "otpLength", OTP_LENGTH,
                "otpTTL", OTP_TTL / 1000, "otpMaxAttempts", MAX_ATTEMPTS, "newOtpDelay", OTP_COUNTDOWN / 1000));
        return o;
    }

    private JsonObject form(Form f, Map<String, String> errors) {
        List<Object> fields = new ArrayList<>();
        List<String> required = new ArrayList<>();
        for (Field d : FIELDS) {
            if (d.step != f.step) continue;
            if (d.required) required.add(d.name);
            List<Object> items = null;
            if (d.items != null) {
                items = new ArrayList<>();
                for (int i = 0; i < d.items.size(); i += 2) items.add(obj("value", d.items.get(i), "label", d.items.get(i + 1)));
            }
            fields.add(obj("name", d.name, "title", d.title, "type", d.type, "value", f.values.get(d.name), "visible", true, "editable", !d.type.equals("DESCRIPTION"),
                    "required", d.required, "regex", d.regex, "regexError", d.regexError, "mask", d.mask, "error", errors.get(d.name), "valueItems", items,
                    "dateSettings", d.type.equals("DATE_SINGLE") ? obj("allow", "past", "format", "dd.MM.yyyy", "mode", "full") : null));
        }
        // Each answer is the whole page of the current step, so it replaces the form the app shows.
        return obj("requestType", "partial_scoring", "formId", f.id, "step", f.step, "state", "DRAFT", "replace", true,
                "title", f.step == 1 ? "Паспортные данные" : "Доход и согласие", "buttonLabel", f.step == 1 ? "Продолжить" : "Отправить",
                "identifiers", obj(), "fields", fields, "actions", f.step == 1 ? List.of(obj("type", "SEND", "requiredFields", required))
                        : List.of(obj("type", "SEND", "requiredFields", required), obj("type", "LIMIT_PREVIEW", "async", true, "requiredFields", List.of("income"))));
    }

    // ---------------------------------------------------------------- sessions and OTP

    static String normPhone(String raw) {
        if (raw == null) return null;
        String d = raw.replaceAll("\\D", "");
        if (d.length() == 10) d = "7" + d;
        if (d.length() == 11 && d.startsWith("8")) d = "7" + d.substring(1);
        return d.length() == 11 && d.startsWith("7") ? d : null;
    }

    static String formatPhone(String p) {
        return "+7 (" + p.substring(1, 4) + ") " + p.substring(4, 7) + "-" + p.substring(7, 9) + "-" + p.substring(9);
    }

    static String terminal(Req q) { return String.valueOf(q.header("Terminal-Id")); }

    static String bearer(Req q) {
        String h = q.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    static ApiError unauthorized() { return new ApiError(401, 201, "Сессия истекла, войдите снова", null); }

    Session session(Req q) {
        Session ss = sessions.get(bearer(q));
        if (ss == null || ss.used + SESSION_IDLE < s.now()) {
            sessions.remove(bearer(q));
            throw unauthorized();
        }
        ss.used = s.now();
        return ss;
    }

    /** The bearer session, or (for calls sent without one) this device's latest session that asked for an OTP. */
    private Session sessionOrDevice(Req q) {
        if (bearer(q) != null) return session(q);
        Session best = null;
        for (Session ss : sessions.values())
            if (ss.terminal.equals(terminal(q)) && ss.phone != null && (best == null || ss.used > best.used)) best = ss;
        if (best == null || best.used + SESSION_IDLE < s.now()) throw unauthorized();
        best.used = s.now();
        return best;
    }

    User authed(Req q) {
        Session ss = session(q);
        if (ss.user == null) throw unauthorized();
        return users.get(ss.user);
    }

    JsonObject sendOtp(String purpose, String phone) { return sendOtp(purpose, phone, OTP_LENGTH); }

    JsonObject sendOtp(String purpose, String phone, int length) {
        Otp o = otps.get(purpose + ":" + phone);
        long left = o == null ? 0 : o.sent + OTP_COUNTDOWN - s.now();
        if (left > 0) throw new ApiError(400, 103, "Новый код можно запросить позже", obj("countdown", (left + 999) / 1000));
        o = new Otp();
        o.code = String.format("%0" + length + "d", RANDOM.nextInt((int) Math.pow(10, length)));
        o.sent = s.now();
        otps.put(purpose + ":" + phone, o);
        lastOtp.put(phone, o.code);
        StubServer.log("SMS to +" + phone + " (" + purpose + "): code " + o.code);
        return obj("length", length, "countdown", OTP_COUNTDOWN / 1000);
    }

    void checkOtp(String purpose, String phone, String code) {
        Otp o = otps.get(purpose + ":" + phone);
        if (o == null) throw err(104, "Код не отправлялся");
        if (o.used) throw err(105, "Код уже использован");
        if (o.sent + OTP_TTL < s.now()) throw err(106, "Срок действия кода истёк");
        if (o.attempts >= MAX_ATTEMPTS) throw err(107, "Превышено число попыток, запросите новый код");
        if (!o.code.equals(code)) throw ++o.attempts >= MAX_ATTEMPTS ? err(107, "Превышено число попыток, запросите новый код") : err(108, "Неверный код");
        o.used = true;
    }

    // ---------------------------------------------------------------- helpers

    JsonObject authResult(User u) {
        return obj("user", obj("phone", u.phone, "formatted_phone", formatPhone(u.phone), "scoring_status", u.scoring, "payment", payment(u)),
                "authenticated", true);
    }

    JsonObject payment(User u) {
        return obj("limit", Shop.rub(u.limit), "amount_spent", Shop.rub(s.shop.spent(u)), "pan_card_number", u.pan);
    }

    List<String> pushAddresses(String phone) {
        List<String> out = new ArrayList<>();
        notifications.getOrDefault(phone, Map.of()).values().forEach(d -> { if (d.enabled) out.add(d.address); });
        return out;
    }

    private JsonObject changed(Map<String, Entry> entries, Req q) {
        long since;
        try { since = Long.parseLong(q.query("timestamp")); } catch (Exception e) { since = -1; }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Entry> e : entries.entrySet())
            if (e.getValue().modified() > since) out.addProperty(e.getKey(), e.getValue().value().replace("{base}", q.base()));
        return out;
    }

    static String need(String v) {
        if (v == null || v.isBlank()) throw err(604, "Не заполнены обязательные поля");
        return v;
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{16,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static Map<String, String> form(Req q) {
        Map<String, String> m = new HashMap<>();
        for (String kv : new String(q.bytes(), StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private MockResponse esiaPage(String error) {
        return page(200, "Вход через Госуслуги", error
                + "<form method=post><input name=login placeholder='Логин'><input name=password type=password placeholder='Пароль'><button>Войти</button></form>");
    }

    static MockResponse page(int code, String title, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!doctype html><html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    static MockResponse redirect(String url) { return new MockResponse().setResponseCode(302).setHeader("Location", url); }

    /** The customer's chat token (threads-token), made on first use; the chat REST and socket know the customer by it. */
    String chatToken(User u) {
        if (u.chatToken == null) chatTokens.put(u.chatToken = "ct-" + UUID.randomUUID(), u.phone);
        return u.chatToken;
    }
}
