/*
 * libPimNdk: the natives of com.evlevio.pim.core.NdkManager, which DefaultPimNdkManager wraps.
 *
 * Requests and answers are the protobuf messages of com.evlevio.pim.foundation.common.proto,
 * read and written here in their wire form:
 *   IndexValue { int32 index = 1; string value = 2; }
 *   Pinyin { string name = 1; repeated IndexValue value = 2; }    PinyinContainer { repeated Pinyin pinyins = 1; }
 *   Contact { int64 rawContactId = 1; int64 contactId = 2; string name = 3; int32 version = 4; }
 *   ContactContainer { repeated Contact contacts = 1; }           Filter { string keyword = 1; ... }
 * The pinyin of a name gives, for each character that has readings, one IndexValue per distinct
 * reading, its index being the character's position in the name (DefaultPinyinManager sends one
 * character at a time: several values are the readings of a polyphone, none means no reading).
 * Readings are lowercase without tones, "ü" written "v", from pinyin4j's table
 * (net.sourceforge.pinyin4j.PinyinHelper, called through JNI).
 * The contact cache lives in process memory, one Contact message a raw contact id, kept in order.
 */
#define _GNU_SOURCE /* memmem */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---- protobuf wire form ---- */

typedef struct { unsigned char *p; size_t n, cap; } buf;

static void put(buf *b, const void *d, size_t n) {
    if (b->n + n > b->cap) {
        b->cap = (b->n + n) * 2 + 64;
        b->p = realloc(b->p, b->cap);
    }
    if (n) memcpy(b->p + b->n, d, n);
    b->n += n;
}

static void put_varint(buf *b, uint64_t v) {
    unsigned char c;
    do {
        c = (v & 0x7f) | (v > 0x7f ? 0x80 : 0);
        put(b, &c, 1);
        v >>= 7;
    } while (v);
}

/* A length-delimited field: string, bytes or message. */
static void put_field(buf *b, int field, const void *d, size_t n) {
    put_varint(b, (uint64_t) field << 3 | 2);
    put_varint(b, n);
    put(b, d, n);
}

static int get_varint(const unsigned char **p, const unsigned char *end, uint64_t *v) {
    int shift;
    *v = 0;
    for (shift = 0; *p < end && shift < 64; shift += 7) {
        unsigned char c = *(*p)++;
        *v |= (uint64_t) (c & 0x7f) << shift;
        if (!(c & 0x80)) return 1;
    }
    return 0;
}

/* Reads the field at *p: its number, and in *v a varint's value or, with *data set, the length
   of a length-delimited field. Returns 0 at the end of the message or on bad input. */
static int next_field(const unsigned char **p, const unsigned char *end, int *field, uint64_t *v, const unsigned char **data) {
    uint64_t tag;
    *data = NULL;
    if (*p >= end || !get_varint(p, end, &tag)) return 0;
    *field = (int) (tag >> 3);
    switch (tag & 7) {
    case 0: return get_varint(p, end, v);
    case 1: *v = 8; break;
    case 5: *v = 4; break;
    case 2:
        if (!get_varint(p, end, v)) return 0;
        *data = *p;
        break;
    default: return 0;
    }
    if (*v > (uint64_t) (end - *p)) return 0;
    *p += *v;
    return 1;
}

/* Finds the first field number want of the message m; 0 when it has none. */
static int find_field(const unsigned char *m, size_t n, int want, uint64_t *v, const unsigned char **data) {
    const unsigned char *p = m;
    int field;
    while (next_field(&p, m + n, &field, v, data))
        if (field == want) return 1;
    return 0;
}

static unsigned char *from_java(JNIEnv *env, jbyteArray a, size_t *n) {
    unsigned char *m;
    *n = a ? (size_t) (*env)->GetArrayLength(env, a) : 0;
    m = malloc(*n + 1);
    if (*n) (*env)->GetByteArrayRegion(env, a, 0, (jsize) *n, (jbyte *) m);
    return m;
}

