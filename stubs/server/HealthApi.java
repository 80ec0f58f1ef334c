// Stand-in for the PolyBeauty backend, health-report endpoints (jobs H1-H3): the user's physical
// examination reports (paged list), uploading a report with its photos, and one report's details.
// Tables used: users, healthReports {id, uid, hospital, report_name, tjnum, medical_time (seconds),
// pic[] (photo urls), pdf, add_time}.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;
import static server.MyApi.format;
import static server.MyApi.list;
import static server.MyApi.newestFirst;
import static server.MyApi.now;
import static server.MyApi.page;
import static server.MyApi.str;
import static server.MyApi.toLong;
import static server.MyApi.totalPages;
import static server.MyApi.whereEq;

final class HealthApi {

    private HealthApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("healthylist", HealthApi::healthylist);
        routes.put("healthyupload", HealthApi::healthyupload);
        routes.put("healthylists", HealthApi::healthylists);
    }

    /** healthylist token, page: one page of the user's reports, latest exam first; data.page is the number of pages. */
    static Object healthylist(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> reports = newestFirst(whereEq(rows("healthReports"), "uid", user.getString("uid")), "medical_time");
        JSONArray data = new JSONArray();
        for (JSONObject r : page(reports, page(req))) {
            data.add(obj("id", str(r, "id"), "medical_time", str(r, "medical_time"), "hospital", str(r, "hospital"),
                    "tjnum", str(r, "tjnum"), "report_name", str(r, "report_name")));
        }
        return ok(obj("page", totalPages(reports.size()), "data", data));
    }

    /**
     * healthyupload token, hospital, report_name, medical (exam time, seconds), file: the photos,
     * either as comma-separated urls of pictures uploaded before or as multipart file parts. All
     * four are required; the new report gets the next id and a report number.
     */
    static Object healthyupload(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String hospital = req.param("hospital").trim();
        String reportName = req.param("report_name").trim();
        long medical = toLong(req.param("medical"));
        List<String> pics = new ArrayList<>();
        for (String url : req.param("file").split(",")) {
            if (!url.trim().isEmpty()) {
                pics.add(url.trim());
            }
        }
        pics.addAll(req.files("file"));
        if (hospital.isEmpty()) {
            return reply("400", "请输入体检机构", "");
        }
        if (reportName.isEmpty()) {
            return reply("400", "请输入报告名称", "");
        }
        if (medical <= 0) {
            return reply("400", "请选择体检时间", "");
        }
        if (pics.isEmpty()) {
            return reply("400", "请选择图片", "");
        }
        String id = BackendServer.nextId("healthReports", "id");
        JSONObject report = obj("id", id, "uid", user.getString("uid"), "hospital", hospital, "report_name", reportName,
                "tjnum", "TJ" + format(String.valueOf(medical), "yyyyMMdd") + id, "medical_time", String.valueOf(medical),
                "pic", pics, "pdf", "", "add_time", String.valueOf(now()));
        table("healthReports").add(report);
        return reply("200", "上传成功", obj("id", id));
    }

    /** healthylists jid, token: one of the user's reports with its photos and PDF; the exam time as yyyy-MM-dd HH:mm. */
    static Object healthylists(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject r = find("healthReports", "id", req.param("jid"));
        if (r == null || !user.getString("uid").equals(str(r, "uid"))) {
            return reply("400", "报告不存在", "");
        }
        return ok(obj("id", str(r, "id"), "hospital", str(r, "hospital"), "report_name", str(r, "report_name"),
                "tjnum", str(r, "tjnum"), "medical_time", format(str(r, "medical_time"), "yyyy-MM-dd HH:mm"),
                "pic", list(r, "pic"), "pdf", str(r, "pdf")));
    }
}
