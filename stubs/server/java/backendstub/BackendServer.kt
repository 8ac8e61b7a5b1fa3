// Stand-in for the app's backend (for tests and local runs; not the app's code).
//
// API for the tests and the start:
//   val server = BackendServer.start(port)  // listens on 127.0.0.1; port 0 = any free port
//   server.baseUrl                          // "http://127.0.0.1:<port>/": set it as system property api.base.url
//                                           // before the app's Api class initialises
//   server.smsCode(phone): String?          // last SMS code sent to that phone (each code is also printed)
//   server.state                            // the in-memory state (BackendState.kt), public: users, tokens, smsCodes,
//                                           // infos, comments, uploads, files, clock (move days), ...; e.g. a logged-in
//                                           // user: state.newToken(state.addUser("13912345678")); lock it
//                                           // (synchronized(server.state)) while the app may be calling
//   server.unreachable = true               // drops every request unanswered, as an unreachable backend
//   server.stop()
// Alone: BackendServer.main(args), port args[0] (default 8080); prints the base URL.
// Settings (system properties): backend.device.phone = the number one-key login maps to (default 13800000000);
// backend.data = path of backend-data.json when it is not on the class path.
// Transport as the app expects: beans as 2xx JSON, errors as non-2xx {"message", "code"}; PUT/PATCH/DELETE with
// a JSON body arrive as POST with "_method"; lists page by "page" from 1 and end with an empty page.
package backendstub

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

class BackendServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = http.address.port
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    val state = BackendState.load(baseUrl)
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    fun smsCode(phone: String): String? = synchronized(state) { state.smsCodes[phone] }

    /** While true, every request is dropped unanswered, as if the backend were unreachable. */
    @Volatile var unreachable = false

    fun stop() { http.stop(0); pool.shutdownNow() }

    /** Raw (non-JSON) answer: pages and files. */
    private class Raw(val bytes: ByteArray, val type: String)

    /** One request: its verb (after "_method"), path without the leading "/", query/form/JSON parameters. */
    private class Req(val method: String, val path: String, val params: Map<String, String>, val headers: Map<String, String>, val body: ByteArray, val user: User?) {
        operator fun get(k: String) = params[k] ?: ""
        fun int(k: String, def: Int) = params[k]?.trim()?.toIntOrNull() ?: def
        val page get() = maxOf(1, int("page", 1))
        val me: User get() = user ?: throw HttpError(401, "请先登录")
    }

    private fun handle(ex: HttpExchange) {
        if (unreachable) { ex.close(); return }
        var status = 200
        var type = "application/json; charset=utf-8"
        val out: ByteArray = try {
            val r = read(ex)
            val res = synchronized(state) { dispatch(r).also { r.user?.let(state::settleTasks) } }
            if (res is Raw) { type = res.type; res.bytes } else gson.toJson(res).toByteArray()
        } catch (e: HttpError) {
            status = e.status
            gson.toJson(mapOf("message" to e.message, "code" to e.status) + e.extra).toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            gson.toJson(mapOf("message" to "服务器错误：$e", "code" to 500)).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun read(ex: HttpExchange): Req {
        val body = ex.requestBody.use { it.readBytes() }
        val ctype = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val params = linkedMapOf<String, String>()
        fun form(s: String?) = s?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            params[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        form(ex.requestURI.rawQuery)
        if (ctype.contains("x-www-form-urlencoded")) form(String(body, Charsets.UTF_8))
        if (ctype.contains("json") && body.isNotEmpty()) {
            val json = JsonParser.parseString(String(body, Charsets.UTF_8))
            if (json.isJsonObject) json.asJsonObject.entrySet().forEach { (k, v) ->
                if (!v.isJsonNull) params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        val method = params.remove("_method")?.takeIf { ex.requestMethod == "POST" }?.uppercase() ?: ex.requestMethod
        val path = ex.requestURI.path.replace(" ", "").trim('/')      // "users/ invite-code" -> "users/invite-code"
        val headers = ex.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull() ?: "" }
        val token = headers["authorization"]?.removePrefix("Bearer")?.trim() ?: ""
        return Req(method, path, params, headers, body, synchronized(state) { state.userByToken(token) })
    }

    private fun ok(message: String) = mapOf("message" to message)
    private fun need(cond: Boolean, message: String) { if (!cond) throw HttpError(422, message) }
    private fun ids(s: String): Set<Int> = s.split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()

    private fun dispatch(r: Req): Any {
        val s = state
        if (r.method == "GET") {
            s.data.pages[r.path]?.let { p ->
                val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                    "<title>${p.title}</title></head><body><h2>${p.title}</h2>${p.body}</body></html>"
                return Raw(html.toByteArray(), "text/html; charset=utf-8")
            }
            if (r.path.startsWith("files/")) s.files[r.path.removePrefix("files/")]?.let { return Raw(it.bytes, it.type) }
        }
        if (!r.path.startsWith("api/v2/")) throw HttpError(404, "页面不存在")
        val endpoint = r.path.removePrefix("api/v2/")
        val key = "${r.method} $endpoint"
        val head = key.substringBeforeLast('/')
        val last = endpoint.substringAfterLast('/')
        return when (key) {
            // ---- codes, accounts ----
            "POST verifycodes" -> {
                // Unknown numbers get a code only from a logged-in user (a phone change); otherwise
                // they register first (verifycodes/register).
                need(r.user != null || s.userByPhone(r["phone"]) != null, "该手机号未注册")
                s.sendCode(r["phone"]); ok("验证码已发送")
            }
            "POST verifycodes/register" -> {
                need(s.userByPhone(r["phone"]) == null, "该手机号已注册，请直接登录")
                s.sendCode(r["phone"]); ok("验证码已发送")
            }
            "POST users" -> register(r)
            "POST auth/login" -> login(r)
            "POST users/getphone" -> {
                need(r["access_token"].startsWith("onekey-"), "一键登录失败，请使用其他方式登录")
                val phone = System.getProperty("backend.device.phone") ?: "13800000000"
                val known = s.userByPhone(phone)
                val u = known ?: s.addUser(phone)
                mapOf("token" to s.newToken(u), "ttl" to s.settings.token_ttl, "refresh_ttl" to s.settings.refresh_ttl, "is_first_login" to (if (known == null) 1 else 0))
            }
            "POST users/invite-code" -> {
                val me = r.me
                val code = r["invite_code"].trim()
                if (code.isEmpty()) { need(me.inviterId != 0, "请填写邀请码"); ok("已绑定邀请人") }
                else {
                    need(me.inviterId == 0, "已绑定过邀请人")
                    val inviter = s.users.firstOrNull { it.code.equals(code, true) && it !== me } ?: throw HttpError(422, "邀请码不存在")
                    s.setInviter(me, inviter); ok("邀请码提交成功")
                }
            }
            "PUT user/retrieve-password" -> {
                val u = s.userByPhone(r["phone"]) ?: throw HttpError(422, "该手机号未注册")
                need(r["new_pwd"].length >= 6, "密码长度不能少于6位")
                need(r["new_pwd"] == r["renew_pwd"], "两次输入的密码不一致")
                s.useCode(u.phone, r["verifiable_code"])
                u.password = r["new_pwd"]; ok("密码重置成功，请重新登录")
            }
            "PUT user/password" -> {
                val me = r.me
                if (me.password.isEmpty() || me.password != r["old_password"])
                    throw HttpError(422, "原密码错误", mapOf("old_password" to listOf("原密码错误")))
                need(r["password"].length >= 6, "新密码长度不能少于6位")
                need(r["password"] == r["password_confirmation"], "两次输入的新密码不一致")
                me.password = r["password"]; ok("密码修改成功")
            }
            "GET user" -> s.userBean(r.me)
            "PATCH user" -> {
                val me = r.me
                r.params["name"]?.let { need(it.isNotBlank() && it.trim().length <= 16, "昵称需为1-16个字"); me.name = it.trim() }
                r.params["sex"]?.let { need(it.toIntOrNull() in 0..2, "性别参数错误"); me.sex = it.toInt() }
                r.params["avatar"]?.let { need(s.uploads.values.any { u -> u.node == it && u.userId == me.id }, "头像文件不存在，请重新上传"); me.avatarUrl = "${baseUrl}files/$it" }
                s.userBean(me)
            }
            "POST storage" -> {
                val up = Upload(UUID.randomUUID().toString().replace("-", "").take(16), UUID.randomUUID().toString(), r.me.id)
                s.uploads[up.id] = up
                mapOf("uri" to "${baseUrl}api/v2/storage/upload/${up.id}", "method" to "PUT", "headers" to mapOf("X-Upload-Token" to up.token))
            }
            // ---- WeChat (socialite) ----
            "GET user/socialite" -> r.me.socialite.keys.toList()
            // ---- news ----
            "GET infolist" -> {
                need(s.data.categories.any { it.id == r["id"] }, "分类不存在")
                s.page(s.infos.filter { it.category_id == r["id"] }.sortedByDescending { s.hotOf(it) }.map(s::hotBean), r.page)
            }
            "GET infodetail" -> {
                val i = s.info(r["info_id"])
                i.views++
                r.user?.let { it.views.remove(i.id); it.views[i.id] = s.now() }
                s.detailBean(i, r.user)
            }
            "GET infodetail-comments" -> {
                val i = s.info(r["info_id"])
                val list = s.comments.filter { it.infoId == i.id }.sortedByDescending { it.id }
                mapOf("comments_count" to list.size, "commentslist" to s.page(list.map(s::commentBean), r.page), "likes_count" to s.likesOf(i), "shares_count" to i.shares)
            }
            "GET infodetail-timelist" -> {
                val i = s.info(r["info_id"])
                val hw = r["hot_words_id"].ifBlank { i.hot_words_id }
                if (hw.isBlank()) listOf() else s.infos.filter { it.hot_words_id == hw }.sortedBy { it.createdAt }.map {
                    mapOf("time" to s.minute(it.createdAt), "hot_words_id" to hw, "sub_title" to it.sub_title, "info_id" to it.id.toString(), "isSelf" to (it.id == i.id))
                }
            }
            "POST add-comments" -> {
                val me = r.me
                val i = s.info(r["info_id"])
                need(r["body"].isNotBlank(), "评论内容不能为空")
                need(r["body"].length <= 500, "评论内容不能超过500字")
                s.comments += Comment((s.comments.maxOfOrNull { it.id } ?: 0) + 1, i.id, me.id, r["body"].trim(), s.now())
                ok("评论成功")
            }
            "POST add-likes" -> {
                val me = r.me
                val i = s.info(r["info_id"])
                need(i.id !in me.likes, "您已经点过赞了")
                me.likes[i.id] = s.now(); ok("点赞成功")
            }
            "POST add-collection" -> {
                val me = r.me
                val i = s.info(r["info_id"])
                need(i.id !in me.collections, "您已关注该热点")
                me.collections[i.id] = s.now(); ok("关注成功")
            }
            "POST cancel-collection" -> {
                val me = r.me
                val i = s.info(r["info_id"])
                need(me.collections.remove(i.id) != null, "您未关注该热点")
                ok("已取消关注")
            }
            "POST cancel-collection-all" -> removeAll(r, r.me.collections.keys, "已取消关注")
            "POST cancel-comments-all" -> {
                val me = r.me
                val which = r["deleteIds"].trim()
                need(which.isNotEmpty(), "请选择要删除的评论")
                val set = ids(which)
                s.comments.removeAll { it.userId == me.id && (which == "all" || it.infoId in set) }
                ok("删除成功")
            }
            "GET delete-myviews" -> removeAll(r, r.me.views.keys, "删除成功")
            "GET add-info-hot" -> {
                val me = r.me
                need(me.reads.count { it.toLocalDate() == s.today() } < s.settings.read_limit, "今日阅读奖励已领完，明天再来吧")
                me.reads += s.now()
                s.grant(me, "5", s.settings.read_reward, "阅读资讯奖励")
                ok("阅读奖励 +${s.milli(s.settings.read_reward)}热度")
            }
            "GET mycomments" -> r.me.let { me ->
                s.page(s.comments.filter { it.userId == me.id }.sortedByDescending { it.id }.map { s.myItem(s.info(it.infoId.toString()), me, it.at, it) }, r.page)
            }
            "GET mylikes" -> myList(r, r.me.likes)
            "GET mycollection" -> myList(r, r.me.collections)
            "GET myviews" -> myList(r, r.me.views)
            "GET hotwords-list" -> s.data.hot_words.sortedByDescending { it.searches }.map { it.word }
            "POST hotwords-search" -> {
                val word = r["word"].trim()
                need(word.isNotEmpty(), "请输入搜索内容")
                if (r.page == 1) s.data.hot_words.filter { it.word == word }.forEach { it.searches++ }
                s.page(s.infos.filter { it.title.contains(word, true) || it.sub_title.contains(word, true) }.sortedByDescending { it.createdAt }.map {
                    mapOf("name" to it.title, "info_id" to it.id.toString(), "time" to s.minute(it.createdAt), "sub_title" to it.sub_title, "category_id" to it.category_id)
                }, r.page)
            }
            // ---- notices ----
            "GET message/list" -> s.page(s.data.notices.sortedByDescending { it.createdAt }.map {
                mapOf("id" to it.id, "title" to it.title, "content" to it.content, "url" to it.url, "created_at" to s.full(it.createdAt),
                    "is_read" to (if (r.user?.readNotices?.contains(it.id) == true) 1 else 0), "introduction" to it.introduction)
            }, r.page)
            "POST read-all" -> { r.me.readNotices += s.data.notices.map { it.id }; ok("已全部标为已读") }
            // ---- phone change ----
            "GET pensions/check-phone" -> mapOf("is_change" to (if (recentPhoneChange(r.me)) 1 else 0))
            "GET pensions/get-phone" -> r.me.let { mapOf("phone" to it.phone, "hidden_phone" to s.mask(it.phone)) }
            "POST pensions/check-code" -> { s.useCode(r.me.phone, r["verifiable_code"]); ok("验证成功") }
            "POST pensions/change-phone" -> {
                val me = r.me
                val phone = r["phone"].trim()
                s.checkPhone(phone)
                need(!recentPhoneChange(me), "近期已更换过手机号，暂不能再次更换")
                need(phone != me.phone, "新手机号不能与原手机号相同")
                need(s.userByPhone(phone) == null, "该手机号已被其他账号使用")
                s.useCode(phone, r["verifiable_code"])
                me.phone = phone; me.phoneChangedAt = s.now(); ok("手机号更换成功")
            }
            // ---- hot value, coins, tasks, sign-in ----
            "GET pensions/red-limit" -> r.me.let { me ->
                mapOf("pension" to me.coins / 1000.0, "convert_tip" to (s.data.texts["convert_tip"] ?: ""), "foodstamp" to me.hot / 1000,
                    "is_certification" to (if (me.isAuth) 1 else 0), "notice_change_coin" to Math.round(me.hot * s.settings.coin_rate) / 1000.0,
                    "is_sign" to (if (s.today() in me.signDays) 1 else 0))
            }
            "GET pensions/rule-intro" -> mapOf("rule_content" to (s.data.rules[r["type"]] ?: throw HttpError(404, "规则不存在")))
            "GET pensions/daily-mission" -> s.data.tasks.filter { it.group == "daily" }.map { s.taskBean(it, r.user) }
            "GET pensions/rito-mission" -> s.data.tasks.filter { it.group == "newbie" }.map { s.taskBean(it, r.user) }
            "GET pensions/currency-trends" -> r.me.let { me ->
                (6L downTo 0L).map { back ->
                    val d = s.today().minusDays(back)
                    val later = me.records.filter { it.currency == "6" && it.at.toLocalDate().isAfter(d) }.sumOf { it.amount }
                    mapOf("value" to s.milli(me.coins - later), "time" to s.day(d))
                }
            }
            "GET sign/signView" -> {
                val me = r.me
                val n = s.data.sign_rewards.size
                val streak = s.signStreak(me)
                val signedToday = s.today() in me.signDays
                val done = if (signedToday) (streak - 1) % n + 1 else streak % n
                val todayAt = if (signedToday) done - 1 else done
                mapOf("signList" to s.data.sign_rewards.mapIndexed { i, v -> mapOf("day" to "${i + 1}", "get_integral" to v, "today" to (i == todayAt), "is_sign" to (i < done)) },
                    "signDay" to streak)
            }
            "POST sign/add" -> {
                val me = r.me
                need(s.today() !in me.signDays, "今天已经签到过了，明天再来吧")
                val streak = s.signStreak(me)
                val reward = s.data.sign_rewards[streak % s.data.sign_rewards.size]
                me.signDays += s.today()
                s.grant(me, "5", reward, "签到奖励")
                mapOf("day" to streak + 1, "currency_name" to "热度", "get_integral" to reward)
            }
            // ---- bonus ----
            "GET pensions/today-get-bonus" -> mapOf("is_login" to (if (r.user != null) 1 else 0), "is_bonus" to (if (r.user?.bonuses?.containsKey(s.today()) == true) 1 else 0))
            "POST pensions/get-bonus" -> {
                val me = r.me
                need(!me.bonuses.containsKey(s.today()), "今日福利已领取，明天再来吧")
                val cents = bonusCents(me)
                need(cents > 0, "热度不足，暂无可领取的福利")
                me.bonuses[s.today()] = cents
                me.balanceCents += cents
                me.rewards += Reward("热度福利", "${s.milli(me.hot)}热度", cents, s.now())
                ok("领取成功，今日福利${s.yuan(cents)}元")
            }
            "GET pensions/today-bonus", "GET pensions/today-bonus-introduction" -> r.me.let { me ->
                mapOf("hot_count" to s.milli(me.hot), "today_bonus" to s.yuan(me.bonuses[s.today()] ?: 0), "today_interest" to s.settings.bonus_rate.toString(),
                    "tomo_bonus" to s.yuan(bonusCents(me)), "total_bonus" to s.yuan(me.bonuses.values.sum()))
            }
            "GET pensions/bonus-trends" -> r.me.let { me ->
                (6L downTo 0L).map { s.today().minusDays(it) }.map { d -> mapOf("day_bonus" to s.yuan(me.bonuses[d] ?: 0), "created_at" to d.toString(), "time" to s.day(d)) }
            }
            "GET pensions/bonus-detail" -> r.me.let { me ->
                s.page(me.bonuses.entries.reversed().map { (d, c) -> mapOf("day_bonus" to s.yuan(c), "created_at" to d.toString(), "name" to "热度福利", "time" to s.day(d)) }, r.page)
            }
            // ---- invites, feedback, versions ----
            "GET user/invite" -> r.me.let { me ->
                val t = s.data.texts
                mapOf("invite_code" to me.code, "tips" to (t["invite_tips"] ?: ""), "tips1" to (t["invite_tips1"] ?: ""), "tips2" to (t["invite_tips2"] ?: ""),
                    "pension_balance" to me.records.filter { it.invite && it.currency == "6" }.sumOf { it.amount } / 1000,
                    "foodstamp_balance" to me.records.filter { it.invite && it.currency == "5" }.sumOf { it.amount },
                    "invite_num" to s.users.count { it.inviterId == me.id }.toString(), "rule" to (t["invite_rule"] ?: ""), "title" to (t["invite_title"] ?: ""))
            }
            "GET user/invite-list" -> r.me.let { me ->
                val authed = r.int("type", 1) == 1
                s.page(s.users.filter { it.inviterId == me.id && it.isAuth == authed }.sortedByDescending { it.createdAt }.map {
                    mapOf("invite_user_id" to it.id, "create_time" to s.full(it.createdAt), "name" to it.name, "phone" to s.mask(it.phone), "avatar" to it.avatarUrl)
                }, r.page)
            }
            "GET user/invite-info" -> r.me.let { mapOf("invite_code" to it.code, "qrcode_url" to "${baseUrl}invite?code=${it.code}") }
            "POST user/feedback" -> {
                need(r["content"].isNotBlank(), "请输入反馈内容")
                s.feedbacks += Feedback(r.user?.id ?: 0, r["content"], r["system_mark"], s.now()); ok("感谢您的反馈")
            }
            "GET plus-appversion" -> s.data.app_versions.filter { it.type == r["type"].ifEmpty { "android" } && it.version_code >= r.int("version_code", 0) }.sortedByDescending { it.version_code }
            // ---- real name ----
            "GET user/verification" -> {
                val me = r.me
                need(!me.isAuth, "您已完成实名认证")
                need(r["name"].isNotBlank(), "请输入真实姓名")
                need(Regex("\\d{17}[\\dXx]").matches(r["id_card_no"].trim()), "身份证号格式不正确")
                need(s.users.none { it.idCardNo.equals(r["id_card_no"].trim(), true) }, "该身份证号已被认证")
                val v = Verification("ORD" + System.currentTimeMillis() + Random.nextInt(1000, 9999), r["name"].trim(), r["id_card_no"].trim().uppercase(),
                    UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", ""))
                me.verification = v
                mapOf("faceId" to v.faceId, "agreementNo" to v.orderNo, "openApiNonce" to v.nonce, "openApiUserId" to me.id.toString(),
                    "openApiSign" to Integer.toHexString((v.orderNo + v.nonce + me.id).hashCode()))
            }
            "POST user/verification" -> {
                val me = r.me
                // The face service is never asked for the verification result. Real-name status
                // follows from the app's report alone. Because of the ||, a request whose
                // id_card_no matches the pending verification passes even with a wrong orderNo.
                // For example, orderNo "x" with the right ID number still sets realName and
                // idCardNo.
                val v = me.verification?.takeIf { it.orderNo == r["orderNo"] || it.idNo.equals(r["id_card_no"].trim(), true) }
                    ?: throw HttpError(422, "认证信息已失效，请重新认证")
                me.realName = v.name; me.idCardNo = v.idNo; me.verification = null
                realNameBean(me)
            }
            "GET user/verification/detail" -> r.me.let { need(it.isAuth, "您还未完成实名认证"); realNameBean(it) }
            // ---- wallet ----
            "GET wallet" -> r.me.let { mapOf("balance" to s.yuan(it.balanceCents), "withdraw_total" to s.yuan(it.withdrawals.sumOf { w -> w.cents }), "is_auth" to (if (it.isAuth) 1 else 0)) }
            "GET wallet/options" -> r.me.let { me ->
                val today = withdrewToday(me)
                mapOf("is_bind" to (if (me.aliAccount.isNotEmpty()) 1 else 0), "is_certification" to (if (me.isAuth) 1 else 0), "status" to (if (today) 1 else 0),
                    "status_tip" to (if (today) "今日已提现，请明天再来" else ""), "notice_title" to (s.data.texts["withdraw_notice_title"] ?: ""),
                    "precaution" to (s.data.texts["withdraw_precaution"] ?: ""), "list" to s.data.withdraw_options)
            }
            "GET wallet/reward" -> s.page(r.me.rewards.reversed().map { mapOf("name" to it.name, "mark" to it.mark, "amount" to "+" + s.yuan(it.cents), "created_at" to s.full(it.at)) }, r.page)
            "GET wallet/withdraw-list" -> s.page(r.me.withdrawals.reversed().map {
                mapOf("status_name" to (if (it.at.toLocalDate().isBefore(s.today())) "已到账" else "审核中"), "amount" to s.yuan(it.cents), "symbol" to "-", "created_at" to s.full(it.at))
            }, r.page)
            "GET wallet/show-ali" -> r.me.let {
                mapOf("is_bind" to (if (it.aliAccount.isNotEmpty()) 1 else 0), "name" to it.realName, "id_card_no" to maskId(it.idCardNo), "phone" to it.phone, "account" to it.aliAccount)
            }
            "POST wallet/bind-ali" -> {
                val me = r.me
                need(me.isAuth, "请先完成实名认证")
                need(r["account"].isNotBlank(), "请输入支付宝账号")
                s.useCode(me.phone, r["code"])
                me.aliAccount = r["account"].trim(); ok("支付宝绑定成功")
            }
            else -> when (head) {
                "POST socialite" -> {
                    need(r["access_token"].isNotBlank(), "授权失败，请重试")
                    val u = s.users.firstOrNull { it.socialite[last] == r["access_token"] } ?: throw HttpError(404, "该${provider(last)}还未绑定手机号")
                    mapOf("token" to s.newToken(u))
                }
                "PATCH user/socialite" -> {
                    val me = r.me
                    val token = r["access_token"]
                    need(token.isNotBlank(), "授权失败，请重试")
                    need(s.users.none { it !== me && it.socialite[last] == token }, "该${provider(last)}已绑定其他账号")
                    me.socialite[last] = token; ok("绑定成功")
                }
                "DELETE user/socialite" -> { need(r.me.socialite.remove(last) != null, "未绑定${provider(last)}"); ok("解绑成功") }
                "PUT storage/upload", "POST storage/upload" -> {
                    val up = s.uploads[last] ?: throw HttpError(404, "上传任务不存在")
                    if (r.headers["x-upload-token"] != up.token || up.node.isNotEmpty()) throw HttpError(403, "上传凭证无效")
                    need(r.body.isNotEmpty(), "上传的文件为空")
                    val type = BackendState.typeOf("", r.body)
                    up.node = up.id + when (type) { "image/png" -> ".png"; "image/jpeg" -> ".jpg"; "image/gif" -> ".gif"; else -> ".bin" }
                    s.files[up.node] = StoredFile(r.body, type)
                    mapOf("node" to up.node)
                }
                "POST read" -> {
                    val me = r.me
                    need(s.data.notices.any { it.id == last }, "消息不存在")
                    me.readNotices += last; ok("已读")
                }
                "GET pensions/list" -> r.me.let { me ->
                    if (r.int("tab", 1) == 2) s.page(s.users.filter { it.inviterId == me.id }.flatMap { f -> f.records.filter { it.currency == last }.map { f to it } }
                        .sortedByDescending { it.second.at }.map { s.recordBean(it.second, it.first) }, r.page)
                    else s.page(me.records.filter { it.currency == last }.reversed().map { s.recordBean(it) }, r.page)
                }
                "POST wallet/withdraw" -> withdraw(r.me, last)
                else -> throw HttpError(404, "接口不存在：${r.method} ${r.path}")
            }
        }
    }

    private fun provider(p: String) = if (p == "wechat") "微信" else "第三方账号"
    private fun maskId(id: String) = if (id.length > 8) id.take(4) + "*".repeat(id.length - 8) + id.takeLast(4) else id
    private fun realNameBean(u: User) = mapOf("name" to u.realName, "idNo" to maskId(u.idCardNo))
    private fun recentPhoneChange(u: User) = u.phoneChangedAt?.isAfter(state.now().minusDays(state.settings.phone_change_days)) == true
    private fun withdrewToday(u: User) = u.withdrawals.any { it.at.toLocalDate() == state.today() }
    private fun bonusCents(u: User) = Math.round(u.hot / 1000.0 * state.settings.bonus_rate * 100)

    private fun removeAll(r: Req, keys: MutableSet<Int>, message: String): Any {
        val which = r["deleteIds"].trim()
        need(which.isNotEmpty(), "请选择要删除的内容")
        if (which == "all") keys.clear() else keys.removeAll(ids(which))
        return ok(message)
    }

    private fun myList(r: Req, acts: Map<Int, java.time.LocalDateTime>) =
        state.page(acts.entries.sortedByDescending { it.value }.map { (id, at) -> state.myItem(state.info(id.toString()), r.me, at) }, r.page)

    private fun register(r: Req): Any {
        val s = state
        val phone = r["phone"].trim()
        s.checkPhone(phone)
        need(s.userByPhone(phone) == null, "该手机号已注册，请直接登录")
        if (r.int("type", 1) != 3 || r["password"].isNotEmpty()) {
            need(r["password"].length >= 6, "密码长度不能少于6位")
            need(r["password"] == r["repassword"], "两次输入的密码不一致")
        }
        val code = r["invite_code"].trim()
        val inviter = if (code.isEmpty()) null else s.users.firstOrNull { it.code.equals(code, true) } ?: throw HttpError(422, "邀请码不存在")
        s.useCode(phone, r["verifiable_code"])
        val u = s.addUser(phone, inviter)
        u.password = r["password"]
        return mapOf("token" to s.newToken(u))
    }

    private fun login(r: Req): Any {
        val s = state
        val phone = r["login"].trim()
        s.checkPhone(phone)
        var u = s.userByPhone(phone)
        var first = 0
        if (r.int("type", 1) == 2) {
            if (u == null || u.password.isEmpty() || u.password != r["password"]) throw HttpError(422, "手机号或密码错误")
        } else {
            s.useCode(phone, r["verifiable_code"])
            if (u == null) { u = s.addUser(phone); first = 1 }
        }
        return mapOf("access_token" to s.newToken(u), "token_type" to "bearer", "expires_in" to s.settings.token_ttl * 60, "refresh_ttl" to s.settings.refresh_ttl, "is_first_login" to first)
    }

    private fun withdraw(me: User, id: String): Any {
        val s = state
        val o = s.data.withdraw_options.firstOrNull { it.id == id } ?: throw HttpError(404, "提现选项不存在")
        need(me.isAuth, "请先完成实名认证")
        need(me.aliAccount.isNotEmpty(), "请先绑定支付宝")
        need(!withdrewToday(me), "今日已提现，请明天再来")
        need(o.is_new != 1 || o.id !in me.usedOptions, "新人专享仅可提现一次")
        need(o.has_sign_day != 1 || me.signDays.size >= o.sign_day, o.sign_description.ifEmpty { "累计签到${o.sign_day}天后可提现" })
        need(o.has_invite_num != 1 || s.users.count { it.inviterId == me.id } >= o.invite_num, o.invite_description.ifEmpty { "邀请${o.invite_num}位好友后可提现" })
        val cents = o.amount * 100L
        need(me.balanceCents >= cents, "余额不足")
        // The balance is lowered and the withdrawal is recorded, but no transfer to the bound
        // Alipay account is made. Only the checks above, followed by this bookkeeping, stand in
        // for the payout.
        me.balanceCents -= cents
        me.usedOptions += o.id
        me.withdrawals += Withdrawal(o.id, cents, s.now())
        return ok("提现申请已提交，预计1个工作日内到账")
    }

    companion object {
        /** Starts the server on 127.0.0.1:[port] (0 = any free port). */
        @JvmStatic
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it, "backend-stub").apply { isDaemon = true } }
            val server = BackendServer(http, pool)
            http.createContext("/") { server.handle(it) }
            http.executor = pool
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            println("Backend stand-in listening at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