/* Hands the message over to Java and frees it. */
static jbyteArray to_java(JNIEnv *env, buf *b) {
    jbyteArray a = NULL;
    if (!(*env)->ExceptionCheck(env)) {
        a = (*env)->NewByteArray(env, (jsize) b->n);
        if (a && b->n) (*env)->SetByteArrayRegion(env, a, 0, (jsize) b->n, (jbyte *) b->p);
    }
    free(b->p);
    return a;
}

/* ---- state ---- */

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jclass helper; /* PinyinHelper while the pinyin library is loaded */
static jmethodID to_pinyin;

typedef struct { int64_t raw; unsigned char *m; size_t n; } contact;
static contact *contacts;
static size_t count, capacity;

/* ---- pinyin ---- */

/* Appends to r the distinct readings of UTF-16 unit c, each ending in a NUL; returns how many. */
static int readings(JNIEnv *env, jchar c, buf *r) {
    jobjectArray a;
    jsize i, len;
    int k = 0;
    if (!helper || (*env)->ExceptionCheck(env)) return 0;
    a = (*env)->CallStaticObjectMethod(env, helper, to_pinyin, c);
    if (a == NULL || (*env)->ExceptionCheck(env)) return 0;
    len = (*env)->GetArrayLength(env, a);
    for (i = 0; i < len; i++) {
        jstring s = (*env)->GetObjectArrayElement(env, a, i);
        const char *u = (*env)->GetStringUTFChars(env, s, NULL), *q;
        char one[16];
        size_t j = 0, at;
        for (q = u; *q && j < sizeof one - 1; q++) { /* "lu:4" -> "lv" */
            if (*q >= 'a' && *q <= 'z') one[j++] = q[1] == ':' ? 'v' : *q;
        }
        one[j] = 0;
        for (at = 0; at < r->n && strcmp((char *) r->p + at, one); at += strlen((char *) r->p + at) + 1)
            ;
        if (j && at >= r->n) {
            put(r, one, j + 1);
            k++;
        }
        (*env)->ReleaseStringUTFChars(env, s, u);
        (*env)->DeleteLocalRef(env, s);
    }
    (*env)->DeleteLocalRef(env, a);
    return k;
}

/* Decodes the UTF-8 character at s into *c; returns its length in bytes. */
static size_t utf8_next(const unsigned char *s, size_t n, uint32_t *c) {
    size_t i, len = s[0] < 0x80 ? 1 : s[0] < 0xe0 ? 2 : s[0] < 0xf0 ? 3 : 4;
    if (len > n) len = n;
    *c = len == 1 ? s[0] : s[0] & (0x3f >> (len - 1));
    for (i = 1; i < len; i++) *c = *c << 6 | (s[i] & 0x3f);
    return len;
}

/* Writes the Pinyin message of a name to out. With full and initials, also appends the name's
   first reading of each character (the character itself, lowercased, when it has none) and the
   first letters of those; both end in a NUL. */
static void pinyin_of(JNIEnv *env, const unsigned char *name, size_t n, buf *out, buf *full, buf *initials) {
    size_t i, len;
    int index = 0;
    put_field(out, 1, name, n);
    for (i = 0; i < n; i += len) {
        buf r = { 0 }, iv;
        uint32_t c;
        int k;
        const char *s;
        len = utf8_next(name + i, n - i, &c);
        k = c < 0x10000 ? readings(env, (jchar) c, &r) : 0;
        for (s = (char *) r.p; k-- > 0; s += strlen(s) + 1) {
            memset(&iv, 0, sizeof iv);
            put_varint(&iv, 1 << 3);
            put_varint(&iv, (uint64_t) index);
            put_field(&iv, 2, s, strlen(s));
            put_field(out, 2, iv.p, iv.n);
            free(iv.p);
        }
        if (full && r.n) {
            put(full, r.p, strlen((char *) r.p));
            put(initials, r.p, 1);
        } else if (full) {
            unsigned char low = name[i] >= 'A' && name[i] <= 'Z' ? name[i] + 32 : name[i];
            put(full, &low, 1);
            put(full, name + i + 1, len - 1);
            put(initials, &low, 1);
            put(initials, name + i + 1, len - 1);
        }
        free(r.p);
        index += c < 0x10000 ? 1 : 2;
    }
    if (full) {
        put(full, "", 1);
        put(initials, "", 1);
    }
}

