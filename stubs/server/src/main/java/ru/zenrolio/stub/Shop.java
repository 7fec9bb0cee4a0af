/*
 * Stand-in server part: orders and their schedules, SBP QR payments (parse, price, split, pay,
 * status, anti-fraud OTP), merchants, premium subscription, operation history, tips, and the
 * static files it links to (logos, icons, PDF documents).
 */
package ru.zenrolio.stub;

import static ru.zenrolio.stub.StubServer.err;
import static ru.zenrolio.stub.StubServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;
import okio.Buffer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import ru.zenrolio.stub.Backend.User;
import ru.zenrolio.stub.StubServer.ApiError;
import ru.zenrolio.stub.StubServer.Req;

final class Shop {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final long PREMIUM_COST = 29_900;
    static final long PAYMENT_TTL = 15 * Backend.MIN;
    static final int SE_CODES = 3;

    static final class Part {
        final int id; final LocalDate date; final long amount;
        String status = "planned", pan, sbpId;
        long refund;
        Instant paidAt;
        Part(int id, LocalDate date, long amount) { this.id = id; this.date = date; this.amount = amount; }
    }

    static final class Order {
        final String id, number;
        final Merchant merchant;
        final LocalDate date;
        final List<Part> parts = new ArrayList<>();
        String bank = "100000000111"; // the recipient's bank in SBP, as the paid QR names it
        Order(String id, String number, Merchant merchant, LocalDate date) { this.id = id; this.number = number; this.merchant = merchant; this.date = date; }
        String status() {
            if (parts.stream().anyMatch(p -> p.status.equals("planned"))) return "active";
            return parts.stream().allMatch(p -> p.status.equals("cancelled") || p.refund >= p.amount) ? "cancelled" : "paid";
        }
    }

    record Merchant(String id, String code, String type, boolean enabled, String title, String category, List<Integer> variants,
                    String placement, List<String> addresses) {}

    record Variant(String id, int count, int percent, List<Part> parts) {}

    static final class Payment {
        final String id, phone, qr, qrId, purpose, bank; final Merchant merchant; final boolean dynamic;
        Long sum;
        String status = "NEW";
        boolean seConfirmed;
        long opened; // when its QR was recognised: the payment is open for PAYMENT_TTL
        int seCodes; // SMS codes sent to confirm it
        final Map<String, Variant> variants = new LinkedHashMap<>();
        Order order;
        Payment(String phone, String qr, String qrId, Merchant merchant, Long sum, String purpose, String bank, boolean dynamic) {
            this.id = UUID.randomUUID().toString(); this.phone = phone; this.qr = qr; this.qrId = qrId; this.merchant = merchant;
            this.sum = sum; this.purpose = purpose; this.bank = bank; this.dynamic = dynamic;
        }
    }

    /** A customer's premium subscription: none, active, canceled (runs to its end) or unpaid. */
    static final class Sub { String status = "none", last; boolean trialUsed; LocalDate end; final List<JsonObject> charges = new ArrayList<>(); }

    final StubServer s;
    final Backend b;
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, String> banks = StubServer.map("100000000111", "Сбербанк", "100000000004", "Т-Банк", "100000000008", "Альфа-Банк");
    final Map<String, Payment> payments = new HashMap<>();
    final Set<String> paidQr = new HashSet<>();
    private int seq = 100;
    boolean smsGatewayDown;

    Shop(StubServer s, Backend b) {
        this.s = s;
        this.b = b;
        for (Merchant m : List.of(
                new Merchant("1", "1001", "everywhere", true, "Электромир", "Электроника", List.of(4, 6), "some", List.of("Москва, ул. Тверская, 1")),
                new Merchant("2", "1002", "offline", true, "Модный дом", "Одежда", List.of(4), "all", List.of()),
                new Merchant("3", "1003", "online", true, "Книжная лавка", "Книги", List.of(4), "all", List.of()),
                new Merchant("4", "1004", "everywhere", true, "Спорт-Плюс", "Спорт", List.of(4, 6), "some", List.of("Казань, ул. Баумана, 5")),
                new Merchant("5", "1005", "offline", true, "Дом и сад", "Товары для дома", List.of(4), "some", List.of("Тула, пр. Ленина, 10")),
                new Merchant("6", "1006", "online", false, "Техносток", "Электроника", List.of(4), "all", List.of())))
            merchants.put(m.id, m);
        seed();
        routes();
    }

    private void seed() {
        User u = new User("79990000001");
        u.name = "Иван";
        u.pan = "220070******4242";
        u.scoring = "approved";
        u.limit = u.delta = 3_000_000;
        u.data = StubServer.map("last_name", "Иванов", "first_name", "Иван", "birth_date", "15.04.1990", "passport", "4510 123456", "income", "60000");
        LocalDate t = s.today();
        Order a = order(u, merchants.get("1"), t.minusDays(20), 1_200_000, 4);
        pay(a.parts.get(0), u, t.minusDays(20));
        pay(a.parts.get(1), u, t.minusDays(6));
        Order bk = order(u, merchants.get("3"), t.minusDays(90), 200_000, 4);
        bk.parts.forEach(p -> pay(p, u, p.date));
        Order c = order(u, merchants.get("2"), t.minusDays(40), 400_000, 4);
        pay(c.parts.get(0), u, t.minusDays(40));
        c.parts.get(0).refund = c.parts.get(0).amount;
        c.parts.subList(1, 4).forEach(p -> p.status = "cancelled");
        b.users.put(u.phone, u);
        // a customer whose card the bank declines (ending 0002), the premium trial already behind them
        User d = new User("79990000002");
        d.name = "Пётр";
        d.pan = "220070******0002";
        d.scoring = "approved";
        d.limit = d.delta = 3_000_000;
        d.sub.trialUsed = true;
        b.users.put(d.phone, d);
    }

