// Stand-in for the app's backend (for tests and local runs; not the app's code): the in-memory
// state of BackendServer, filled from backend-data.json, and the beans it answers with.
package backendstub

import com.google.gson.Gson
import java.io.File
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

/** A failed request: answered with this status and {"message": ..., "code": status} plus [extra]. */
class HttpError(val status: Int, message: String, val extra: Map<String, Any> = emptyMap()) : Exception(message)

// ---- starting content, as read from backend-data.json (property names are its keys) ----
class Category(var id: String = "", var name: String = "", var sort: Int = 1)
class HotWord(var id: String = "", var word: String = "") { @Transient var searches = 0 }
class Info(
    var id: Int = 0, var category_id: String = "", var info_type: String = "0", var title: String = "",
    var sub_title: String = "", var summary: String = "", var contents: String = "", var images: List<String> = listOf(),
    var video_url: String = "", var from: String = "", var name: String = "", var author_id: String = "",
    var hot_words_id: String = "", var base_hot: Long = 0, var base_likes: Int = 0, var shares: Int = 0, var age_minutes: Long = 0,
) { @Transient var createdAt: LocalDateTime = LocalDateTime.now(); @Transient var views = 0 }
class Notice(var id: String = "", var title: String = "", var content: String = "", var url: String = "", var introduction: String = "", var age_minutes: Long = 0) {
    @Transient var createdAt: LocalDateTime = LocalDateTime.now()
}
class Rule(var title: String = "", var content: String = "", var content1: String = "", var content2: String = "")
/** group "newbie" (once) or "daily"; counter names what counts towards completed_num (see [BackendState.progress]). */
class Task(
    var id: String = "", var group: String = "daily", var type: Int = 0, var sort: String = "", var name: String = "",
    var description: String = "", var currency_type_id: String = "5", var currency_name: String = "", var amount: Long = 0,
    var location: String = "", var completed_num: Int = 1, var icon: String = "", var counter: String = "",
)
/** amount in yuan; is_new options once per user; has_sign_day / has_invite_num switch on those conditions. */
class WithdrawOption(
    var id: String = "", var name: String = "", var amount: Int = 0, var is_new: Int = 0, var has_sign_day: Int = 0,
    var sign_day: Int = 0, var sign_description: String = "", var has_invite_num: Int = 0, var invite_num: Int = 0,
    var invite_description: String = "",
)
class AppVersion(var id: Int = 0, var type: String = "android", var version: String = "", var version_code: Int = 0, var is_forced: Int = 0, var description: String = "", var link: String = "")
class Page(var title: String = "", var body: String = "")
class SeedUser(var phone: String = "", var name: String = "", var password: String = "", var avatar: String = "")
class SeedComment(var info_id: Int = 0, var user_phone: String = "", var body: String = "", var age_minutes: Long = 0)
class HotTag(var min: Long = 0, var tag: String = "")
/** Amounts of hot value (热度) and hot coins (热币) are in thousandths; bonus_rate is yuan per 1 hot; new_user_cents = new account's balance. */
class Settings(
    var page_size: Int = 10, var customer_service_switch: Int = 1, var read_reward: Long = 1000, var read_limit: Int = 10,
    var invite_reward_hot: Long = 5000, var invite_reward_coin: Long = 1000, var bonus_rate: Double = 0.01, var coin_rate: Double = 0.1,
    var phone_change_days: Long = 30, var new_tag_minutes: Long = 180, var hot_tags: List<HotTag> = listOf(),
    var hot_per_view: Long = 10, var hot_per_like: Long = 50, var hot_per_comment: Long = 100, var hot_per_collect: Long = 30,
    var token_ttl: Long = 43200, var refresh_ttl: Long = 20160, var new_user_cents: Long = 100,
)
class BackendData(
    var settings: Settings = Settings(), var texts: Map<String, String> = mapOf(), var categories: List<Category> = listOf(),
    var hot_words: List<HotWord> = listOf(), var infos: MutableList<Info> = mutableListOf(), var users: List<SeedUser> = listOf(),
    var comments: List<SeedComment> = listOf(), var notices: MutableList<Notice> = mutableListOf(), var rules: Map<String, Rule> = mapOf(),
    var tasks: List<Task> = listOf(), var sign_rewards: List<Long> = listOf(), var withdraw_options: List<WithdrawOption> = listOf(),
    var app_versions: List<AppVersion> = listOf(), var pages: Map<String, Page> = mapOf(), var files: Map<String, String> = mapOf(),
)

