/*
 * Stand-in for libyeedoctor (not the real library): the native methods of
 * com.evrodor.doctor.module.base.Auth and Config, built by the Maven build with gcc into
 * target/native/libyeedoctor.so.
 * - Signs are lower-case hex SHA-256 digests: getApiSign of its input, getChatSign of the chat user
 *   joined to the chat key, getApkSign of the first signing certificate of the running package.
 * - checkApkSignature is true when getApkSign equals the expected digest setting.
 * - App ids, secrets and keys are settings: a Java system property (e.g. -Dyeedoctor.wx.app.id=...),
 *   else an environment variable (YEEDOCTOR_WX_APP_ID), else a plain test default.
 * Under Robolectric, surefire keeps Auth and Config out of the sandboxes (pom.xml) so that the library
 * loads once; the Context-taking methods can then not be linked from sandbox code (no caller has them).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- SHA-256 (FIPS 180-4) ---- */

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(uint32_t h[8], const unsigned char *p) {
    uint32_t w[64], a, b, c, d, e, f, g, k, t1, t2;
    int i;
    for (i = 0; i < 16; i++) {
        w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    }
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = h[0]; b = h[1]; c = h[2]; d = h[3]; e = h[4]; f = h[5]; g = h[6]; k = h[7];
    for (i = 0; i < 64; i++) {
        t1 = k + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
        k = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
    }
    h[0] += a; h[1] += b; h[2] += c; h[3] += d; h[4] += e; h[5] += f; h[6] += g; h[7] += k;
}

/* Writes the 64 hex digits of the digest of data and a terminating 0 into out. */
static void sha256_hex(const unsigned char *data, size_t len, char out[65]) {
    uint32_t h[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    unsigned char tail[128];
    size_t done = 0, rest, pad;
    uint64_t bits = (uint64_t) len * 8;
    int i;
    for (; len - done >= 64; done += 64) {
        sha256_block(h, data + done);
    }
    rest = len - done;
    memset(tail, 0, sizeof tail);
    memcpy(tail, data + done, rest);
    tail[rest] = 0x80;
    pad = rest < 56 ? 64 : 128;
    for (i = 0; i < 8; i++) {
        tail[pad - 1 - i] = (unsigned char) (bits >> (8 * i));
    }
    sha256_block(h, tail);
    if (pad == 128) {
        sha256_block(h, tail + 64);
    }
    for (i = 0; i < 8; i++) {
        snprintf(out + 8 * i, 9, "%08x", h[i]);
    }
}

/* ---- helpers ---- */

static jstring digest_string(JNIEnv *env, jstring text, const char *suffix) {
    char hex[65];
    const char *s;
    size_t n, m;
    char *all;
    if (text == NULL) {
        return NULL;
    }
    s = (*env)->GetStringUTFChars(env, text, NULL);
    n = strlen(s);
    m = suffix ? strlen(suffix) : 0;
    all = malloc(n + m + 1);
    memcpy(all, s, n);
    if (m) {
        memcpy(all + n, suffix, m);
    }
    (*env)->ReleaseStringUTFChars(env, text, s);
    sha256_hex((const unsigned char *) all, n + m, hex);
    free(all);
    return (*env)->NewStringUTF(env, hex);
}

/* System.getProperty(property), else getenv(variable), else fallback; a Java string. */
static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    const char *env_value;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        value = NULL;
    }
    if (value != NULL) {
        return value;
    }
    env_value = getenv(variable);
    return (*env)->NewStringUTF(env, env_value != NULL ? env_value : fallback);
}