    private void routes() {
        s.route("GET", "/api/mobile/v1/orders", q -> {
            User u = b.authed(q);
            String type = String.valueOf(q.query("type"));
            if (!type.equals("active") && !type.equals("archived")) throw err(604, "Неизвестный тип заказов " + type);
            List<Object> out = new ArrayList<>();
            for (Order o : u.orders) if (o.status().equals("active") == type.equals("active")) out.add(order(o, false));
            return out;
        });
        s.route("GET", "/api/mobile/v1/orders/{id}", q -> order(findOrder(b.authed(q), q.var(0)), true));
        s.route("GET", "/api/mobile/v1/payments/overdue", q -> obj("is_overdue", overdue(b.authed(q))));
        s.route("GET", "/api/tips", q -> obj("tips", tips()));
        s.route("POST", "/api/mobile/v2/payments/qr-sum", q -> {
            User u = b.authed(q);
            Payment parsed = parse(u, String.valueOf(q.str("qr_link")).trim());
            // the QR asked again before a schedule was offered for it: the payment it opened stays the same
            Payment p = payments.values().stream().filter(o -> o.phone.equals(u.phone) && o.qr.equals(parsed.qr)
                    && o.status.equals("NEW") && o.variants.isEmpty()).findFirst().orElse(parsed);
            payments.put(p.id, p);
            return obj("payment_id", p.id, "sum", p.sum, "tsp", p.merchant.title, "purpose", p.purpose,
                    "bank_recipient", obj("name", banks.get(p.bank), "icon_url", q.base() + "static/img/bank-" + p.bank + ".png"),
                    "iconUrl_sbp", q.base() + "static/img/sbp.png");
        });
        s.route("POST", "/api/mobile/v2/payments/check", q -> {
            User u = b.authed(q);
            Payment p = payment(u, q.str("payment_id"));
            if (!p.qr.equals(String.valueOf(q.str("qr_link")).trim())) throw err(302, "QR-код не совпадает с платежом");
            if (!p.status.equals("NEW")) throw err(314, "Платёж уже выполняется");
            if (p.sum == null) {
                long sum = parseSum(q.str("sum"));
                if (sum < 100) throw err(604, "Укажите сумму покупки");
                p.sum = sum;
            }
            limit(u, p.sum);
            p.variants.clear();
            for (int count : p.merchant.variants) {
                int percent = count > 4 ? 5 : 0;
                Variant v = new Variant(String.valueOf(++seq), count, percent, split(p.sum * (100 + percent) / 100, count, count > 4 ? 30 : 14));
                p.variants.put(v.id, v);
            }
            List<Object> lists = new ArrayList<>();
            for (Variant v : p.variants.values()) {
                List<Object> parts = new ArrayList<>();
                // a schedule's payments go by their number in it, as the app reads them (number 1 is paid now)
                for (Part part : v.parts) parts.add(obj("id", parts.size() + 1, "date", part.date.toString(), "amount", rub(part.amount), "status", "planned", "pan_card_number", u.pan));
                lists.add(obj("id", v.id, "percent", v.percent, "schedule", parts,
                        "button", obj("text", "Оплатить " + rub(v.parts.get(0).amount) + " ₽", "action", "pay_first_part")));
            }
            return obj("amount", rub(p.sum), "payment_id", p.id, "tsp", p.merchant.title, "shop_title", p.merchant.title, "purpose", p.purpose,
                    "bank_recipient", obj("name", banks.get(p.bank), "icon_url", q.base() + "static/img/bank-" + p.bank + ".png"),
                    "icon_url_sbp", q.base() + "static/img/sbp.png", "schedule_list", lists);
        });
        s.route("POST", "/api/mobile/v2/payments/pay", q -> {
            User u = b.authed(q);
            Payment p = payment(u, q.str("payment_id"));
            Variant v = p.variants.get(q.str("schedule_id"));
            if (v == null) throw err(604, "Вариант оплаты не найден");
            if (!p.status.equals("NEW")) throw err(314, "Платёж уже выполняется");
            if (b.socialEngineering && !p.seConfirmed) throw err(208, "Подтвердите платёж кодом из SMS");
            if (u.pan == null) throw err(308, "Не привязана карта для оплаты");
            limit(u, p.sum);
            p.status = "IN_PROCESS";
            p.order = new Order("ord-" + (++seq), "Z-" + seq, p.merchant, s.today());
            p.order.bank = p.bank;
            p.order.parts.addAll(v.parts);
            u.orders.add(0, p.order);
            return obj("payment_id", p.id);
        });
        s.route("GET", "/api/mobile/v1/payments/status", q -> {
            User u = b.authed(q);
            Payment p = payments.get(q.query("payment_id"));
            if (p == null || !p.phone.equals(u.phone) || p.order == null) throw new ApiError(404, 304, "Платёж не найден", null);
            if (p.status.equals("IN_PROCESS")) settle(u, p);
            Part first = p.order.parts.get(0);
            return obj("status", p.status, "tsp", p.merchant.title, "amount", rub(first.amount), "purpose", p.purpose,
                    "icon_url_sbp", q.base() + "static/img/sbp.png");
        });
        s.route("GET", "/api/mobile/v1/features/social_engineering", q -> obj("name", "social_engineering",
                "description", "Подтверждение платежа кодом из SMS", "flags", List.of(obj("name", "otp_before_pay",
                        "description", "Код из SMS перед оплатой", "is_active", b.socialEngineering))));
        s.route("POST", "/api/mobile/v1/payments/social-engineering-bottomsheet/otp", q -> {
            User u = b.authed(q);
            Payment p = payments.get(q.str("payment_id"));
            if (p == null || !p.phone.equals(u.phone)) throw err(332, "Платёж не найден, отсканируйте QR-код снова");
            // the rules of a payment's confirmation: it is open for a while, one payment is confirmed at a time,
            // a few codes per payment, and the SMS has to go out
            if (p.opened + PAYMENT_TTL < s.now()) throw err(323, "Время на оплату истекло, отсканируйте QR-код снова");
            if (payments.values().stream().anyMatch(o -> o != p && o.phone.equals(u.phone) && o.status.equals("NEW") && !o.seConfirmed
                    && codeLive(b.otps.get("se:" + o.id + ":" + u.phone)))) throw err(312, "Не удалось отправить код: подтверждается другой платёж");
            if (p.seCodes >= SE_CODES) throw err(101, "Превышен лимит SMS для этого платежа, оформите покупку заново");
            if (smsGatewayDown) throw err(102, "Не удалось отправить SMS с кодом, попробуйте позже");
            // 6 digits: the app's anti-fraud sheet has six cells (this answer names no length)
            JsonElement countdown = b.sendOtp("se:" + p.id, u.phone, 6).get("countdown");
            p.seCodes++;
            return obj("countdown", countdown);
        });
        s.route("POST", "/api/mobile/v1/payments/social-engineering-bottomsheet/otp/check", q -> {
            User u = b.authed(q);
            Payment p = payments.get(q.str("payment_id"));
            if (p == null || !p.phone.equals(u.phone)) throw err(332, "Платёж не найден, отсканируйте QR-код снова");
            // a code that outlived its time fails the payment's confirmation: the payment is made again
            Backend.Otp code = b.otps.get("se:" + p.id + ":" + u.phone);
            if (code != null && !code.used && !codeLive(code)) throw err(208, "Платёж не подтверждён: срок действия кода истёк");
            b.checkOtp("se:" + p.id, u.phone, q.str("code"));
            p.seConfirmed = true;
            return null;
        });
        s.route("GET", "/api/mobile/v1/merchants", q -> {
            b.authed(q);
            String type = String.valueOf(q.query("type"));
            int perPage = intQuery(q, "per_page"), page = intQuery(q, "page");
            if (perPage <= 0 || page <= 0) throw err(604, "Некорректная страница");
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Merchant m : merchants.values()) {
                boolean fits = type.equals("all") || m.type.equals(type) || (m.type.equals("everywhere") && !type.equals("everywhere") && !type.equals("all"));
                if (fits && i++ >= (page - 1) * perPage && out.size() < perPage) out.add(merchant(q, m, false));
            }
            return out;
        });
        s.route("GET", "/api/mobile/v2/merchants/{id}", q -> {
            b.authed(q);
            Merchant m = merchants.get(q.var(0));
            if (m == null) throw new ApiError(404, 505, "Магазин не найден", null);
            return merchant(q, m, true);
        });
        s.route("GET", "/api/mobile/v1/history/expenses", q -> {
            User u = b.authed(q);
            LocalDate from = day(q.query("start_date")), to = day(q.query("end_date"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject op : operations(q, u)) {
                LocalDate d = Instant.parse(op.get("value_date").getAsString()).atZone(StubServer.ZONE).toLocalDate();
                if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(op);
            }
            return out;
        });
        s.route("GET", "/api/mobile/v1/history/transaction", q -> {
            for (JsonObject op : operations(q, b.authed(q)))
                if (op.get("type").getAsString().equals(q.query("type")) && op.get("record_id").getAsString().equals(q.query("operation_id"))) return op;
            throw new ApiError(404, 324, "Операция не найдена", null);
        });
        // Card details: the issuer of a card number's first six digits (BIN) and the customer's linked card
        s.route("GET", "/api/mobile/v1/cards/bin/{prefix}", q -> {
            b.authed(q);
            String prefix = q.var(0);
            if (!prefix.matches("\\d{6}")) throw err(604, "Нужны первые 6 цифр карты");
            return cardBin(q, prefix);
        });
        s.route("GET", "/api/mobile/v1/cards", q -> {
            User u = b.authed(q);
            if (u.pan == null) return List.of();
            JsonObject card = cardBin(q, u.pan.substring(0, 6));
            card.addProperty("id", "card-" + u.pan.substring(u.pan.length() - 4));
            card.addProperty("pan", u.pan);
            return List.of(card);
        });
        subscriptions();
        s.route("GET", "/static/img/{name}", q -> new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(q.var(0)))));
        s.route("GET", "/static/doc/{name}", q -> new MockResponse().setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf(q.var(0).replace(".pdf", "")))));
    }

    // ---------------------------------------------------------------- QR payments

    /** An SBP link (https://qr.nspk.ru/ID?type=01|02&bank=..&sum=..&cur=RUB) or an ST00012 payment string. */
    Payment parse(User u, String qr) {
        String id, code, bank = null, purpose = null;
        Long sum = null;
        boolean dynamic;
        HttpUrl url = qr.startsWith("http") ? HttpUrl.parse(qr) : null;
        if (url != null && url.host().equals("qr.nspk.ru") && url.pathSize() == 1) {
            id = url.pathSegments().get(0);
            String type = url.queryParameter("type");
            if (!id.matches("[A-Z0-9]{32}") || !("01".equals(type) || "02".equals(type))) throw err(315, "Ссылка СБП не активирована");
            if (url.queryParameter("cur") != null && !"RUB".equals(url.queryParameter("cur"))) throw err(315, "Оплата возможна только в рублях");
            dynamic = type.equals("02");
            if (url.queryParameter("sum") != null || dynamic) sum = parseSum(url.queryParameter("sum"));
            if (sum != null && sum <= 0) throw err(315, "В ссылке СБП нет суммы");
            code = id.substring(2, 6);
            bank = url.queryParameter("bank");
            purpose = "Оплата по QR-коду СБП";
        } else if (qr.startsWith("ST0001")) {
            Map<String, String> f = new HashMap<>();
            for (String kv : qr.split("\\|")) if (kv.contains("=")) f.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            Merchant named = merchants.values().stream().filter(m -> m.title.equalsIgnoreCase(f.get("Name"))).findFirst().orElse(null);
            if (named == null || f.get("PersonalAcc") == null) throw err(315, "Получатель платежа не найден");
            code = named.code;
            id = qr;
            dynamic = f.containsKey("Sum");
            if (dynamic) sum = parseSum(f.get("Sum"));
            purpose = f.getOrDefault("Purpose", "Оплата покупки");
        } else throw err(325, "Это не QR-код для оплаты");
        Merchant m = merchants.values().stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
        if (m == null) throw err(315, "Ссылка СБП не активирована");
        if (!m.enabled) throw err(327, "Магазин временно не принимает оплату частями");
        if (overdue(u)) throw new ApiError(400, 409, "Есть просроченный платёж, сначала оплатите его", null);
        final String key = id;
        if (payments.values().stream().anyMatch(p -> p.qrId.equals(key) && p.status.equals("IN_PROCESS"))) throw err(314, "Оплата по этому QR-коду уже выполняется");
        if (dynamic && paidQr.contains(id)) throw err(326, "QR-код уже оплачен, срок его действия истёк");
        Payment p = new Payment(u.phone, qr, id, m, sum, purpose, bank == null ? "100000000111" : bank, dynamic);
        p.opened = s.now();
        return p;
    }

    /** More partner shops: {@code count} online shops «Магазин N» after the ones there are. */
    void addShops(int count) {
        for (int i = 0; i < count; i++) {
            String id = String.valueOf(merchants.size() + 1);
            merchants.put(id, new Merchant(id, String.valueOf(1000 + merchants.size() + 1), "online", true, "Магазин " + (i + 1), "Разное",
                    List.of(4), "all", List.of()));
        }
    }

    /** A QR string of a seeded shop, as a test or a person would scan it. */
    String qr(String code, Long sumKop) {
        String id = (sumKop == null ? "AS" : "AD") + code + UUID.randomUUID().toString().replace("-", "").toUpperCase().substring(0, 26);
        return "https://qr.nspk.ru/" + id + "?type=" + (sumKop == null ? "01" : "02") + "&bank=100000000111"
                + (sumKop == null ? "" : "&sum=" + sumKop + "&cur=RUB") + "&crc=" + Integer.toHexString(id.hashCode() & 0xffff).toUpperCase();
    }

    private void settle(User u, Payment p) {
        Part first = p.order.parts.get(0);
        if (u.pan != null && !u.pan.endsWith("0002")) { // cards ending 0002 are declined by the issuer
            pay(first, u, s.today());
            p.status = "SUCCESS";
            if (p.dynamic) paidQr.add(p.qrId);
        } else {
            p.status = "ERROR";
            u.orders.remove(p.order);
        }
    }

    private boolean codeLive(Backend.Otp o) { return o != null && !o.used && o.sent + Backend.OTP_TTL >= s.now(); }

    private void limit(User u, long sum) {
        long free = u.scoring.equals("approved") ? u.limit - spent(u) : 0;
        if (sum > free) throw new ApiError(400, 303, "Сумма превышает доступный лимит", obj("amount", rub(sum), "limit", rub(free)));
    }

    private Payment payment(User u, String id) {
        Payment p = payments.get(id);
        if (p == null || !p.phone.equals(u.phone)) throw err(302, "Платёж не найден, отсканируйте QR-код снова");
        return p;
    }

    private List<Part> split(long total, int count, int stepDays) {
        List<Part> parts = new ArrayList<>();
        long each = total / count;
        for (int i = 0; i < count; i++)
            parts.add(new Part(++seq, s.today().plusDays((long) i * stepDays), i == count - 1 ? total - each * (count - 1) : each));
        return parts;
    }

    private Order order(User u, Merchant m, LocalDate date, long total, int count) {
        Order o = new Order("ord-" + (++seq), "Z-" + seq, m, date);
        long each = total / count;
        for (int i = 0; i < count; i++) o.parts.add(new Part(++seq, date.plusDays(14L * i), each));
        u.orders.add(o);
        return o;
    }

    private void pay(Part p, User u, LocalDate day) {
        p.status = "paid";
        p.pan = u.pan;
        p.sbpId = "A" + UUID.randomUUID().toString().replace("-", "").toUpperCase().substring(0, 31); // the SBP operation id
        p.paidAt = day.atTime(12, 0).atZone(StubServer.ZONE).toInstant();
    }

    // ---------------------------------------------------------------- orders, history

    long spent(User u) {
        return u.orders.stream().flatMap(o -> o.parts.stream()).filter(p -> p.status.equals("planned")).mapToLong(p -> p.amount).sum();
    }

    int paidOrders(User u) { return (int) u.orders.stream().filter(o -> o.status().equals("paid")).count(); }

    boolean overdue(User u) {
        return u.orders.stream().flatMap(o -> o.parts.stream()).anyMatch(p -> p.status.equals("planned") && p.date.isBefore(s.today()));
    }

    private Order findOrder(User u, String id) {
        return u.orders.stream().filter(o -> o.id.equals(id)).findFirst().orElseThrow(() -> new ApiError(404, 505, "Заказ не найден", null));
    }

    private JsonObject order(Order o, boolean details) {
        long total = o.parts.stream().mapToLong(p -> p.amount).sum(), paid = o.parts.stream().filter(p -> p.status.equals("paid")).mapToLong(p -> p.amount).sum();
        long refund = o.parts.stream().mapToLong(p -> p.refund).sum();
        Part next = o.parts.stream().filter(p -> p.status.equals("planned")).findFirst().orElse(null);
        JsonObject out = obj("id", o.id, "order_id", o.number, "status", o.status(), "type", o.merchant.type.equals("offline") ? "offline" : "online",
                "date", o.date.toString(), "shop_title", o.merchant.title,
                "is_overdue", o.parts.stream().anyMatch(p -> p.status.equals("planned") && p.date.isBefore(s.today())), "has_refunds", refund > 0,
                "transactions", obj("completed", o.parts.stream().filter(p -> p.status.equals("paid")).count(), "next_date", next == null ? null : next.date.toString(),
                        "total", o.parts.size()),
                "amount", obj("total", rub(total), "paid", rub(paid), "remaining", rub(spentOf(o))));
        if (!details) return out;
        List<Object> schedule = new ArrayList<>();
        for (Part p : o.parts)
            schedule.add(obj("id", p.id, "status", p.status, "date", p.date.toString(), "amount", rub(p.amount), "refund", p.refund > 0 ? rub(p.refund) : null,
                    "pan_card_number", p.pan));
        out.add("refunds", obj("total", rub(refund), "processed", rub(refund)));
        out.add("schedule", StubServer.toJson(schedule));
        return out;
    }

    private static long spentOf(Order o) { return o.parts.stream().filter(p -> p.status.equals("planned")).mapToLong(p -> p.amount).sum(); }

    private List<JsonObject> operations(Req q, User u) {
        List<JsonObject> ops = new ArrayList<>();
        for (Order o : u.orders)
            for (Part p : o.parts) {
                if (p.paidAt == null) continue;
                ops.add(operation(q, o, p, "payment", o.id + "-" + p.id, p.amount, "D", p.paidAt, "Оплата части покупки в " + o.merchant.title));
                if (p.refund > 0) ops.add(operation(q, o, p, "refund", o.id + "-" + p.id + "-r", p.refund, "C", p.paidAt.plusSeconds(86_400), "Возврат от " + o.merchant.title));
            }
        ops.sort(Comparator.comparing((JsonObject x) -> x.get("value_date").getAsString()).reversed());
        return ops;
    }

    private JsonObject operation(Req q, Order o, Part p, String type, String id, long amount, String direction, Instant at, String text) {
        boolean refundable = type.equals("payment") && p.refund == 0 && at.isAfter(Instant.ofEpochMilli(s.now()).minusSeconds(14 * 86_400L));
        return obj("type", type, "record_id", id, "amount", rub(amount), "direction", direction, "value_date", at.toString(), "description", text,
                "short_description", o.merchant.title, "operation_status", "ENTRIED", "operation_create_channel", "MOBILE_APP", "message", null,
                "name_tsp", o.merchant.title, "name_organization", "ООО «" + o.merchant.title + "»", "bank_name", banks.get(o.bank),
                "recipient_account_number", "40702810900000000" + o.merchant.code, "refund_possibility", refundable ? "MANUAL_REFUND" : "UNAVAILABLE",
                "payment_system_code", "SBP", "merchant_name", o.merchant.title, "mcc", "5999", "category", o.merchant.category,
                "icon_url", q.base() + "static/img/logo-" + o.merchant.id + ".png", "icon_url_sbp", q.base() + "static/img/sbp.png",
                "sbpoper_id", type.equals("payment") ? p.sbpId : null);
    }

    // ---------------------------------------------------------------- merchants, subscription

    private JsonObject merchant(Req q, Merchant m, boolean details) {
        String logo = q.base() + "static/img/logo-" + m.id + ".png";
        JsonObject out = obj("id", m.id, "type", m.type, "enabled", m.enabled, "title", m.title, "category", m.category,
                "url", "https://shop" + m.id + ".example/", "logo", obj("lk", logo, "site", logo), "variants", m.variants,
                "placement", obj("address", m.addresses, "type", m.placement));
        if (!details) return out;
        out.add("tips", tips());
        out.add("parts_button", obj("icon", q.base() + "static/img/parts.png", "available", m.enabled));
        if (m.variants.size() > 1)
            out.add("subscription_banner", obj("type", "banner_premium", "title", "Премиум в " + m.title, "text", "6 платежей без переплаты",
                    "image_background", q.base() + "static/img/premium.png",
                    "subscription_info", obj("id", "1", "name", "Премиум", "cost", "299", "isAvailable", true, "is_trial", true),
                    "bottomsheet", obj("description_block", obj("title", "Премиум", "description", "Больше частей и магазинов"),
                            "first_advantages", obj("title", "6 платежей", "description", "Раз в месяц"),
                            "second_advantages", obj("title", "30 дней бесплатно", "description", "Потом 299 ₽ в месяц"),
                            "button", obj("text", "Подключить", "action", "buy_subscription"))));
        return out;
    }

    private void subscriptions() {
        s.route("GET", "/api/mobile/v1/subscription/banner", q -> {
            Sub x = sub(b.authed(q));
            String until = x.end == null ? null : x.end.format(DMY);
            return switch (x.status) {
                case "active" -> obj("title", "Премиум", "content", "Подписка активна до " + until, "client_has_subs", true, "subscription_id", 1,
                        "end_date", until, "prompt", obj("style", "blue", "text", "Активна"), "button_one", button("change_payment_method", "gray", "Сменить карту"));
                case "canceled" -> obj("title", "Премиум", "content", "Подписка отключена и действует до " + until, "client_has_subs", true,
                        "subscription_id", 1, "end_date", until, "prompt", obj("style", "gray", "text", "Отключена"), "button_one", button("reinstate", "purple", "Возобновить"));
                case "unpaid" -> obj("title", "Премиум", "content", "Не удалось списать оплату подписки", "client_has_subs", true, "subscription_id", 1,
                        "prompt", obj("style", "red", "text", "Не оплачена"), "button_one", button("renew", "purple", "Оплатить"));
                default -> obj("title", "Премиум", "content", "Покупки на 6 платежей без переплаты", "client_has_subs", false, "subscription_id", 1,
                        "button_one", button("open_offer", "purple", "Подробнее"));
            };
        });
        s.route("GET", "/api/mobile/v1/subscription/main-banner", q -> {
            Sub x = sub(b.authed(q));
            // an active subscription keeps its banner: its status is none the app singles out, so it shows the card with its details
            if (x.status.equals("active")) return obj("id", "1", "status", "active", "banner", obj("title", "Премиум",
                    "text", "Подписка активна до " + x.end.format(DMY), "first_button", obj("text", "Подробнее", "action", "open_offer")));
            String status = x.status.equals("none") ? "available" : x.status;
            return obj("id", "1", "status", status, "banner", obj("title", "Премиум", "text", status.equals("unpaid") ? "Оплатите подписку" : "30 дней бесплатно",
                    "first_button", obj("text", status.equals("unpaid") ? "Оплатить" : "Подробнее", "action", status.equals("unpaid") ? "pay_debt" : "open_offer")));
        });
        s.route("GET", "/api/mobile/v1/subscription/main-offer", q -> {
            Sub x = sub(b.authed(q));
            List<String> logos = merchants.values().stream().map(m -> q.base() + "static/img/logo-" + m.id + ".png").toList();
            return obj("id", 1, "status", x.status.equals("none") ? "available" : x.status, "title", "Премиум", "first_subtitle", "Покупки частями без переплаты",
                    "price_block", priceBlock(x), "second_subtitle", "Где действует", "shops", obj("first_subtitle", "Онлайн", "first_text", "Интернет-магазины партнёров",
                            "second_subtitle", "Офлайн", "second_text", "Магазины с оплатой по QR", "logos", logos),
                    "third_subtitle", "6 платежей раз в месяц", "fourth_subtitle", "Отключить можно в любой момент",
                    "faq", List.of(obj("faq_number", "1", "question", "Как отключить подписку?", "answer", "На странице Премиум, строка «Отключить подписку»."),
                            obj("faq_number", "2", "question", "Условия подписки", "answer", q.base() + "static/doc/premium.pdf")),
                    // the offer's button follows the status: nothing to buy while active (its turn-off is the second button)
                    "first_button", switch (x.status) {
                        case "active" -> null;
                        case "canceled" -> obj("text", "Возобновить", "action", "enable_auto_renewal");
                        case "unpaid" -> obj("text", "Оплатить", "action", "pay_debt");
                        default -> obj("text", "Подключить", "action", "buy_subscription");
                    },
                    "second_button", x.status.equals("active") ? obj("text", "Отключить подписку", "action", "cancel") : null);
        });
        s.route("GET", "/api/mobile/v1/subscription/shops-banner", q -> {
            b.authed(q);
            return obj("title", "Магазины-партнёры", "text", "Оплачивайте частями в " + merchants.size() + " магазинах",
                    "logos", merchants.values().stream().map(m -> q.base() + "static/img/logo-" + m.id + ".png").toList(),
                    "button", obj("text", "Все магазины", "action", "open"));
        });
        s.route("GET", "/api/mobile/v1/subscription/{id}/payment", q -> {
            User u = b.authed(q);
            Sub x = sub(u);
            premium(q.var(0));
            String[] button = u.pan == null ? new String[]{"Привязать карту", "bind_card"} : !u.scoring.equals("approved") ? new String[]{"Получить лимит", "get_limit"}
                    : x.status.equals("unpaid") ? new String[]{"Оплатить 299 ₽", "pay_debt"} : x.status.equals("canceled") ? new String[]{"Возобновить", "enable_auto_renewal"}
                    : x.status.equals("none") ? new String[]{x.trialUsed ? "Оплатить 299 ₽" : "Попробовать бесплатно", "buy_subscription"}
                    : new String[]{"Сменить карту", "change_payment_method"};
            return obj("id", "1", "status", x.status, "title", "Премиум", "price_block", priceBlock(x),
                    "button", obj("text", button[0], "action", button[1]),
                    "small_oferta_text", "Подключая подписку, вы принимаете условия", "pan", u.pan);
        });
        s.route("POST", "/api/mobile/v1/subscription", q -> {
            User u = b.authed(q);
            Sub x = sub(u);
            premium(q.str("subscription_id"));
            String action = String.valueOf(q.str("action"));
            switch (action) {
                case "add", "buy_subscription" -> {
                    if (!x.status.equals("none")) throw err(604, "Подписка уже подключена");
                    if (u.pan == null) throw err(307, "Привяжите карту для оплаты подписки");
                    if (!x.trialUsed) {
                        x.trialUsed = true;
                        x.status = "active";
                        x.end = s.today().plusDays(30);
                        x.last = "SUCCESS";
                    } else charge(u, x);
                    return change("Запрос на подключение принят", x.status.equals("active") ? "Подписка действует до " + x.end.format(DMY) : "Банк отклонил платёж");
                }
                case "cancel" -> {
                    if (!x.status.equals("active")) throw err(604, "Подписка не активна");
                    x.status = "canceled";
                    return change("Подписка отключена", "Она действует до " + x.end.format(DMY));
                }
                case "reinstate", "enable_auto_renewal" -> {
                    if (!x.status.equals("canceled")) throw err(604, "Подписка не отключена");
                    x.status = "active";
                    x.last = "SUCCESS";
                    return change("Подписка возобновлена", "Следующее списание " + x.end.format(DMY));
                }
                case "change_payment_method" -> {
                    if (!x.status.equals("active")) throw err(604, "Подписка не активна");
                    if (u.pan == null) throw err(307, "Привяжите карту для оплаты подписки");
                    x.last = "CARD";
                    return change("Карта изменена", "Подписка продлевается с карты " + u.pan);
                }
                case "renew", "pay_debt" -> {
                    if (!x.status.equals("unpaid")) throw err(604, "Нет задолженности по подписке");
                    charge(u, x);
                    return change("Платёж отправлен", x.status.equals("active") ? "Подписка действует до " + x.end.format(DMY) : "Банк отклонил платёж");
                }
                default -> throw err(604, "Неизвестное действие " + action);
            }
        });
        // The subscription's auto-renewal charges, newest first, as the form engine's autopayment history pages them
        s.route("GET", "/v2/autopayments/history/{id}", q -> {
            Sub x = sub(b.authed(q));
            premium(q.var(0));
            int size = Math.max(1, Integer.parseInt(Objects.requireNonNullElse(q.query("pageSize"), "30")));
            int from = Math.max(0, Integer.parseInt(Objects.requireNonNullElse(q.query("pageNumber"), "0"))) * size;
            List<JsonObject> all = new ArrayList<>(x.charges);
            Collections.reverse(all);
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        });
        s.route("GET", "/api/mobile/v1/subscription/{id}/status", q -> {
            User u = b.authed(q);
            Sub x = sub(u);
            premium(q.var(0));
            if (x.last == null) return obj("status", "UNDEFINED", "title", "Платежей по подписке ещё не было");
            if (x.last.equals("CARD")) return obj("status", "SUCCESS", "title", "Карта изменена", "text", "Подписка продлевается с карты " + u.pan);
            return x.last.equals("SUCCESS") ? obj("status", "SUCCESS", "title", "Премиум подключён", "text", "Действует до " + x.end.format(DMY))
                    : obj("status", "REJECTED", "title", "Платёж не прошёл", "text", "Банк отклонил списание, попробуйте другую карту");
        });
    }

    /** Brings a subscription up to today: renews (or marks unpaid) an active one, ends a canceled one. */
    private Sub sub(User u) {
        Sub x = u.sub;
        if (x.end != null && x.end.isBefore(s.today())) {
            if (x.status.equals("canceled")) { x.status = "none"; x.end = null; }
            else if (x.status.equals("active")) charge(u, x);
        }
        return x;
    }

    private void charge(User u, Sub x) {
        if (u.pan == null) throw err(307, "Привяжите карту для оплаты подписки");
        boolean ok = !u.pan.endsWith("0002");
        x.last = ok ? "SUCCESS" : "REJECTED";
        x.charges.add(obj("operationId", UUID.randomUUID().toString(), "operationDateTime", Instant.ofEpochMilli(s.now()).atZone(StubServer.ZONE).toOffsetDateTime().toString(),
                "state", ok ? "success" : "error", "amount", "299", "currency", "RUB", "currencyInfo", obj("code", "RUB", "symbol", "₽"),
                "imageUrl", null, "imageName", "Премиум"));
        if (ok) { x.status = "active"; x.end = (x.end == null || x.end.isBefore(s.today()) ? s.today() : x.end).plusDays(30); }
        else if (!x.status.equals("none")) x.status = "unpaid";
    }

    void premium(User u, String status) {
        Sub x = u.sub;
        x.status = status;
        x.trialUsed = !status.equals("none");
        x.end = status.equals("active") || status.equals("canceled") ? s.today().plusDays(30) : null;
    }

    private static void premium(String id) { if (!"1".equals(id)) throw new ApiError(404, 505, "Подписка не найдена", null); }

    /** Issuing banks of known BINs (ids as in {@link #banks}); the payment system follows the first digit. */
    private static final Map<String, String> BINS = StubServer.map("220070", "100000000004", "220220", "100000000111", "427600", "100000000111", "220015", "100000000008");

    private JsonObject cardBin(Req q, String prefix) {
        String bank = BINS.get(prefix);
        String system = switch (prefix.charAt(0)) { case '2' -> "МИР"; case '4' -> "VISA"; case '5' -> "Mastercard"; default -> null; };
        return obj("bank_name", bank == null ? null : banks.get(bank), "bank_icon_url", bank == null ? null : q.base() + "static/img/bank-" + bank + ".png",
                "payment_system", system, "payment_system_icon_url", system == null ? null : q.base() + "static/img/ps-" + prefix.charAt(0) + ".png");
    }

    private static JsonObject change(String message, String message2) { return obj("message", message, "message_2", message2, "code", 0); }

    private static JsonObject button(String action, String style, String text) { return obj("action", action, "style", style, "text", text); }

    private static JsonObject priceBlock(Sub x) {
        return obj("subtitle", "Стоимость", "total_period", "в месяц", "cost_text", "299 ₽", "grace_cost_text", x.trialUsed ? null : "30 дней бесплатно",
                "marketing_cost_text", obj("first_text", "Первый месяц", "second_text", x.trialUsed ? "299 ₽" : "0 ₽"));
    }

    private static JsonObject tips() {
        return obj("title", "Как оплатить частями",
                "mobile", obj("default", true, "items", List.of("Отсканируйте QR-код на кассе", "Выберите график платежей", "Оплатите первую часть")),
                "desktop", obj("default", false, "items", List.of("Выберите оплату через СБП", "Отсканируйте QR-код с экрана телефоном")),
                "shop", obj("default", false, "items", List.of("Скажите кассиру, что оплатите по QR-коду")));
    }

    // ---------------------------------------------------------------- helpers, static files

    /** Kopecks to the rubles the app shows: a whole number, or a decimal with kopecks. */
    static Number rub(long kop) { return kop % 100 == 0 ? (Number) (kop / 100) : BigDecimal.valueOf(kop, 2); }

    static long parseSum(String v) {
        try { return v == null ? 0 : new BigDecimal(v.trim()).longValueExact(); } catch (Exception e) { throw err(315, "Некорректная сумма"); }
    }

    private static int intQuery(Req q, String name) {
        try { return Integer.parseInt(q.query(name)); } catch (Exception e) { return -1; }
    }

    private static LocalDate day(String v) {
        if (v == null || v.isBlank()) return null;
        String d = URLDecoder.decode(v, StandardCharsets.UTF_8);
        LocalDate out = d.length() >= 10 ? Backend.parseDate(d.substring(0, 10)) : null;
        if (out == null) throw err(604, "Некорректная дата " + d);
        return out;
    }

    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** A one-page PDF whose text names the document. */
    static byte[] pdf(String title) {
        String text = "(Document: " + title.replaceAll("[()\\\\]", "") + ")";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 72 770 Td " + text + " Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
