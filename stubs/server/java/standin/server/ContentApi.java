// Stand-in for the app's company server: messages and announcements, info articles (comments, favourites, shares, web page), videos, road reports and the report menu.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentApi extends Api {

    ContentApi(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("app$arcticle/listArcticleType", this::messageTypes);
        m.put("app$arcticle/listMessageRecord", this::messages);
        m.put("app$arcticle/updateMsgRead", this::markRead);
        m.put("app$arcticle/listArcticle", this::announcements);
        m.put("app$arcticle/detail", this::announcement);

        m.put("app$infoarticle/getArticleClassList", r -> ok(db.where("info_class", "parent", r.has("parent") ? r.get("parent") : "index")));
        m.put("app$infoarticle/getArticleList", this::articles);
        m.put("app$infoarticle/getMyArticleList", this::myArticles);
        m.put("app$infoarticle/getArticleById", r -> {
            Map<String, String> a = db.byId("info_article", r.get("id"));
            return a == null ? fail("文章不存在") : ok(articleView(a));
        });
        m.put("app$infoarticle/saveArticle", this::saveArticle);
        m.put("app$infoarticle/deleteArticle", this::deleteArticle);
        m.put("app$infoarticle/saveArticleComment", this::saveComment);
        m.put("app$infoarticle/deleteArticleComment", this::deleteComment);
        m.put("app$infoarticle/getCommentList", r -> page(newest(db.where("info_comment", "article_id", r.get("article_id")), "comment_date"), r));
        m.put("app$infoarticle/collectArticle", this::collect);
        m.put("app$infoarticle/getMyFavourArticleList", this::favourites);
        m.put("app$infoarticle/deleteCollectArticle", this::uncollect);
        m.put("app$infoarticle/shareArticle", this::share);
        m.put("app$infoarticle/getCommentCount", this::counts);
        m.put("app$infoarticle/getArticle", this::articlePage);

        m.put("app$video/listVideoType", r -> ok(db.t("video_type")));
        m.put("app$video/listVideo", r -> page(newest(r.has("video_type") ? db.where("video", "video_type", r.get("video_type"))
                : db.t("video"), "publish_date"), r));
        m.put("app$video/detail", this::video);

        m.put("app$report/listReportType", r -> ok(db.t("report_type")));
        m.put("app$report/listReport", this::reports);
        m.put("app$report/listReportComment", this::reportComments);
        m.put("app$report/listNeedRemindReport", this::nearReports);
        m.put("app$report/saveReport", this::saveReport);
        m.put("app$report/updateReportStatus", this::expireReport);
        m.put("app$wlhnreport/getWlhnReportModel", r -> ok(reportMenu("")));
    }

    // ---- messages ----

    private Object messageTypes(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> t : db.t("msg_type")) {
            String unread = "";
            if ("record".equals(get(t, "kind"))) {
                unread = String.valueOf(db.where("msg_record", "type_id", get(t, "id"), "user_id", r.get("user_id"), "is_read", "0").size());
            }
            out.add(row("id", get(t, "id"), "type_name", get(t, "type_name"), "unread_count", unread));
        }
        return ok(out);
    }

    private Object messages(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> rec : newest(db.where("msg_record", "type_id", r.get("type_id"), "user_id", r.get("user_id")), "create_date")) {
            Map<String, String> v = copy(rec);
            Map<String, String> o = db.byId("orders", get(rec, "order_id"));
            v.put("consigner_area_name", get(db.area(get(o, "consigner_area_id")), "area_full_name"));
            v.put("consignee_area_name", get(db.area(get(o, "consignee_area_id")), "area_full_name"));
            out.add(v);
        }
        return page(out, r);
    }

    private Object markRead(Req r) {
        Map<String, String> rec = db.byId("msg_record", r.get("massage_id"));
        if (rec == null) {
            return fail("消息不存在");
        }
        rec.put("is_read", "1");
        return ok(null);
    }

    private Object announcements(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> a : newest(db.where("announcement", "article_state", "1"), "publish_date")) {
            if ((!r.has("article_type") || r.get("article_type").equals(get(a, "article_type")))
                    && (!r.has("push_type") || r.get("push_type").equals(get(a, "push_type")))) {
                Map<String, Object> v = new LinkedHashMap<String, Object>(a);
                v.put("good_count", Integer.parseInt(get(a, "good_count").isEmpty() ? "0" : get(a, "good_count")));
                out.add(v);
            }
        }
        return page(out, r);
    }

    private Object announcement(Req r) {
        Map<String, String> a = db.byId("announcement", r.get("article_id"));
        if (a == null) {
            return fail("文章不存在");
        }
        a.put("click_count", String.valueOf(Integer.parseInt(get(a, "click_count").isEmpty() ? "0" : get(a, "click_count")) + 1));
        return ok(copy(a));
    }

    // ---- info articles ----

    private Map<String, String> articleView(Map<String, String> a) {
        Map<String, String> v = copy(a);
        String id = get(a, "id");
        v.put("comment_count", String.valueOf(db.where("info_comment", "article_id", id).size()));
        v.put("collect_count", String.valueOf(db.where("info_collect", "article_id", id).size()));
        v.put("share_count", String.valueOf(db.where("info_share", "article_id", id).size()));
        return v;
    }

    private List<Map<String, String>> articleViews(List<Map<String, String>> rows, Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        String key = r.get("search_key");
        for (Map<String, String> a : newest(rows, "create_date")) {
            if (get(a, "article_title").contains(key) || get(a, "article_context").contains(key)) {
                out.add(articleView(a));
            }
        }
        return out;
    }

    /** Audited articles: recommended ones for recommend_flag "1", else those of the class (all when none). */
    private Object articles(Req r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> a : db.where("info_article", "audit_flag", "1")) {
            if ((!r.has("recommend_flag") || r.get("recommend_flag").equals(get(a, "recommend_flag")))
                    && (!r.has("article_class_id") || r.get("article_class_id").equals(get(a, "article_class_id")))) {
                rows.add(a);
            }
        }
        return page(articleViews(rows, r), r);
    }

    private Object myArticles(Req r) {
        return page(articleViews(db.where("info_article", "create_user_code", r.get("user_code")), r), r);
    }

    /** New (no id) or changed article of its author; it waits for audit again (audit_flag "0"). */
    private Object saveArticle(Req r) {
        Map<String, String> a = null;
        if (r.has("id")) {
            a = db.byId("info_article", r.get("id"));
            if (a == null) {
                return fail("文章不存在");
            }
            if (!get(a, "create_user_code").equals(r.get("create_user_code"))) {
                return fail("只能修改自己的文章");
            }
        }
        if (!r.has("article_title") || !r.has("article_context")) {
            return fail("标题和内容不能为空");
        }
        if (db.byId("info_class", r.get("article_class_id")) == null) {
            return fail("请选择文章类型");
        }
        if (a == null) {
            Map<String, String> author = db.first("driver", "driver_phone", r.get("create_user_code"));
            a = db.insert("info_article", row("create_user_code", r.get("create_user_code"),
                    "create_user_name", get(author, "driver_name"), "create_date", Store.now(), "is_top", "0",
                    "recommend_flag", "0", "hotspot_flag", "0", "click_rate", "0", "article_img", ""));
        }
        put(a, r, "article_class_id", "article_title", "article_context");
        putFile(a, r, "article_img", "article_img");
        a.put("audit_flag", "0");
        a.put("audit_date", "");
        return ok(null, "保存成功,请等待审核");
    }

    private Object deleteArticle(Req r) {
        Map<String, String> a = db.byId("info_article", r.get("id"));
        if (a == null) {
            return fail("文章不存在");
        }
        db.t("info_article").remove(a);
        for (String t : new String[]{"info_comment", "info_collect", "info_share"}) {
            db.t(t).removeAll(db.where(t, "article_id", get(a, "id")));
        }
        return ok(null, "删除成功");
    }

    private Object saveComment(Req r) {
        if (db.byId("info_article", r.get("id")) == null) {
            return fail("文章不存在");
        }
        if (!r.has("$comment")) {
            return fail("请输入评论内容");
        }
        Map<String, String> author = db.first("driver", "driver_phone", r.get("$comment_user_code"));
        db.insert("info_comment", row("article_id", r.get("id"), "comment", r.get("$comment"),
                "comment_user_code", r.get("$comment_user_code"), "comment_user_name", get(author, "driver_name"),
                "comment_date", Store.now()));
        return ok(null, "评论成功");
    }

    private Object deleteComment(Req r) {
        Map<String, String> c = db.byId("info_comment", r.get("id"));
        if (c == null) {
            return fail("评论不存在");
        }
        if (!get(c, "comment_user_code").equals(r.get("user_code"))) {
            return fail("只能删除自己的评论");
        }
        db.t("info_comment").remove(c);
        return ok(null, "删除成功");
    }

    private Object collect(Req r) {
        if (db.byId("info_article", r.get("article_id")) == null) {
            return fail("文章不存在");
        }
        if (!r.has("user_code")) {
            return fail("请先登录");
        }
        if (db.first("info_collect", "article_id", r.get("article_id"), "user_code", r.get("user_code")) != null) {
            return fail("您已收藏过该文章");
        }
        db.insert("info_collect", row("article_id", r.get("article_id"), "user_code", r.get("user_code"), "create_date", Store.now()));
        return ok(null, "收藏成功");
    }

    private Object favourites(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : newest(db.where("info_collect", "user_code", r.get("user_code")), "create_date")) {
            Map<String, String> a = db.byId("info_article", get(c, "article_id"));
            if (a != null) {
                out.add(articleView(a));
            }
        }
        return page(out, r);
    }

    private Object uncollect(Req r) {
        List<Map<String, String>> rows = db.where("info_collect", "article_id", r.get("article_id"), "user_code", r.get("user_code"));
        if (rows.isEmpty()) {
            return fail("未收藏该文章");
        }
        db.t("info_collect").removeAll(rows);
        return ok(null, "已取消收藏");
    }

    private Object share(Req r) {
        if (db.byId("info_article", r.get("article_id")) == null) {
            return fail("文章不存在");
        }
        db.insert("info_share", row("article_id", r.get("article_id"), "user_code", r.get("user_code"),
                "share_type", r.get("share_type"), "create_date", Store.now()));
        return ok(null, "分享成功");
    }

    private Object counts(Req r) {
        Map<String, String> a = db.byId("info_article", r.get("article_id"));
        if (a == null) {
            return fail("文章不存在");
        }
        Map<String, String> v = articleView(a);
        return ok(row("article_class_title", get(db.byId("info_class", get(a, "article_class_id")), "name"),
                "comment_count", get(v, "comment_count"), "collect_count", get(v, "collect_count"), "share_count", get(v, "share_count")));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The page a WebView shows (and a share links to): title, author, date, picture and text. */
    private Object articlePage(Req r) {
        Map<String, String> a = db.byId("info_article", r.get("id"));
        if (a == null) {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>文章不存在</title></head><body><p>文章不存在</p></body></html>";
        }
        a.put("click_rate", String.valueOf(Integer.parseInt(get(a, "click_rate").isEmpty() ? "0" : get(a, "click_rate")) + 1));
        StringBuilder body = new StringBuilder();
        for (String p : get(a, "article_context").split("\n")) {
            body.append("<p>").append(html(p)).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(get(a, "article_title")) + "</title></head><body>"
                + "<h2>" + html(get(a, "article_title")) + "</h2>"
                + "<p>" + html(get(a, "create_user_name")) + " " + html(get(a, "create_date")) + "</p>"
                + (get(a, "article_img").isEmpty() ? "" : "<img style=\"max-width:100%\" src=\"" + html(get(a, "article_img")) + "\">")
                + body + "</body></html>";
    }

    // ---- videos ----

    private Object video(Req r) {
        Map<String, String> v = db.byId("video", r.get("video_id"));
        if (v == null) {
            return fail("视频不存在");
        }
        v.put("view_count", String.valueOf(Integer.parseInt(get(v, "view_count").isEmpty() ? "0" : get(v, "view_count")) + 1));
        return ok(copy(v));
    }

    // ---- road reports ----

    /** Metres between two points (haversine); -1 when a coordinate is missing. */
    private static double metres(String lat1, String lng1, String lat2, String lng2) {
        if (Store.num(lat1) == null || Store.num(lng1) == null || Store.num(lat2) == null || Store.num(lng2) == null) {
            return -1;
        }
        double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
        double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private Map<String, String> reportView(Map<String, String> rep, Req r) {
        Map<String, String> v = copy(rep);
        Map<String, String> d = db.byId("driver", get(rep, "driver_id"));
        v.put("driver_name", get(d, "driver_name"));
        v.put("real_pic", get(d, "real_pic"));
        v.put("create_user", get(d, "driver_phone"));
        v.put("type_logo", get(db.byId("report_type", get(rep, "report_type")), "type_logo"));
        v.put("reply_driver_name", driverName(get(rep, "reply_driver_id")));
        v.put("address_area", get(rep, "address_city") + get(rep, "address_district"));
        int comments = 0;
        for (Map<String, String> c : db.where("report", "report_id", get(rep, "id"))) {
            comments += get(c, "id").equals(get(rep, "id")) ? 0 : 1;
        }
        v.put("counts", String.valueOf(comments));
        double m = metres(r.get("latitude"), r.get("longitude"), get(rep, "latitude"), get(rep, "longitude"));
        v.put("distance", m < 0 ? "" : String.valueOf(Math.round(m)));
        return v;
    }

    /** Top-level reports: the driver's own (any state) or everyone's valid ones; nearest first for order_by "1". */
    private Object reports(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> rep : newest(db.where("report", "parent_id", ""), "create_date")) {
            boolean mine = r.has("driver_id") ? r.get("driver_id").equals(get(rep, "driver_id")) : "1".equals(get(rep, "report_status"));
            if (mine && (!r.has("report_type") || r.get("report_type").equals(get(rep, "report_type")))) {
                out.add(reportView(rep, r));
            }
        }
        if ("1".equals(r.get("order_by"))) {
            Collections.sort(out, (a, b) -> Double.compare(distance(a), distance(b)));
        }
        return page(out, r);
    }

    private static double distance(Map<String, String> v) {
        return get(v, "distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(get(v, "distance"));
    }

    private Object reportComments(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        List<Map<String, String>> rows = newest(db.where("report", "report_id", r.get("report_id")), "create_date");
        Collections.reverse(rows);
        for (Map<String, String> c : rows) {
            if (!get(c, "id").equals(r.get("report_id"))) {
                out.add(reportView(c, r));
            }
        }
        return page(out, r);
    }

    private Object nearReports(Req r) {
        double within = Store.num(r.get("distance")) == null ? 1000 : Double.parseDouble(r.get("distance"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> rep : db.where("report", "parent_id", "", "report_status", "1")) {
            Map<String, String> v = reportView(rep, r);
            if (!get(v, "distance").isEmpty() && distance(v) <= within) {
                out.add(v);
            }
        }
        return ok(out);
    }

    /** A new report, or (with report_id) a comment on it; is_reply "1" answers the comment parent_id. */
    private Object saveReport(Req r) {
        if (db.byId("driver", r.get("driver_id")) == null) {
            return fail("司机不存在");
        }
        Map<String, String> rep = row("driver_id", r.get("driver_id"), "report_content", r.get("report_content"),
                "report_type", r.get("report_type"), "is_reply", r.get("is_reply"),
                "is_useful", r.get("is_useful"), "report_status", "1", "is_remind", "1", "is_best", "0",
                "parent_id", "", "report_id", "", "reply_driver_id", "", "imgs", "", "create_date", Store.now());
        put(rep, r, "longitude", "latitude", "address_city", "address_district", "address_info");
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            Map<String, String> f = row();
            putFile(f, r, "report_img_" + i, "url");
            if (f.containsKey("url")) {
                urls.add(f.get("url"));
            }
        }
        if (!r.has("report_content") && urls.isEmpty()) {
            return fail("请输入内容或上传图片");
        }
        rep.put("imgs", String.join(",", urls));
        if (r.has("report_id")) {
            Map<String, String> report = db.byId("report", r.get("report_id"));
            Map<String, String> parent = db.byId("report", r.has("parent_id") ? r.get("parent_id") : r.get("report_id"));
            if (report == null || parent == null) {
                return fail("上报信息不存在");
            }
            rep.put("report_id", get(report, "id"));
            rep.put("parent_id", get(parent, "id"));
            rep.put("report_type", get(report, "report_type"));
            if ("1".equals(r.get("is_reply"))) {
                rep.put("reply_driver_id", get(parent, "driver_id"));
            }
            db.insert("report", rep);
        } else {
            if (!r.has("report_type")) {
                return fail("请选择上报类型");
            }
            db.insert("report", rep).put("report_id", get(rep, "id"));
        }
        return ok(null, "发布成功");
    }

    private Object expireReport(Req r) {
        Map<String, String> rep = db.byId("report", r.get("report_id"));
        if (rep == null || !get(rep, "driver_id").equals(r.get("driver_id"))) {
            return fail("上报信息不存在");
        }
        rep.put("report_status", "0");
        return ok(null, "已设为过期");
    }

    /** The report menu under parent ("" = the root), each entry with its childs. */
    private List<Map<String, Object>> reportMenu(String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> e : db.where("report_model", "parent_id", parent)) {
            Map<String, Object> v = new LinkedHashMap<String, Object>(e);
            v.put("childs", reportMenu(get(e, "id")));
            out.add(v);
        }
        return out;
    }
}