// ---- what requests create ----
class User(val id: Int, var phone: String, val createdAt: LocalDateTime) {
    var password = ""              // "" = none set (accounts made by SMS code, one-key or WeChat)
    var name = ""; var sex = 0; var avatarUrl = ""; var code = ""; var inviterId = 0
    var realName = ""; var idCardNo = ""; var aliAccount = ""
    var balanceCents = 0L; var hot = 0L; var coins = 0L
    var phoneChangedAt: LocalDateTime? = null
    var verification: Verification? = null
    val signDays = sortedSetOf<LocalDate>()
    val socialite = linkedMapOf<String, String>()          // provider -> access_token
    val likes = linkedMapOf<Int, LocalDateTime>()           // info id -> when
    val collections = linkedMapOf<Int, LocalDateTime>()
    val views = linkedMapOf<Int, LocalDateTime>()
    val reads = mutableListOf<LocalDateTime>()              // reading rewards claimed
    val readNotices = mutableSetOf<String>()
    val records = mutableListOf<Record>()                   // hot value ("5") and hot coin ("6") changes
    val rewards = mutableListOf<Reward>()                   // wallet income
    val withdrawals = mutableListOf<Withdrawal>()
    val bonuses = sortedMapOf<LocalDate, Long>()            // day -> bonus in cents
    val doneTasks = mutableSetOf<String>()                  // task id, or "id@day" for daily tasks
    val usedOptions = mutableSetOf<String>()
    val isAuth get() = realName.isNotEmpty()
}
class Record(val currency: String, val name: String, val amount: Long, val at: LocalDateTime, val invite: Boolean = false)
class Reward(val name: String, val mark: String, val cents: Long, val at: LocalDateTime)
class Withdrawal(val optionId: String, val cents: Long, val at: LocalDateTime)
class Comment(val id: Int, val infoId: Int, val userId: Int, val body: String, val at: LocalDateTime)
class Verification(val orderNo: String, val name: String, val idNo: String, val faceId: String, val nonce: String)
class Feedback(val userId: Int, val content: String, val systemMark: String, val at: LocalDateTime)
class Upload(val id: String, val token: String, val userId: Int) { var node = "" }
class StoredFile(val bytes: ByteArray, val type: String)

class BackendState(val data: BackendData, val baseUrl: String) {
    /** Time source of every "today"/"now"; tests may replace it to move between days. */
    var clock: Clock = Clock.systemDefaultZone()
    fun now(): LocalDateTime = LocalDateTime.now(clock)
    fun today(): LocalDate = LocalDate.now(clock)

    val settings = data.settings
    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, Int>()                // token -> user id
    val smsCodes = mutableMapOf<String, String>()           // phone -> last code sent
    val infos = data.infos
    val comments = mutableListOf<Comment>()
    val feedbacks = mutableListOf<Feedback>()
    val uploads = mutableMapOf<String, Upload>()
    val files = mutableMapOf<String, StoredFile>()          // served at files/<name>

    init {
        val start = now()
        infos.forEach { it.createdAt = start.minusMinutes(it.age_minutes) }
        data.notices.forEach { it.createdAt = start.minusMinutes(it.age_minutes) }
        data.files.forEach { (name, b64) -> files[name] = StoredFile(java.util.Base64.getDecoder().decode(b64), typeOf(name, null)) }
        data.users.forEach { addUser(it.phone).apply { name = it.name; password = it.password; avatarUrl = it.avatar } }
        data.comments.forEach { c -> comments += Comment(comments.size + 1, c.info_id, userByPhone(c.user_phone)!!.id, c.body, start.minusMinutes(c.age_minutes)) }
    }

