/*
 * Stand-in for the app's native photo-core library (libphoto-core.so), loaded by
 * com.sl.zjz.core.ZjzCore. It keeps the person by the alpha mask, puts the chosen colour or
 * gradient behind, scales to the output size and writes the JPEG. Uses Debian's stb headers.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define STB_IMAGE_IMPLEMENTATION
#include <stb/stb_image.h>
#define STB_IMAGE_WRITE_IMPLEMENTATION
#include <stb/stb_image_write.h>
#define STB_IMAGE_RESIZE_IMPLEMENTATION
#include <stb/stb_image_resize.h>

typedef struct {
    char *path;
    int outW, outH;
    unsigned char *mask; /* 1 byte per pixel, maskW x maskH, or NULL: keep the whole image */
    int maskW, maskH;
    unsigned char *rgb;   /* person layer at outW x outH, 3 bytes per pixel */
    unsigned char *alpha; /* its alpha at outW x outH */
} Core;

static int b64val(int c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+' || c == '-') return 62;
    if (c == '/' || c == '_') return 63;
    return -1;
}

/* Decodes Base64 text; characters outside the alphabet (padding, line breaks) are skipped. */
static unsigned char *b64decode(const char *s, int *len) {
    unsigned char *out = malloc(strlen(s) / 4 * 3 + 3);
    int n = 0, bits = 0;
    uint32_t acc = 0;
    for (; *s; s++) {
        int v = b64val((unsigned char) *s);
        if (v < 0) continue;
        acc = (acc << 6) | v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (unsigned char) (acc >> bits);
        }
    }
    *len = n;
    return out;
}

static void freeLayer(Core *c) {
    free(c->rgb);
    free(c->alpha);
    c->rgb = c->alpha = NULL;
}

JNIEXPORT void JNICALL Java_com_sl_zjz_core_ZjzCore_jniInit(JNIEnv *env, jobject self, jobject context) {
}

JNIEXPORT jlong JNICALL Java_com_sl_zjz_core_ZjzCore_jniOpen(JNIEnv *env, jobject self, jstring path,
        jint outW, jint outH, jstring params, jstring bin) {
    int w, h, n;
    if (path == NULL || outW <= 0 || outH <= 0) return 0;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!stbi_info(p, &w, &h, &n)) {
        (*env)->ReleaseStringUTFChars(env, path, p);
        return 0;
    }
    Core *c = calloc(1, sizeof(Core));
    c->path = strdup(p);
    c->outW = outW;
    c->outH = outH;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return (jlong) (intptr_t) c;
}

/* Takes a Base64 PNG mask: its alpha channel when it has one, else its grey (first) channel. */
JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniSetAlphaImage(JNIEnv *env, jobject self, jlong handle,
        jstring alphaImage) {
    Core *c = (Core *) (intptr_t) handle;
    int len, w, h, n;
    if (alphaImage == NULL) return -1;
    const char *s = (*env)->GetStringUTFChars(env, alphaImage, NULL);
    unsigned char *png = b64decode(s, &len);
    (*env)->ReleaseStringUTFChars(env, alphaImage, s);
    unsigned char *img = stbi_load_from_memory(png, len, &w, &h, &n, 0);
    free(png);
    if (img == NULL) return -1;
    free(c->mask);
    c->mask = malloc((size_t) w * h);
    for (size_t i = 0; i < (size_t) w * h; i++) {
        c->mask[i] = (n == 2 || n == 4) ? img[i * n + n - 1] : img[i * n];
    }
    c->maskW = w;
    c->maskH = h;
    stbi_image_free(img);
    return 0;
}

/* Crops the image (and the mask, mapped onto it) to the output's aspect, centred, and scales both
 * to the output size. Returns 0 on success, as the callers test. */
JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniPreProcess(JNIEnv *env, jobject self, jlong handle) {
    Core *c = (Core *) (intptr_t) handle;
    int w, h, n, cw, ch, x0 = 0, y0 = 0;
    unsigned char *img = stbi_load(c->path, &w, &h, &n, 3);
    if (img == NULL) return -1;
    if ((long long) w * c->outH > (long long) h * c->outW) {
        ch = h;
        cw = (int) ((long long) h * c->outW / c->outH);
        if (cw < 1) cw = 1;
        x0 = (w - cw) / 2;
    } else {
        cw = w;
        ch = (int) ((long long) w * c->outH / c->outW);
        if (ch < 1) ch = 1;
        y0 = (h - ch) / 2;
    }
    freeLayer(c);
    c->rgb = malloc((size_t) c->outW * c->outH * 3);
    c->alpha = malloc((size_t) c->outW * c->outH);
    stbir_resize_uint8(img + ((size_t) y0 * w + x0) * 3, cw, ch, w * 3, c->rgb, c->outW, c->outH, 0, 3);
    stbi_image_free(img);
    if (c->mask == NULL) {
        memset(c->alpha, 255, (size_t) c->outW * c->outH);
    } else {
        int mx = (int) ((long long) x0 * c->maskW / w), my = (int) ((long long) y0 * c->maskH / h);
        int mw = (int) ((long long) cw * c->maskW / w), mh = (int) ((long long) ch * c->maskH / h);
        if (mw < 1) mw = 1;
        if (mh < 1) mh = 1;
        stbir_resize_uint8(c->mask + (size_t) my * c->maskW + mx, mw, mh, c->maskW, c->alpha, c->outW, c->outH, 0, 1);
    }
    return 0;
}

/* Blends the person layer over a vertical gradient (solid when start == end) and writes the JPEG.
 * Returns 0 on success, -1 when nothing was prepared or the file could not be written. */
static jint render(JNIEnv *env, Core *c, jstring outPath, int sr, int sg, int sb, int er, int eg, int eb) {
    int w = c->outW, h = c->outH, ok;
    if (c->rgb == NULL || outPath == NULL) return -1;
    unsigned char *out = malloc((size_t) w * h * 3);
    for (int y = 0; y < h; y++) {
        int t = h > 1 ? y * 255 / (h - 1) : 0;
        int bg[3] = {sr + (er - sr) * t / 255, sg + (eg - sg) * t / 255, sb + (eb - sb) * t / 255};
        for (int x = 0; x < w; x++) {
            size_t i = (size_t) y * w + x;
            int a = c->alpha[i];
            for (int k = 0; k < 3; k++) {
                int v = (c->rgb[i * 3 + k] * a + bg[k] * (255 - a) + 127) / 255;
                out[i * 3 + k] = (unsigned char) (v < 0 ? 0 : v > 255 ? 255 : v);
            }
        }
    }
    const char *p = (*env)->GetStringUTFChars(env, outPath, NULL);
    ok = stbi_write_jpg(p, w, h, 3, out, 95);
    (*env)->ReleaseStringUTFChars(env, outPath, p);
    free(out);
    return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniProcess(JNIEnv *env, jobject self, jlong handle,
        jstring outPath, jint r, jint g, jint b) {
    return render(env, (Core *) (intptr_t) handle, outPath, r, g, b, r, g, b);
}

JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniProcessGradient(JNIEnv *env, jobject self, jlong handle,
        jstring outPath, jint sr, jint sg, jint sb, jint er, jint eg, jint eb) {
    return render(env, (Core *) (intptr_t) handle, outPath, sr, sg, sb, er, eg, eb);
}

JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniProcessBlue(JNIEnv *env, jobject self, jlong handle,
        jstring outPath) {
    return render(env, (Core *) (intptr_t) handle, outPath, 67, 142, 219, 67, 142, 219);
}

JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniProcessRed(JNIEnv *env, jobject self, jlong handle,
        jstring outPath) {
    return render(env, (Core *) (intptr_t) handle, outPath, 255, 0, 0, 255, 0, 0);
}

JNIEXPORT jint JNICALL Java_com_sl_zjz_core_ZjzCore_jniProcessWhite(JNIEnv *env, jobject self, jlong handle,
        jstring outPath) {
    return render(env, (Core *) (intptr_t) handle, outPath, 255, 255, 255, 255, 255, 255);
}

JNIEXPORT void JNICALL Java_com_sl_zjz_core_ZjzCore_jniClose(JNIEnv *env, jobject self, jlong handle) {
    Core *c = (Core *) (intptr_t) handle;
    if (c == NULL) return;
    freeLayer(c);
    free(c->mask);
    free(c->path);
    free(c);
}

/* Signature of params: 64-bit FNV-1a of its UTF-8 bytes, as 16 hex digits. */
JNIEXPORT jstring JNICALL Java_com_sl_zjz_core_ZjzCore_jniSign(JNIEnv *env, jclass cls, jstring params) {
    uint64_t hash = 1469598103934665603ULL;
    char hex[17];
    if (params != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, params, NULL);
        for (const unsigned char *q = (const unsigned char *) s; *q; q++) {
            hash = (hash ^ *q) * 1099511628211ULL;
        }
        (*env)->ReleaseStringUTFChars(env, params, s);
    }
    snprintf(hex, sizeof hex, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, hex);
}
