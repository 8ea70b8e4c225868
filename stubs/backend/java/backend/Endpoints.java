/*
 * Part of the stand-in for the app's unreachable server: the endpoints of
 * RemoteApi.LogisticsService, each computed from the in-memory state (loaded from
 * stubs/backend/seed.json) and the request. Field names are those the app's data classes read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

class Endpoints {

    /** Request parameters (query, form or multipart text) and multipart uploads. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        /** http://host:port/ as the client addressed this server. */
        String base;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }
    }

    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static final String WRONG_STATE = "订单当前状态不能进行此操作";
    private static final String NO_ORDER = "订单不存在";
    private static final int PAGE_ROWS = 10;
    /** Image fields stored under their own folder; every other image goes to other/. */
    private static final Map<String, String> FOLDERS = new HashMap<>();

    static {
        FOLDERS.put("u_headerimg", "hdimg");
        FOLDERS.put("ur_xslicimg", "xsimg");
        FOLDERS.put("ur_jslicimg", "jsimg");
        FOLDERS.put("ur_poiimg", "poiimg");
        FOLDERS.put("ur_yyzzimg", "yyzzimg");
    }

    /** Vehicle-owner fields a new user starts with, all empty. */
    private static final String[] UR_FIELDS = {"ur_truename", "ur_carcode", "ur_pcardid", "ur_pcardimg_z",
            "ur_pcardimg_f", "ur_xslicimg", "ur_jslicimg", "ur_poiimg", "ur_yyzzimg", "ur_carimg_1", "ur_carimg_2",
            "ur_carimg_3", "ur_customline", "ur_custombox", "ur_customprice", "ur_isdoublebox", "ur_iscoldbox",
            "ur_paytype"};
    /** Order times and ids that stay empty until the step that sets them. */
    private static final String[] ORDER_FIELDS = {"do_curid", "do_confirm_time", "do_cancel_time",
            "do_start_time", "do_start_img", "do_back_time", "do_back_img", "do_f_confirm_time",
            "do_p_confirm_time", "do_r_confirm_time"};

    final JsonArray boxes;
    final List<JsonObject> owners = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> demands = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final JsonObject appinfo;
    /** Latest SMS code per phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Served images, keyed "folder/name". */
    final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    Endpoints(JsonObject seed) {
        boxes = seed.getAsJsonArray("boxes");
        appinfo = seed.getAsJsonObject("appinfo");
        addAll(seed, "owners", owners);
        addAll(seed, "users", users);
        addAll(seed, "demands", demands);
        addAll(seed, "orders", orders);
    }

    /** Loads one seed list and makes an image for every image name its rows refer to. */
    private void addAll(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject();
            into.add(row);
            for (String f : row.keySet()) {
                if (f.contains("img") && row.get(f).isJsonPrimitive() && !str(row, f).isEmpty()) {
                    images.put(folder(f) + "/" + str(row, f), png(str(row, f)));
                }
            }
        }
    }

    JsonObject call(String path, Req r) {
        switch (path) {
            case "Appapi/Common/impl_send_phonever": return sendCode(r);
            case "Appapi/Common/list_sysboxinfo": return boxList();
            case "Appapi/Common/get_app_info": return appInfo(r);
            case "Appapi/User/impl_login_ruser": return login(r);
            case "Appapi/User/impl_reg_ruser": return register(r);
            case "Appapi/User/impl_reg_ruser_rinfo":
            case "Appapi/User/impl_update_ruser": return updateUser(r);
            case "Appapi/User/impl_update_ruser_pwd": return changePassword(r);
            case "Appapi/User/get_r_userinfo": return userInfo(r);
            case "Appapi/User/impl_update_ruser_hdimg": return headImg(r);
            case "Appapi/Demand/list_demand":
            case "Appapi/Demand/search_demand": return listDemands(r);
            case "Appapi/Demand/detail_demand": return demandDetail(r);
            case "Appapi/Order/impl_order_apply_forxj": return apply(r, 1);
            case "Appapi/Order/impl_order_apply_forbj": return apply(r, 2);
            case "Appapi/Order/list_order": return listOrders(r);
            case "Appapi/Order/detail_order": return orderDetail(r);
            case "Appapi/Order/get_judge_forur": return judge(r);
            case "Appapi/Order/impl_order_startimgup": return startImg(r);
            case "Appapi/Order/impl_order_start": return start(r);
            case "Appapi/Order/impl_order_finance_extra": return financeExtra(r);
            case "Appapi/Order/impl_order_back": return back(r);
            case "Appapi/Order/impl_order_finance_ck": return finish(r);
            case "Appapi/Order/impl_ck_order": return confirmChange(r);
            case "Appapi/Order/impl_agree_cancel_order": return agreeCancel(r);
            default: return null;
        }
    }

    // ---- common ----

    private JsonObject sendCode(Req r) {
        String phone = r.get("phonenum");
        if (phone.isEmpty()) {
            return fail("请填写手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码: " + code);
        return ok();
    }

    private JsonObject boxList() {
        JsonObject res = ok();
        res.add("boxlist", boxes);
        return res;
    }

    String appPath() {
        return str(appinfo, "sapp_appurl");
    }

    /** The package offered for download: a few generated bytes, no real app archive. */
    byte[] appPackage() {
        return ("stand-in app package, version " + str(appinfo, "sapp_version") + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject appInfo(Req r) {
        JsonObject a = appinfo.deepCopy();
        a.addProperty("sapp_appurl", r.base + appPath());
        JsonObject res = ok();
        res.add("appinfo", a);
        return res;
    }

    // ---- users ----

    private JsonObject login(Req r) {
        JsonObject u = userBy("u_phone", r.get("u_phone"));
        if (u == null || !str(u, "u_password").equals(r.get("u_password"))) {
            return fail("手机号或密码错误");
        }
        u.addProperty("u_lastlgtime", now());
        JsonObject res = ok();
        res.add("result", withoutPassword(u));
        return res;
    }

    private JsonObject register(Req r) {
        String phone = r.get("phonenum");
        String pwd = r.get("passwd1");
        if (phone.isEmpty()) {
            return fail("请填写手机号");
        }
        if (userBy("u_phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(phone, r.get("phonever"))) {
            return fail("验证码错误");
        }
        String bad = checkPasswords(pwd, r.get("passwd2"));
        if (bad != null) {
            return fail(bad);
        }
        JsonObject u = new JsonObject();
        String id = nextId(users, "u_id");
        for (String f : UR_FIELDS) {
            u.addProperty(f, "");
        }
        u.addProperty("u_id", id);
        u.addProperty("u_type", "2");
        u.addProperty("u_name", phone);
        u.addProperty("u_phone", phone);
        u.addProperty("u_password", pwd);
        u.addProperty("u_headerimg", "");
        u.addProperty("u_state", "0");
        u.addProperty("u_intime", now());
        u.addProperty("ur_id", id);
        u.addProperty("ur_intime", now());
        storeDetails(u, r);
        u.addProperty("u_viewname", str(u, "ur_truename"));
        users.add(u);
        codes.remove(phone);
        JsonObject res = ok();
        res.addProperty("ruid", id);
        return res;
    }

    /** impl_reg_ruser_rinfo and impl_update_ruser: stores the submitted ur_ fields and images. */
    private JsonObject updateUser(Req r) {
        JsonObject u = userBy("u_id", r.get("ur_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        storeDetails(u, r);
        return ok();
    }

    private void storeDetails(JsonObject u, Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (e.getKey().startsWith("ur_") && !e.getKey().equals("ur_id")) {
                u.addProperty(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, Upload> e : r.files.entrySet()) {
            if (e.getKey().startsWith("ur_")) {
                u.addProperty(e.getKey(), store(e.getKey(), e.getValue()));
            }
        }
        u.addProperty("ur_uptime", now());
    }

    private JsonObject changePassword(Req r) {
        String phone = r.get("phonenum");
        String pwd = r.get("newpwd");
        JsonObject u = userBy("u_phone", phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(phone, r.get("phonever"))) {
            return fail("验证码错误");
        }
        String bad = checkPasswords(pwd, r.get("newpwd_ck"));
        if (bad != null) {
            return fail(bad);
        }
        u.addProperty("u_password", pwd);
        codes.remove(phone);
        return ok();
    }

    private JsonObject userInfo(Req r) {
        JsonObject u = userBy("u_id", r.get("ruid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject res = ok();
        res.add("r_binfo", withoutPassword(u));
        res.add("r_rinfo", withoutPassword(u));
        return res;
    }

    private JsonObject headImg(Req r) {
        JsonObject u = userBy("u_id", r.get("ruid"));
        Upload img = r.files.get("u_headerimg");
        if (u == null) {
            return fail("用户不存在");
        }
        if (img == null) {
            return fail("请选择头像");
        }
        String name = store("u_headerimg", img);
        u.addProperty("u_headerimg", name);
        JsonObject res = ok();
        res.addProperty("result", name);
        return res;
    }

    private boolean codeMatches(String phone, String code) {
        return codes.containsKey(phone) && codes.get(phone).equals(code);
    }

    private static String checkPasswords(String pwd, String again) {
        if (pwd.length() < 6) {
            return "密码至少6位";
        }
        return pwd.equals(again) ? null : "两次输入的密码不一致";
    }

    // ---- demands ----

    private JsonObject listDemands(Req r) {
        int page = Math.max(1, toInt(r.get("p")));
        int type = toInt(r.get("ptype"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : demands) {
            if (toInt(str(d, "d_publish_type")) == type
                    && inRange(str(d, "d_intime"), r.get("intime1"), r.get("intime2"))
                    && inRange(str(d, "d_arr_date") + " " + str(d, "d_arr_time"), r.get("arrtime1"), r.get("arrtime2"))
                    && matchesPlace(d, r)) {
                rows.add(d);
            }
        }
        rows.sort((a, b) -> str(b, "d_intime").compareTo(str(a, "d_intime")));
        JsonArray stmt = new JsonArray();
        for (JsonObject d : page(rows, page)) {
            stmt.add(demandRow(d, r.get("ruid")));
        }
        JsonObject res = ok();
        res.addProperty("p", String.valueOf(page));
        res.addProperty("count", rows.size());
        res.add("stmt", stmt);
        return res;
    }

    /** Company (part of the name), destination province and city; an empty filter matches all. */
    private boolean matchesPlace(JsonObject d, Req r) {
        return str(owner(d), "uf_company").contains(r.get("fcompany"))
                && (r.get("destprovince").isEmpty() || r.get("destprovince").equals(str(d, "d_dest_province")))
                && (r.get("destcity").isEmpty() || r.get("destcity").equals(str(d, "d_dest_city")));
    }

    private JsonObject demandDetail(Req r) {
        JsonObject d = byId(demands, "d_id", r.get("did"));
        if (d == null) {
            return fail("需求不存在");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("boxes")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonObject box = box(str(g, "db_boxid"));
            g.addProperty("db_did", str(d, "d_id"));
            g.addProperty("sb_name", str(box, "sb_name"));
            g.addProperty("sb_type", str(box, "sb_type"));
            goods.add(g);
        }
        JsonObject res = ok();
        res.add("demand", demandRow(d, r.get("ruid")));
        res.add("demandbox", goods);
        return res;
    }

    /** Demand with its cargo owner's fields, its goods, and this user's latest order on it. */
    private JsonObject demandRow(JsonObject d, String uid) {
        JsonObject row = joined(d);
        row.add("arrboxinfos", goods(d.getAsJsonArray("boxes"), "db_"));
        JsonObject o = latestOrder(uid, str(d, "d_id"));
        if (o != null) {
            row.addProperty("do_id", str(o, "do_id"));
            row.addProperty("do_state", state(o));
        }
        return row;
    }

    private JsonObject joined(JsonObject d) {
        JsonObject row = plain(d);
        for (Map.Entry<String, JsonElement> e : owner(d).entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return row;
    }

    /** GoodsBean rows (sb_id, sb_name, db_boxnum, db_single_offer) from demand or order lines. */
    private JsonArray goods(JsonArray lines, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("sb_id", str(l, prefix + "boxid"));
            g.addProperty("sb_name", str(box(str(l, prefix + "boxid")), "sb_name"));
            g.addProperty("db_boxnum", str(l, prefix + "boxnum"));
            g.addProperty("db_single_offer", str(l, prefix + "single_offer"));
            out.add(g);
        }
        return out;
    }

    // ---- orders ----

    /** applydata: {do_uid, do_did, dob_info: [{dob_boxid, dob_boxnum, dob_single_offer?}]} */
    private JsonObject apply(Req r, int type) {
        JsonObject a;
        try {
            a = new JsonParser().parse(r.get("applydata")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("申请数据有误");
        }
        JsonObject u = userBy("u_id", str(a, "do_uid"));
        JsonObject d = byId(demands, "d_id", str(a, "do_did"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!"1".equals(str(u, "u_state"))) {
            return fail("用户未审核通过或被禁用,请联系管理人员");
        }
        if (d == null) {
            return fail("需求不存在");
        }
        if (toInt(str(d, "d_publish_type")) != type) {
            return fail("需求类型不符");
        }
        JsonObject last = latestOrder(str(u, "u_id"), str(d, "d_id"));
        if (last != null && state(last) != 3 && state(last) != 4) {
            return fail("您已申请过该需求");
        }
        JsonArray info = a.has("dob_info") ? a.getAsJsonArray("dob_info") : new JsonArray();
        if (info.size() == 0) {
            return fail("请至少选择一种货物");
        }
        String id = nextId(orders, "do_id");
        JsonArray lines = new JsonArray();
        for (JsonElement e : info) {
            JsonObject item = e.getAsJsonObject();
            JsonObject db = null;
            for (JsonElement b : d.getAsJsonArray("boxes")) {
                if (str(b.getAsJsonObject(), "db_boxid").equals(str(item, "dob_boxid"))) {
                    db = b.getAsJsonObject();
                }
            }
            if (db == null) {
                return fail("需求中没有该箱型");
            }
            int num = toInt(str(item, "dob_boxnum"));
            if (num <= 0 || num > toInt(str(db, "db_boxnum"))) {
                return fail("箱量超出可申请数量");
            }
            String offer = str(db, "db_single_offer");
            if ("0".equals(offer)) {
                float price = toFloat(str(item, "dob_single_offer"));
                if (price <= 0) {
                    return fail("请填写报价");
                }
                offer = new BigDecimal(str(item, "dob_single_offer")).stripTrailingZeros().toPlainString();
            }
            JsonObject line = new JsonObject();
            line.addProperty("dob_id", id + "_" + (lines.size() + 1));
            line.addProperty("dob_boxid", str(db, "db_boxid"));
            line.addProperty("dob_boxnum", String.valueOf(num));
            line.addProperty("dob_single_offer", offer);
            lines.add(line);
        }
        JsonObject o = new JsonObject();
        for (String f : ORDER_FIELDS) {
            o.addProperty(f, "");
        }
        o.addProperty("do_id", id);
        o.addProperty("do_uid", str(u, "u_id"));
        o.addProperty("do_did", str(d, "d_id"));
        o.addProperty("do_publishtype", String.valueOf(type));
        o.addProperty("do_intime", now());
        o.addProperty("do_state", 1);
        o.addProperty("do_process_state", 0);
        o.addProperty("do_start_flag", "0");
        o.addProperty("do_updatetype", "0");
        o.add("boxes", lines);
        o.add("boxes_n", new JsonArray());
        o.add("fees", new JsonArray());
        o.add("process", new JsonArray());
        progress(o, 1, "已提交申请,等待货主审核");
        orders.add(o);
        return ok();
    }

    /** type 1: current orders, type 2: ended ones (states 3, 4, 7, 99). */
    private JsonObject listOrders(Req r) {
        String uid = r.get("uid");
        if (userBy("u_id", uid) == null) {
            return fail("用户不存在");
        }
        int page = Math.max(1, toInt(r.get("p")));
        boolean ended = toInt(r.get("type")) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            int s = state(o);
            boolean isEnded = s == 3 || s == 4 || s == 7 || s == 99;
            if (str(o, "do_uid").equals(uid) && isEnded == ended
                    && inRange(str(o, "do_intime"), r.get("time1"), r.get("time2"))
                    && matchesPlace(byId(demands, "d_id", str(o, "do_did")), r)) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> str(b, "do_intime").compareTo(str(a, "do_intime")));
        JsonArray result = new JsonArray();
        for (JsonObject o : page(rows, page)) {
            JsonObject row = joined(byId(demands, "d_id", str(o, "do_did")));
            for (Map.Entry<String, JsonElement> e : plain(o).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
            row.add("arr_orderboxinfos", goods(o.getAsJsonArray("boxes"), "dob_"));
            result.add(row);
        }
        JsonObject res = ok();
        res.addProperty("p", String.valueOf(page));
        res.addProperty("count", rows.size());
        res.add("result", result);
        return res;
    }

    private JsonObject orderDetail(Req r) {
        JsonObject o = own("do_id", r.get("doid"), r.get("uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        JsonObject driver = withoutPassword(userBy("u_id", str(o, "do_uid")));
        JsonObject demand = joined(byId(demands, "d_id", str(o, "do_did")));
        demand.addProperty("d_txd_img", r.base + LogisticsServer.IMG_PREFIX + "other/" + str(demand, "d_txd_img"));
        demand.addProperty("d_cz", str(driver, "ur_truename"));
        demand.addProperty("d_cz_contact", str(driver, "u_phone"));
        demand.addProperty("d_vnum", str(driver, "ur_carcode"));
        JsonObject order = plain(o);
        for (Map.Entry<String, JsonElement> e : driver.entrySet()) {
            order.add(e.getKey(), e.getValue());
        }
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("boxes")) {
            amount = amount.add(new BigDecimal(str(e.getAsJsonObject(), "dob_single_offer"))
                    .multiply(BigDecimal.valueOf(toInt(str(e.getAsJsonObject(), "dob_boxnum")))));
        }
        order.addProperty("do_amount", amount.stripTrailingZeros().toPlainString());
        JsonObject res = ok();
        res.add("demand", demand);
        res.add("order", order);
        res.add("boxinfo", boxInfo(o, "boxes"));
        res.add("boxinfo_n", boxInfo(o, "boxes_n"));
        res.add("dfelist", o.getAsJsonArray("fees"));
        res.add("process", o.getAsJsonArray("process"));
        return res;
    }

    private JsonArray boxInfo(JsonObject o, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray(key)) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonObject box = box(str(b, "dob_boxid"));
            b.addProperty("dob_doid", str(o, "do_id"));
            b.addProperty("sb_name", str(box, "sb_name"));
            b.addProperty("sb_type", str(box, "sb_type"));
            out.add(b);
        }
        return out;
    }

    /** The cargo owner's evaluation of the driver on this order. */
    private JsonObject judge(Req r) {
        JsonObject o = own("do_id", r.get("doid"), r.get("uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!o.has("judge")) {
            return fail("暂无评价");
        }
        JsonObject res = ok();
        res.add("jrinfo", o.get("judge"));
        return res;
    }

    /** 交接单: the hand-over slip photo of a confirmed order (2/20). */
    private JsonObject startImg(Req r) {
        JsonObject o = own("do_curid", r.get("do_curid"), r.get("do_uid"));
        Upload img = r.files.get("doimg");
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!inProcess(o, 20)) {
            return fail(WRONG_STATE);
        }
        if (img == null) {
            return fail("请上传交接单照片");
        }
        o.addProperty("do_start_img", store("doimg", img));
        o.addProperty("do_start_flag", "1");
        progress(o, 20, "已上传交接单");
        return ok();
    }

    /** 背箱: 2/20 with the slip uploaded becomes 2/21. */
    private JsonObject start(Req r) {
        JsonObject o = own("do_curid", r.get("do_curid"), r.get("do_uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!inProcess(o, 20)) {
            return fail(WRONG_STATE);
        }
        if ("0".equals(str(o, "do_start_flag"))) {
            return fail("请先上传交接单");
        }
        o.addProperty("do_process_state", 21);
        o.addProperty("do_start_time", now());
        progress(o, 21, "已背箱");
        return ok();
    }

    /** 增减金额 on 2/21: dfe_type 1 adds, 2 deducts; the cargo owner confirms it later. */
    private JsonObject financeExtra(Req r) {
        JsonObject o = own("do_id", r.get("dfe_oid"), r.get("dfe_ruid"));
        int type = toInt(r.get("dfe_type"));
        String amount = r.get("dfe_amount");
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!inProcess(o, 21)) {
            return fail(WRONG_STATE);
        }
        if ((type != 1 && type != 2) || toFloat(amount) <= 0) {
            return fail("请输入正确的金额");
        }
        addFee(o, type, amount, r.get("dfe_syno"));
        progress(o, 21, (type == 1 ? "申请增加金额" : "申请减少金额") + amount + "元");
        return ok();
    }

    /** 落箱 on 2/21: keeps the bank details for payment, becomes 2/22. */
    private JsonObject back(Req r) {
        JsonObject o = own("do_curid", r.get("do_curid"), r.get("do_uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!inProcess(o, 21)) {
            return fail(WRONG_STATE);
        }
        if (r.get("df_bankname").isEmpty() || r.get("df_bankaccount").isEmpty() || r.get("df_bankuser").isEmpty()) {
            return fail("请填写完整的收款信息");
        }
        for (String f : new String[]{"df_bankname", "df_bankaccount", "df_bankuser"}) {
            o.addProperty(f, r.get(f));
        }
        o.addProperty("do_process_state", 22);
        o.addProperty("do_back_time", now());
        progress(o, 22, "已落箱");
        return ok();
    }

    /** 完成 on 2/25 (paid): finished, with the driver's score and comment. */
    private JsonObject finish(Req r) {
        JsonObject o = own("do_id", r.get("do_id"), r.get("do_uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (!inProcess(o, 25)) {
            return fail(WRONG_STATE);
        }
        o.addProperty("jf_score", r.get("jf_score"));
        o.addProperty("jf_judge_con", r.get("jf_judge_con"));
        o.addProperty("do_state", 99);
        o.addProperty("do_process_state", 99);
        o.addProperty("do_r_confirm_time", now());
        progress(o, 99, "已完成");
        return ok();
    }

    /** 确认 on state 6: do_ck_result 1 takes the changed goods and returns to state 2. */
    private JsonObject confirmChange(Req r) {
        JsonObject o = own("do_id", r.get("do_id"), r.get("do_uid"));
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (state(o) != 6) {
            return fail(WRONG_STATE);
        }
        if (!"1".equals(r.get("do_ck_result"))) {
            return fail("确认结果有误");
        }
        o.add("boxes", o.get("boxes_n"));
        o.add("boxes_n", new JsonArray());
        o.addProperty("do_state", 2);
        o.addProperty("do_updatetype", "0");
        progress(o, 2, "车主已确认订单变更");
        return ok();
    }

    /** 确定 on state 70 (cancelled by the cargo owner): 71 when compensation is claimed, else 7. */
    private JsonObject agreeCancel(Req r) {
        JsonObject o = own("do_id", r.get("doid"), r.get("ruid"));
        String amount = r.get("dfe_amount");
        if (o == null) {
            return fail(NO_ORDER);
        }
        if (state(o) != 70) {
            return fail(WRONG_STATE);
        }
        if (!amount.matches("[0-9]+(\\.[0-9]+)?")) {
            return fail("请输入正确的金额");
        }
        for (String f : new String[]{"df_bankname", "df_bankaccount", "df_bankuser"}) {
            o.addProperty(f, r.get(f));
        }
        for (Map.Entry<String, Upload> e : r.files.entrySet()) {
            o.addProperty(e.getKey(), store(e.getKey(), e.getValue()));
        }
        boolean claim = toFloat(amount) > 0;
        if (claim) {
            addFee(o, 1, amount, "取消补偿");
        }
        o.addProperty("do_state", claim ? 71 : 7);
        progress(o, claim ? 71 : 7, claim ? "车主已确认取消,申请补偿" + amount + "元" : "车主已确认取消");
        return ok();
    }

    private void addFee(JsonObject o, int type, String amount, String syno) {
        int max = 0;
        for (JsonObject other : orders) {
            for (JsonElement e : other.getAsJsonArray("fees")) {
                max = Math.max(max, toInt(str(e.getAsJsonObject(), "dfe_id")));
            }
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("dfe_id", String.valueOf(max + 1));
        fee.addProperty("dfe_dfid", "");
        fee.addProperty("dfe_oid", str(o, "do_id"));
        fee.addProperty("dfe_ruid", str(o, "do_uid"));
        fee.addProperty("dfe_type", type);
        fee.addProperty("dfe_amount", amount);
        fee.addProperty("dfe_syno", syno);
        fee.addProperty("dfe_intime", now());
        fee.addProperty("dfe_confirmtime", "");
        fee.addProperty("dfe_state", 1);
        o.getAsJsonArray("fees").add(fee);
    }

    private void progress(JsonObject o, int pstate, String msg) {
        JsonObject p = new JsonObject();
        p.addProperty("pstate", pstate);
        p.addProperty("pmsg", msg);
        p.addProperty("ptime", now());
        o.getAsJsonArray("process").add(p);
        o.addProperty("do_uptime", now());
    }

    private static boolean inProcess(JsonObject o, int process) {
        return state(o) == 2 && toInt(str(o, "do_process_state")) == process;
    }

    /** The user's order found by do_id or do_curid; null when missing or someone else's. */
    private JsonObject own(String key, String value, String uid) {
        for (JsonObject o : orders) {
            if (!value.isEmpty() && str(o, key).equals(value) && str(o, "do_uid").equals(uid)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject latestOrder(String uid, String did) {
        JsonObject last = null;
        for (JsonObject o : orders) {
            if (str(o, "do_uid").equals(uid) && str(o, "do_did").equals(did)
                    && (last == null || toInt(str(o, "do_id")) > toInt(str(last, "do_id")))) {
                last = o;
            }
        }
        return last;
    }

    // ---- helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    static JsonObject fail(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", error);
        return o;
    }

    private JsonObject userBy(String key, String value) {
        return value.isEmpty() ? null : byId(users, key, value);
    }

    private JsonObject owner(JsonObject d) {
        return byId(owners, "u_id", str(d, "d_uid"));
    }

    private JsonObject box(String id) {
        for (JsonElement e : boxes) {
            if (str(e.getAsJsonObject(), "sb_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject byId(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String nextId(List<JsonObject> rows, String key) {
        int max = 0;
        for (JsonObject o : rows) {
            max = Math.max(max, toInt(str(o, key)));
        }
        return String.valueOf(max + 1);
    }

    /** A copy without the nested lists kept inside demands and orders. */
    private static JsonObject plain(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new String[]{"boxes", "boxes_n", "fees", "process", "judge"}) {
            c.remove(k);
        }
        return c;
    }

    private static JsonObject withoutPassword(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("u_password");
        return c;
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_ROWS);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_ROWS));
    }

    /** Text times compared as text: from is inclusive, to covers everything it is a prefix of. */
    private static boolean inRange(String v, String from, String to) {
        return (from.isEmpty() || v.compareTo(from) >= 0)
                && (to.isEmpty() || v.substring(0, Math.min(v.length(), to.length())).compareTo(to) <= 0);
    }

    private static int state(JsonObject o) {
        return toInt(str(o, "do_state"));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float toFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String folder(String field) {
        return FOLDERS.containsKey(field) ? FOLDERS.get(field) : "other";
    }

    /** Keeps an upload under its field's folder and returns the new file name. */
    private String store(String field, Upload img) {
        int dot = img.filename.lastIndexOf('.');
        String name = field + "_" + System.currentTimeMillis() + "_" + (++seq) + (dot < 0 ? ".png" : img.filename.substring(dot));
        images.put(folder(field) + "/" + name, img.bytes);
        return name;
    }

    /** A small one-colour PNG standing for an image the seed names. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, name.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
