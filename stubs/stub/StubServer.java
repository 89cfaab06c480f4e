package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server, which can't be had: one user's state in memory, answering
 * every call that the app makes, on the JDK's HTTP server at 127.0.0.1. The SMS gateway is a
 * stand-in too: the code it would send is kept and printed.
 *
 * Start: java stubs/stub/StubServer.java [port]   (8080 by default, where Constant.Base_Url points)
 */
public class StubServer {
    private final HttpServer server;
    private final String base;
    private final Random random = new Random();

    private int balance = 2580;
    private int withdrawTotal = 0;
    private int phoneValid = 0;
    private String phone = "";
    private String wechatOpenid = "";
    private String aliAccount = "";
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> withdrawals = new ArrayList<>();
    private final List<Map<String, Object>> descRecords = new ArrayList<>(Arrays.asList(
            map("nickname", "小明", "createTime", "2026-12-01 10:00", "isValid", 1, "contribution", 120),
            map("nickname", "小红", "createTime", "2026-12-03 18:30", "isValid", 0, "contribution", 0)));

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + stub.base);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** What the SMS gateway would have sent to this phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** What the withdraw app does when the user binds WeChat in it. */
    public synchronized void bindWechat(String openid) {
        wechatOpenid = openid;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestBody());
        Object answer;
        switch (path) {
            case "/user/info":
                answer = ok(user());
                break;
            case "/desc/info":
                answer = ok(map("items", descRecords, "totalDesc", descRecords.size(), "validDesc", validDescCount()));
                break;
            case "/config":
                answer = ok(config());
                break;
            case "/float/icon":
                answer = ok(map("title", "限时活动", "image", base + "img.png", "url", base + "page/activity"));
                break;
            case "/notices":
                answer = ok(map("marquee", Arrays.asList("用户小明提现了5元", "用户小红收了一个徒弟"),
                        "notices", Arrays.asList(map("title", "每日任务", "url", base + "page/task")),
                        "texts", Arrays.asList(map("title", "新手必读", "url", base + "page/guide")),
                        "banner", map("image", base + "img.png", "url", base + "page/banner")));
                break;
            case "/withdraw/apply":
                answer = withdraw(number(params.get("money")));
                break;
            case "/withdraw/account":
                answer = ok(map("wechatOpenid", wechatOpenid, "aliAccount", aliAccount));
                break;
            case "/withdraw/alipay":
                if (isEmpty(params.get("account")) || isEmpty(params.get("name"))) {
                    answer = fail("请填写支付宝账号和姓名");
                } else {
                    aliAccount = params.get("account");
                    answer = ok(null);
                }
                break;
            case "/withdraw/app":
                Map<String, Object> app = ok(map("packageName", "com.evritro.jys", "rid", "rid-1", "appName", "收款助手",
                        "downloadUrl", base + "download/app.apk"));
                app.put("msg", "请先下载收款APP，在其中绑定微信");
                answer = app;
                break;
            case "/phone/code":
                answer = sendCode(params.get("phone"));
                break;
            case "/phone/auth":
                String expected = smsCodes.get(params.get("phone"));
                if (expected != null && expected.equals(params.get("code"))) {
                    phoneValid = 1;
                    phone = params.get("phone");
                    answer = ok(null);
                } else {
                    answer = fail("验证码错误");
                }
                break;
            case "/img.png":
                send(exchange, 200, "image/png", png());
                return;
            case "/download/app.apk":
                send(exchange, 200, "application/vnd.android.package-archive", new byte[64 * 1024]);
                return;
            default:
                if (path.startsWith("/page/")) {
                    send(exchange, 200, "text/html; charset=utf-8", page(path.substring(6)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> user() {
        Map<String, Object> user = map("nickname", "测试用户", "headImg", base + "img.png", "phone", phone,
                "isPhoneValid", phoneValid, "shifuId", "10086", "todayEarn", 35, "balance", balance,
                "withdrawTotal", withdrawTotal, "validDescCount", validDescCount(), "totalDescCount", descRecords.size(),
                "descDescCount", 3, "level", "铜牌师父", "shareLevel", "分享达人", "registerDay", 12);
        user.putAll(map("inviteCode", "KZF8848", "todayDescNum", 1, "todayDescIncome", 20, "incomeFromDesc", 120,
                "incomeFromDescDesc", 30, "qrCodeUrl", base + "img.png", "shareUrl", base + "page/invite"));
        for (String page : new String[]{"withdrawHist", "todayEarn", "inviteCode", "teacherLevel", "teach", "level",
                "setting", "sign", "incomeInfo", "shareAd"}) {
            user.put(page + "Url", base + "page/" + page);
        }
        return user;
    }

    private Map<String, Object> config() {
        return map("wechat.official.account", "快赚服务号", "qq.number", "600100200", "qq.tips", "客服QQ群：",
                "qq.key.android", "groupkey", "qq.link", base + "page/qq", "withdraw.remark.more", "<b>每天可提现一次</b>",
                "earn.share.from.desc", "徒弟阅读，师父得20%", "earn.share.from.subdesc", "徒孙阅读，师父得10%",
                "earn.share.total", "收徒越多赚得越多", "share.for.user.price.text", "每个有效徒弟奖励1元",
                "share.for.user.ratio.text", "好友注册即得0.5元", "earn.by.desc.intro", "徒弟注册并阅读满3天即为有效徒弟",
                "wechat.official.account.icon.url", base + "img.png", "enable.alipay", "true",
                "withdraw.amount.list", "1,5,10,20,50,100", "android.share.tip.line1", "阅读文章也能赚钱",
                "android.black.app", "[]", "user.reg.award", "新用户注册送1元", "staff.service.url", base + "page/service",
                "show.float.icon", "true");
    }

    private Map<String, Object> withdraw(int money) {
        if (money <= 0) {
            return fail("提现金额有误");
        }
        if (money > balance) {
            return fail("余额不足");
        }
        balance -= money;
        withdrawTotal += money;
        withdrawals.add(String.format("%.2f元 提现成功", money / 100.0));
        return ok(null);
    }

    private Map<String, Object> sendCode(String to) {
        if (to == null || !to.matches("1\\d{10}")) {
            return fail("手机号有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(to, code);
        System.out.println("SMS to " + to + ": " + code);
        return ok(null);
    }

    private String page(String name) {
        StringBuilder body = new StringBuilder();
        if (name.equals("withdrawHist")) {
            for (String line : withdrawals) {
                body.append("<p>").append(line).append("</p>");
            }
        }
        return "<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3>" + body + "</body></html>";
    }

    private int validDescCount() {
        int count = 0;
        for (Map<String, Object> record : descRecords) {
            count += (Integer) record.get("isValid");
        }
        return count;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "success", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() == 0 ? "{" : ",").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.length() == 0 ? "{}" : out.append('}').toString();
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                out.append(out.length() == 0 ? "[" : ",").append(json(item));
            }
            return out.length() == 0 ? "[]" : out.append(']').toString();
        }
        String s = value.toString();
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, new Color(0x34, 0x7E, 0xBC).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