/* The SHA-256 hex of the package's first signing certificate, or NULL when it has none. */
static jstring apk_sign(JNIEnv *env, jobject context) {
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jobject pm = (*env)->CallObjectMethod(env, context,
            (*env)->GetMethodID(env, contextClass, "getPackageManager", "()Landroid/content/pm/PackageManager;"));
    jobject name = (*env)->CallObjectMethod(env, context,
            (*env)->GetMethodID(env, contextClass, "getPackageName", "()Ljava/lang/String;"));
    jobject info, signatures, first, bytes;
    jbyte *raw;
    char hex[65];
    if ((*env)->ExceptionCheck(env) || pm == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    /* PackageManager.GET_SIGNATURES = 64 */
    info = (*env)->CallObjectMethod(env, pm,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, pm), "getPackageInfo",
                    "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;"), name, 64);
    if ((*env)->ExceptionCheck(env) || info == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    signatures = (*env)->GetObjectField(env, info,
            (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signatures", "[Landroid/content/pm/Signature;"));
    if (signatures == NULL || (*env)->GetArrayLength(env, signatures) == 0) {
        return NULL;
    }
    first = (*env)->GetObjectArrayElement(env, signatures, 0);
    bytes = (*env)->CallObjectMethod(env, first,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, first), "toByteArray", "()[B"));
    if ((*env)->ExceptionCheck(env) || bytes == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    raw = (*env)->GetByteArrayElements(env, bytes, NULL);
    sha256_hex((const unsigned char *) raw, (size_t) (*env)->GetArrayLength(env, bytes), hex);
    (*env)->ReleaseByteArrayElements(env, bytes, raw, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}

/* ---- Auth ---- */

JNIEXPORT jstring JNICALL Java_com_evrodor_doctor_module_base_Auth_getApiSign(JNIEnv *env, jclass cls, jstring param, jint apiVersion) {
    return digest_string(env, param, NULL);
}

JNIEXPORT jstring JNICALL Java_com_evrodor_doctor_module_base_Auth_getApkSign(JNIEnv *env, jclass cls, jobject context) {
    return apk_sign(env, context);
}

JNIEXPORT jstring JNICALL Java_com_evrodor_doctor_module_base_Auth_getChatSign(JNIEnv *env, jclass cls, jstring chatUser) {
    jstring key = setting(env, "yeedoctor.chat.key", "YEEDOCTOR_CHAT_KEY", "test-chat-key");
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    jstring sign;
    char *suffix = malloc(strlen(k) + 2);
    suffix[0] = '&';
    strcpy(suffix + 1, k);
    (*env)->ReleaseStringUTFChars(env, key, k);
    sign = digest_string(env, chatUser, suffix);
    free(suffix);
    return sign;
}

JNIEXPORT jboolean JNICALL Java_com_evrodor_doctor_module_base_Auth_checkApkSignature(JNIEnv *env, jclass cls, jobject context) {
    jstring actual = apk_sign(env, context);
    jstring expected = setting(env, "yeedoctor.apk.sign", "YEEDOCTOR_APK_SIGN", "");
    const char *a, *e;
    jboolean same;
    if (actual == NULL) {
        return JNI_FALSE;
    }
    a = (*env)->GetStringUTFChars(env, actual, NULL);
    e = (*env)->GetStringUTFChars(env, expected, NULL);
    same = strcmp(a, e) == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, actual, a);
    (*env)->ReleaseStringUTFChars(env, expected, e);
    return same;
}

/* ---- Config ---- */

#define CONFIG(method, property, variable, fallback) \
    JNIEXPORT jstring JNICALL Java_com_evrodor_doctor_module_base_Config_##method(JNIEnv *env, jclass cls) { \
        return setting(env, property, variable, fallback); \
    }

CONFIG(getQQAppId, "yeedoctor.qq.app.id", "YEEDOCTOR_QQ_APP_ID", "test-qq-app-id")
CONFIG(getQQAppKey, "yeedoctor.qq.app.key", "YEEDOCTOR_QQ_APP_KEY", "test-qq-app-key")
CONFIG(getWXAppId, "yeedoctor.wx.app.id", "YEEDOCTOR_WX_APP_ID", "test-wx-app-id")
CONFIG(getWXAppSecret, "yeedoctor.wx.app.secret", "YEEDOCTOR_WX_APP_SECRET", "test-wx-app-secret")
CONFIG(getSinaAppId, "yeedoctor.sina.app.id", "YEEDOCTOR_SINA_APP_ID", "test-sina-app-id")
CONFIG(getSinaAppSecret, "yeedoctor.sina.app.secret", "YEEDOCTOR_SINA_APP_SECRET", "test-sina-app-secret")
CONFIG(getTestWXAppId, "yeedoctor.test.wx.app.id", "YEEDOCTOR_TEST_WX_APP_ID", "test-wx-app-id")
CONFIG(getTestWXAppSecret, "yeedoctor.test.wx.app.secret", "YEEDOCTOR_TEST_WX_APP_SECRET", "test-wx-app-secret")
CONFIG(getTestQQAppId, "yeedoctor.test.qq.app.id", "YEEDOCTOR_TEST_QQ_APP_ID", "test-qq-app-id")
CONFIG(getTestQQAppKey, "yeedoctor.test.qq.app.key", "YEEDOCTOR_TEST_QQ_APP_KEY", "test-qq-app-key")