/* The name of a Pinyin request. */
static void request_name(const unsigned char *m, size_t n, const unsigned char **name, size_t *len) {
    uint64_t v = 0;
    if (!find_field(m, n, 1, &v, name) || !*name) v = 0;
    *len = (size_t) v;
}

/* ---- contact cache ---- */

/* The position of raw in the cache, or where it would go. */
static size_t find(int64_t raw) {
    size_t lo = 0, hi = count;
    while (lo < hi) {
        size_t mid = (lo + hi) / 2;
        if (contacts[mid].raw < raw) lo = mid + 1;
        else hi = mid;
    }
    return lo;
}

static int64_t raw_id(const unsigned char *m, size_t n) {
    uint64_t v = 0;
    const unsigned char *d;
    find_field(m, n, 1, &v, &d);
    return (int64_t) v;
}

static void remove_at(size_t i) {
    free(contacts[i].m);
    memmove(contacts + i, contacts + i + 1, (count - i - 1) * sizeof *contacts);
    count--;
}

/* ---- natives ---- */

/* The state is static and starts empty: nothing to set up. */
JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_initalizeManager(JNIEnv *env, jclass cls) {
}

/* resDir names the app's copy of its pinyin table; the readings come from pinyin4j's table,
   which its jar carries. */
JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_loadPinyinLibrary(JNIEnv *env, jclass cls, jstring resDir) {
    pthread_mutex_lock(&lock);
    if (!helper) {
        jclass c = (*env)->FindClass(env, "net/sourceforge/pinyin4j/PinyinHelper");
        if (c) {
            to_pinyin = (*env)->GetStaticMethodID(env, c, "toHanyuPinyinStringArray", "(C)[Ljava/lang/String;");
            if (to_pinyin) helper = (*env)->NewGlobalRef(env, c);
        }
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_releasePinyinLibrary(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (helper) (*env)->DeleteGlobalRef(env, helper);
    helper = NULL;
    pthread_mutex_unlock(&lock);
}

/* The cache lives in process memory: it starts empty, and updateContactCache and
   removeContactCache fill it. */
JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_loadContactCaches(JNIEnv *env, jclass cls) {
}

/* Adds the Contact, or replaces the one of the same raw contact id. */
JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_updateContactCache(JNIEnv *env, jclass cls, jbyteArray ncp) {
    size_t n, i;
    unsigned char *m = from_java(env, ncp, &n);
    int64_t raw = raw_id(m, n);
    pthread_mutex_lock(&lock);
    i = find(raw);
    if (i < count && contacts[i].raw == raw) {
        free(contacts[i].m);
    } else {
        if (count == capacity) {
            capacity = capacity * 2 + 64;
            contacts = realloc(contacts, capacity * sizeof *contacts);
        }
        memmove(contacts + i + 1, contacts + i, (count - i) * sizeof *contacts);
        count++;
    }
    contacts[i].raw = raw;
    contacts[i].m = m;
    contacts[i].n = n;
    pthread_mutex_unlock(&lock);
}

/* Removes the contact of the Contact's raw contact id. */
JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_removeContactCache(JNIEnv *env, jclass cls, jbyteArray ncp) {
    size_t n, i;
    unsigned char *m = from_java(env, ncp, &n);
    int64_t raw = raw_id(m, n);
    free(m);
    pthread_mutex_lock(&lock);
    i = find(raw);
    if (i < count && contacts[i].raw == raw) remove_at(i);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_releaseContactCaches(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    while (count) remove_at(count - 1);
    free(contacts);
    contacts = NULL;
    capacity = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evlevio_pim_core_NdkManager_destoryManager(JNIEnv *env, jclass cls) {
    Java_com_evlevio_pim_core_NdkManager_releaseContactCaches(env, cls);
    Java_com_evlevio_pim_core_NdkManager_releasePinyinLibrary(env, cls);
}

/* Filter -> PinyinContainer: the Pinyin of each cached contact's name in which the keyword
   (lowercased) stands, or in its full pinyin or first letters; every contact for no keyword.
   The Contact message carries no account, group or star, so the Filter's other fields are not
   applied here. */
JNIEXPORT jbyteArray JNICALL Java_com_evlevio_pim_core_NdkManager_search(JNIEnv *env, jclass cls, jbyteArray ncr) {
    size_t n, len, i, j;
    unsigned char *m = from_java(env, ncr, &n);
    const unsigned char *name;
    char *keyword;
    buf out = { 0 };
    request_name(m, n, &name, &len);
    keyword = malloc(len + 1);
    for (j = 0; j < len; j++) keyword[j] = name[j] >= 'A' && name[j] <= 'Z' ? name[j] + 32 : name[j];
    keyword[len] = 0;
    pthread_mutex_lock(&lock);
    for (i = 0; i < count; i++) {
        buf one = { 0 }, full = { 0 }, initials = { 0 };
        uint64_t v = 0;
        const unsigned char *d = NULL;
        if (!find_field(contacts[i].m, contacts[i].n, 3, &v, &d) || !d) v = 0;
        pinyin_of(env, d, (size_t) v, &one, &full, &initials);
        if (!*keyword || strstr((char *) full.p, keyword) || strstr((char *) initials.p, keyword)
                || memmem(d, (size_t) v, keyword, len))
            put_field(&out, 1, one.p, one.n);
        free(one.p);
        free(full.p);
        free(initials.p);
    }
    pthread_mutex_unlock(&lock);
    free(keyword);
    free(m);
    return to_java(env, &out);
}

/* Pinyin -> the same Pinyin with its values. */
JNIEXPORT jbyteArray JNICALL Java_com_evlevio_pim_core_NdkManager_pinyin(JNIEnv *env, jclass cls, jbyteArray ncr) {
    size_t n, len;
    unsigned char *m = from_java(env, ncr, &n);
    const unsigned char *name;
    buf out = { 0 };
    request_name(m, n, &name, &len);
    pthread_mutex_lock(&lock);
    pinyin_of(env, name, len, &out, NULL, NULL);
    pthread_mutex_unlock(&lock);
    free(m);
    return to_java(env, &out);
}

/* PinyinContainer -> the same container, each Pinyin with its values. */
JNIEXPORT jbyteArray JNICALL Java_com_evlevio_pim_core_NdkManager_pinyins(JNIEnv *env, jclass cls, jbyteArray ncr) {
    size_t n, len;
    unsigned char *m = from_java(env, ncr, &n);
    const unsigned char *p = m, *d, *name;
    int field;
    uint64_t v;
    buf out = { 0 };
    pthread_mutex_lock(&lock);
    while (next_field(&p, m + n, &field, &v, &d)) {
        buf one = { 0 };
        if (field != 1 || !d) continue;
        request_name(d, (size_t) v, &name, &len);
        pinyin_of(env, name, len, &one, NULL, NULL);
        put_field(&out, 1, one.p, one.n);
        free(one.p);
    }
    pthread_mutex_unlock(&lock);
    free(m);
    return to_java(env, &out);
}

/* The ContactContainer of every cached contact. */
JNIEXPORT jbyteArray JNICALL Java_com_evlevio_pim_core_NdkManager_findContactSummary(JNIEnv *env, jclass cls) {
    size_t i;
    buf out = { 0 };
    pthread_mutex_lock(&lock);
    for (i = 0; i < count; i++) put_field(&out, 1, contacts[i].m, contacts[i].n);
    pthread_mutex_unlock(&lock);
    return to_java(env, &out);
}

/* The cached Contact of that raw contact id, or null. */
JNIEXPORT jbyteArray JNICALL Java_com_evlevio_pim_core_NdkManager_getContactByRawContactId(JNIEnv *env, jclass cls, jlong rawId) {
    size_t i;
    int found;
    buf out = { 0 };
    pthread_mutex_lock(&lock);
    i = find(rawId);
    found = i < count && contacts[i].raw == rawId;
    if (found) put(&out, contacts[i].m, contacts[i].n);
    pthread_mutex_unlock(&lock);
    return found ? to_java(env, &out) : NULL;
}
