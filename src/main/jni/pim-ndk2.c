/*
 * libpim-ndk2: the natives of com.evlevio.pim.core.NDKManager2.
 *
 * Text goes in as UTF-8. The ciphers run in ECB mode with PKCS#5 padding, and what they give is
 * handed back in Base64 without line breaks, so an enciphered SMS body is one line of ASCII that
 * the message tables and the sync server keep as it is; desDecipher/aesDecipher take that text
 * back to the message. The work is done by javax.crypto, java.security and android.util.Base64,
 * called through JNI. A null argument gives null.
 */
#include <jni.h>
#include <stdio.h>

#define ENCRYPT_MODE 1 /* javax.crypto.Cipher */
#define DECRYPT_MODE 2
#define NO_WRAP 2      /* android.util.Base64 */

#define FAILED(x) ((x) == NULL || (*env)->ExceptionCheck(env))

static jbyteArray utf8(JNIEnv *env, jstring s) {
    jclass c;
    if (FAILED(s)) return NULL;
    c = (*env)->FindClass(env, "java/lang/String");
    return (*env)->CallObjectMethod(env, s, (*env)->GetMethodID(env, c, "getBytes", "(Ljava/lang/String;)[B"),
                                    (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring from_utf8(JNIEnv *env, jbyteArray b) {
    jclass c;
    if (FAILED(b)) return NULL;
    c = (*env)->FindClass(env, "java/lang/String");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "([BLjava/lang/String;)V"),
                             b, (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring base64(JNIEnv *env, jbyteArray b) {
    jclass c;
    if (FAILED(b)) return NULL;
    c = (*env)->FindClass(env, "android/util/Base64");
    return (*env)->CallStaticObjectMethod(env, c,
            (*env)->GetStaticMethodID(env, c, "encodeToString", "([BI)Ljava/lang/String;"), b, NO_WRAP);
}

static jbyteArray unbase64(JNIEnv *env, jstring s) {
    jclass c;
    if (FAILED(s)) return NULL;
    c = (*env)->FindClass(env, "android/util/Base64");
    return (*env)->CallStaticObjectMethod(env, c,
            (*env)->GetStaticMethodID(env, c, "decode", "(Ljava/lang/String;I)[B"), s, 0);
}

/* new SecretKeySpec(the key's UTF-8 bytes, or their first len when len > 0, algorithm) */
static jobject secret_key(JNIEnv *env, jstring key, jint len, const char *algorithm) {
    jclass c;
    jbyteArray b = utf8(env, key);
    if (FAILED(b)) return NULL;
    c = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "([BIILjava/lang/String;)V"),
                             b, 0, len > 0 ? len : (*env)->GetArrayLength(env, b), (*env)->NewStringUTF(env, algorithm));
}

/* Cipher.getInstance(transformation), init(mode, key), doFinal(in) */
static jbyteArray crypt(JNIEnv *env, const char *transformation, jint mode, jobject key, jbyteArray in) {
    jclass c;
    jobject cipher;
    if (FAILED(key) || FAILED(in)) return NULL;
    c = (*env)->FindClass(env, "javax/crypto/Cipher");
    cipher = (*env)->CallStaticObjectMethod(env, c,
            (*env)->GetStaticMethodID(env, c, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;"),
            (*env)->NewStringUTF(env, transformation));
    if (FAILED(cipher)) return NULL;
    (*env)->CallVoidMethod(env, cipher, (*env)->GetMethodID(env, c, "init", "(ILjava/security/Key;)V"), mode, key);
    if ((*env)->ExceptionCheck(env)) return NULL;
    return (*env)->CallObjectMethod(env, cipher, (*env)->GetMethodID(env, c, "doFinal", "([B)[B"), in);
}

static jstring encipher(JNIEnv *env, const char *transformation, jobject key, jstring src) {
    return base64(env, crypt(env, transformation, ENCRYPT_MODE, key, utf8(env, src)));
}

static jstring decipher(JNIEnv *env, const char *transformation, jobject key, jstring src) {
    return from_utf8(env, crypt(env, transformation, DECRYPT_MODE, key, unbase64(env, src)));
}

/* Nothing calls it: it hands the string back from native code. */
JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_getJniString(JNIEnv *env, jobject self, jstring s) {
    return s;
}

/* 3DES (DESede): the first 24 bytes of the key, as NDKManager2.key3DES is longer. */
JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_desEncipher(JNIEnv *env, jobject self, jstring src, jstring key) {
    return encipher(env, "DESede/ECB/PKCS5Padding", secret_key(env, key, 24, "DESede"), src);
}

JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_desDecipher(JNIEnv *env, jobject self, jstring src, jstring key) {
    return decipher(env, "DESede/ECB/PKCS5Padding", secret_key(env, key, 24, "DESede"), src);
}

/* AES-128 or AES-256 by the key's length (NDKManager2.key128, key256). */
JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_aesEncipher(JNIEnv *env, jobject self, jstring src, jstring key) {
    return encipher(env, "AES/ECB/PKCS5Padding", secret_key(env, key, 0, "AES"), src);
}

JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_aesDecipher(JNIEnv *env, jobject self, jstring src, jstring key) {
    return decipher(env, "AES/ECB/PKCS5Padding", secret_key(env, key, 0, "AES"), src);
}

/* The Java side gives RSA no key: one key pair is made per process, on first use. */
static jobject rsa_pair;

static jobject rsa_key(JNIEnv *env, const char *getter, const char *signature) {
    jclass c;
    if (rsa_pair == NULL) {
        jobject pair;
        c = (*env)->FindClass(env, "java/security/KeyPairGenerator");
        pair = (*env)->CallStaticObjectMethod(env, c,
                (*env)->GetStaticMethodID(env, c, "getInstance", "(Ljava/lang/String;)Ljava/security/KeyPairGenerator;"),
                (*env)->NewStringUTF(env, "RSA"));
        if (FAILED(pair)) return NULL;
        pair = (*env)->CallObjectMethod(env, pair, (*env)->GetMethodID(env, c, "generateKeyPair", "()Ljava/security/KeyPair;"));
        if (FAILED(pair)) return NULL;
        rsa_pair = (*env)->NewGlobalRef(env, pair);
    }
    c = (*env)->FindClass(env, "java/security/KeyPair");
    return (*env)->CallObjectMethod(env, rsa_pair, (*env)->GetMethodID(env, c, getter, signature));
}

JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_rsaEncipher(JNIEnv *env, jobject self, jstring src) {
    return encipher(env, "RSA/ECB/PKCS1Padding", rsa_key(env, "getPublic", "()Ljava/security/PublicKey;"), src);
}

JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_rsaDecipher(JNIEnv *env, jobject self, jstring src) {
    return decipher(env, "RSA/ECB/PKCS1Padding", rsa_key(env, "getPrivate", "()Ljava/security/PrivateKey;"), src);
}

/* The MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits. */
JNIEXPORT jstring JNICALL Java_com_evlevio_pim_core_NDKManager2_md5(JNIEnv *env, jobject self, jstring s) {
    jclass c;
    jobject md;
    jbyteArray digest, in = utf8(env, s);
    jbyte d[16];
    char hex[33];
    int i;
    if (FAILED(in)) return NULL;
    c = (*env)->FindClass(env, "java/security/MessageDigest");
    md = (*env)->CallStaticObjectMethod(env, c,
            (*env)->GetStaticMethodID(env, c, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;"),
            (*env)->NewStringUTF(env, "MD5"));
    if (FAILED(md)) return NULL;
    digest = (*env)->CallObjectMethod(env, md, (*env)->GetMethodID(env, c, "digest", "([B)[B"), in);
    if (FAILED(digest)) return NULL;
    (*env)->GetByteArrayRegion(env, digest, 0, 16, d);
    for (i = 0; i < 16; i++) sprintf(hex + 2 * i, "%02x", (unsigned char) d[i]);
    return (*env)->NewStringUTF(env, hex);
}
