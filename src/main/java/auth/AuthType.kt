/*
 * Authorization types, each with a display label (not stored as a property) and a numeric code.
 */
package auth

/**
 * 授权类型
 */
enum class AuthType(label: String, val code: Int) {
    REGISTER_UNKNOW("未知", -1),
    BIND_ZJS("绑定专家说", 3),
    YM_AUTH("约苗授权", 1)
}