    // ---- users, tokens, codes ----
    fun user(id: Int) = users.firstOrNull { it.id == id }
    fun userByPhone(phone: String) = users.firstOrNull { it.phone == phone }
    fun userByToken(token: String) = tokens[token]?.let(::user)

    /** A new account; name and invite code are made up, the inviter (if any) is rewarded. */
    fun addUser(phone: String, inviter: User? = null): User {
        val u = User(users.maxOfOrNull { it.id + 1 } ?: 1001, phone, now())
        u.name = "用户" + phone.takeLast(4)
        do u.code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") while (users.any { it.code == u.code })
        users += u
        if (settings.new_user_cents > 0) { u.balanceCents = settings.new_user_cents; u.rewards += Reward("新人红包", "注册奖励", settings.new_user_cents, now()) }
        if (inviter != null) setInviter(u, inviter)
        return u
    }

    fun setInviter(u: User, inviter: User) {
        u.inviterId = inviter.id
        grant(inviter, "5", settings.invite_reward_hot, "邀请好友奖励", invite = true)
        grant(inviter, "6", settings.invite_reward_coin, "邀请好友奖励", invite = true)
    }

    fun newToken(u: User): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u.id }

    fun sendCode(phone: String): String {
        checkPhone(phone)
        val code = (1..6).map { Random.nextInt(10) }.joinToString("")
        smsCodes[phone] = code
        // The code is only printed to the console and returned, so it never reaches the phone; the
        // app's real backend would deliver it by SMS, and here it has to be read from the console
        // log.
        println("[backend] SMS code for $phone: $code")
        return code
    }

    /** Accepts the last code sent to [phone] once. */
    fun useCode(phone: String, code: String) {
        if (code.isBlank()) throw HttpError(422, "请输入验证码")
        if (smsCodes[phone] != code.trim()) throw HttpError(422, "验证码错误或已失效")
        smsCodes.remove(phone)
    }

    fun checkPhone(phone: String) { if (!Regex("1\\d{10}").matches(phone)) throw HttpError(422, "请输入正确的手机号") }

    // ---- hot value, coins, tasks ----
    fun grant(u: User, currency: String, amount: Long, name: String, invite: Boolean = false) {
        if (currency == "6") u.coins += amount else u.hot += amount
        u.records += Record(currency, name, amount, now(), invite)
    }

    fun progress(u: User?, t: Task): Int {
        u ?: return 0
        val d = today()
        fun isToday(x: LocalDateTime) = x.toLocalDate() == d
        val n = when (t.counter) {
            "sign" -> if (d in u.signDays) 1 else 0
            "read" -> u.reads.count(::isToday)
            "comment" -> comments.count { it.userId == u.id && isToday(it.at) }
            "like" -> u.likes.values.count(::isToday)
            "collect" -> u.collections.values.count(::isToday)
            "view" -> u.views.values.count(::isToday)
            "real_name" -> if (u.isAuth) 1 else 0
            "bind_ali" -> if (u.aliAccount.isNotEmpty()) 1 else 0
            "avatar" -> if (u.avatarUrl.isNotEmpty()) 1 else 0
            "bind_wechat" -> u.socialite.size
            "invite" -> users.count { it.inviterId == u.id }
            "withdraw" -> u.withdrawals.size
            else -> 0
        }
        return minOf(n, t.completed_num)
    }

    private fun taskKey(t: Task) = if (t.group == "daily") "${t.id}@${today()}" else t.id
    fun taskDone(u: User?, t: Task) = u != null && (taskKey(t) in u.doneTasks || progress(u, t) >= t.completed_num)

    /** Pays each task that is complete and not yet paid (run after every request of a logged-in user). */
    fun settleTasks(u: User) {
        for (t in data.tasks) if (progress(u, t) >= t.completed_num && u.doneTasks.add(taskKey(t))) grant(u, t.currency_type_id, t.amount, "完成任务：${t.name}")
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    fun signStreak(u: User): Int {
        var d = today()
        if (d !in u.signDays) d = d.minusDays(1)
        var n = 0
        while (d in u.signDays) { n++; d = d.minusDays(1) }
        return n
    }

    // ---- news ----
    fun info(id: String): Info = infos.firstOrNull { it.id.toString() == id.trim() } ?: throw HttpError(404, "该资讯不存在")
    fun likesOf(i: Info) = i.base_likes + users.count { i.id in it.likes }
    fun collectsOf(i: Info) = users.count { i.id in it.collections }
    fun commentsOf(i: Info) = comments.count { it.infoId == i.id }
    fun hotOf(i: Info) = i.base_hot + i.views * settings.hot_per_view + likesOf(i) * settings.hot_per_like + commentsOf(i) * settings.hot_per_comment + collectsOf(i) * settings.hot_per_collect
    fun tagOf(i: Info): String {
        if (i.createdAt.isAfter(now().minusMinutes(settings.new_tag_minutes))) return "新"
        val hot = hotOf(i)
        return settings.hot_tags.sortedByDescending { it.min }.firstOrNull { hot >= it.min }?.tag ?: ""
    }
    /** 1 when the info's hot word got a newer item after [since] (collected/liked/viewed then). */
    fun hasNew(i: Info, since: LocalDateTime) =
        if (i.hot_words_id.isNotEmpty() && infos.any { it.hot_words_id == i.hot_words_id && it.createdAt.isAfter(since) }) 1 else 0

    // ---- beans (field names as in the app's ui/bean classes) ----
    fun userBean(u: User) = mapOf(
        "id" to u.id.toString(), "name" to u.name, "phone" to u.phone, "avatar_url" to u.avatarUrl, "sex" to u.sex, "code" to u.code,
        "balance" to yuan(u.balanceCents), "is_auth" to (if (u.isAuth) 1 else 0),
        "is_new" to (if (u.collections.any { (id, at) -> infos.any { it.id == id && hasNew(it, at) == 1 } }) 1 else 0),
        "customer_service_switch" to settings.customer_service_switch, "is_bindAli" to (if (u.aliAccount.isNotEmpty()) 1 else 0),
    )

    fun hotBean(i: Info) = mapOf(
        "info_id" to i.id.toString(), "category_id" to i.category_id, "sub_title" to i.sub_title, "comments_count" to commentsOf(i),
        "likes_count" to likesOf(i), "hot_count" to hotOf(i), "favorites_count" to collectsOf(i), "hot_tag_name" to tagOf(i),
    )

    fun detailBean(i: Info, u: User?) = mapOf(
        "author_id" to i.author_id, "contents" to i.contents, "is_like" to (if (u != null && i.id in u.likes) 1 else 0),
        "created_at" to full(i.createdAt), "invite_url" to "${baseUrl}invite?code=${u?.code ?: ""}&info_id=${i.id}",
        "summary" to i.summary, "info_type" to i.info_type, "collect_count" to collectsOf(i).toString(), "title" to i.title,
        "created_time" to minute(i.createdAt), "hot_words_id" to i.hot_words_id,
        "is_favorites" to (if (u != null && i.id in u.collections) 1 else 0),
        "video" to (if (i.video_url.isEmpty()) null else mapOf("url" to i.video_url)), "from" to i.from, "name" to i.name,
    )

    fun commentBean(c: Comment): Map<String, Any?> {
        val u = user(c.userId)!!
        val avatar = if (u.avatarUrl.isEmpty()) null else mapOf(
            "dimension" to mapOf("height" to 0, "width" to 0), "mime" to typeOf(u.avatarUrl, null), "node" to u.avatarUrl.substringAfterLast('/'),
            "size" to (files[u.avatarUrl.substringAfterLast('/')]?.bytes?.size ?: 0), "url" to u.avatarUrl, "vendor" to "local",
        )
        return mapOf(
            "avatar" to avatar, "body" to c.body, "created_at" to full(c.at), "id" to c.id, "is_verification" to (if (u.isAuth) 1 else 0),
            "name" to u.name, "pluscomments_count" to 0, "time" to ago(c.at), "user_id" to u.id,
        )
    }

    /** MyCommonItemBean: an info as shown in my comments/likes/collection/history; [at] = when the user acted. */
    fun myItem(i: Info, u: User, at: LocalDateTime, c: Comment? = null) = mapOf(
        "info_id" to i.id, "category_id" to (i.category_id.toIntOrNull() ?: 0), "info_type" to (i.info_type.toIntOrNull() ?: 0),
        "sub_title" to i.sub_title, "name" to i.title, "body" to (c?.body ?: ""), "comments_created_time" to (c?.let { ago(it.at) } ?: ""),
        "user_name" to u.name, "user_avatar" to mapOf("url" to u.avatarUrl), "created_time" to minute(i.createdAt), "created_at" to full(at),
        "hot_count" to hotOf(i).toString(), "likes_count" to likesOf(i).toString(), "comments_count" to commentsOf(i).toString(),
        "images" to i.images.map { mapOf("url" to it) }, "video" to (if (i.video_url.isEmpty()) null else mapOf("url" to i.video_url)),
        "from" to i.from, "is_new" to hasNew(i, at),
    )

    fun taskBean(t: Task, u: User?) = mapOf(
        "id" to t.id, "type" to t.type, "sort" to t.sort, "name" to t.name, "description" to t.description,
        "currency_type_id" to t.currency_type_id, "amount" to t.amount, "location" to t.location, "currency_name" to t.currency_name,
        "accomplish_num" to progress(u, t), "completed_num" to t.completed_num, "is_finish" to (if (taskDone(u, t)) 1 else 0), "icon" to t.icon,
    )

    fun recordBean(r: Record, who: User? = null) = mapOf(
        "name" to (if (who == null) r.name else "${who.name} ${r.name}"), "text" to "+" + milli(r.amount), "created_at" to full(r.at),
    )

    // ---- formats ----
    fun page(list: List<Any?>, page: Int): List<Any?> = list.drop((page - 1) * settings.page_size).take(settings.page_size)
    fun yuan(cents: Long) = String.format("%.2f", cents / 100.0)
    fun milli(v: Long) = String.format("%.3f", v / 1000.0)
    fun full(t: LocalDateTime): String = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    fun minute(t: LocalDateTime): String = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    fun day(t: LocalDate): String = t.format(DateTimeFormatter.ofPattern("MM-dd"))
    fun ago(t: LocalDateTime): String {
        val m = java.time.Duration.between(t, now()).toMinutes()
        return when { m < 1 -> "刚刚"; m < 60 -> "${m}分钟前"; m < 24 * 60 -> "${m / 60}小时前"; else -> t.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")) }
    }
    fun mask(phone: String) = if (phone.length >= 7) phone.take(3) + "****" + phone.takeLast(4) else phone

    companion object {
        fun typeOf(name: String, bytes: ByteArray?): String = when {
            bytes != null && bytes.size > 3 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "image/png"
            bytes != null && bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
            bytes != null && bytes.size > 3 && bytes[0] == 'G'.code.toByte() && bytes[1] == 'I'.code.toByte() -> "image/gif"
            bytes != null -> "application/octet-stream"
            name.endsWith(".png") -> "image/png"
            name.endsWith(".jpg") || name.endsWith(".jpeg") -> "image/jpeg"
            name.endsWith(".mp4") -> "video/mp4"
            else -> "application/octet-stream"
        }

        /** Reads the starting content; "{base}" in it becomes [baseUrl]. */
        fun load(baseUrl: String): BackendState {
            val text = BackendServer::class.java.getResourceAsStream("/backend-data.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: listOf(System.getProperty("backend.data") ?: "", "stubs/server/resources/backend-data.json", "../stubs/server/resources/backend-data.json")
                    .map(::File).firstOrNull { it.isFile }?.readText()
                ?: throw IllegalStateException("backend-data.json not found (class path, -Dbackend.data, stubs/server/resources)")
            return BackendState(Gson().fromJson(text.replace("{base}", baseUrl), BackendData::class.java), baseUrl)
        }
    }
}
