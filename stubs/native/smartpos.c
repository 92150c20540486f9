/*
 * Stand-in for the SmartPos device library libSmartPosJni: the serial number comes from the
 * environment (SMARTPOS_SN, the 8-char prefix and the serial), and the printer keeps the lines
 * and image sizes it is given and prints them as a page on stdout and in target/smartpos-page.txt.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NO_SERIAL -2
#define NOTHING_TO_PRINT -4

static char page[16384];

static void add(const char *line) {
    if (strlen(page) + strlen(line) < sizeof page) strcat(page, line);
}

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkGetDeviceplatformTag(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkSysInit(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkSysGetSn(JNIEnv *env, jobject self, jbyteArray out) {
    const char *sn = getenv("SMARTPOS_SN");
    if (sn == NULL || *sn == '\0') return NO_SERIAL;
    jsize n = (*env)->GetArrayLength(env, out);
    jsize len = (jsize) strlen(sn) < n ? (jsize) strlen(sn) : n - 1;
    (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) sn);
    (*env)->SetByteArrayRegion(env, out, len, 1, (const jbyte *) "");
    return 0;
}

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkPrintText(JNIEnv *env, jobject self, jstring left,
        jstring centre, jstring right, jint size, jint style) {
    jstring parts[] = {left, centre, right};
    const char *s[3];
    for (int i = 0; i < 3; i++) s[i] = (*env)->GetStringUTFChars(env, parts[i], NULL);
    char line[1024];
    snprintf(line, sizeof line, "text size=%d style=%d: %s|%s|%s\n", size, style, s[0], s[1], s[2]);
    for (int i = 0; i < 3; i++) (*env)->ReleaseStringUTFChars(env, parts[i], s[i]);
    add(line);
    return 0;
}

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkPrintImage(JNIEnv *env, jobject self, jintArray pixels,
        jint width, jint height) {
    char line[64];
    snprintf(line, sizeof line, "image %dx%d\n", width, height);
    add(line);
    return 0;
}

JNIEXPORT jint JNICALL Java_sdk_SmartPosJni_sdkPrintStart(JNIEnv *env, jobject self) {
    if (page[0] == '\0') return NOTHING_TO_PRINT;
    fputs(page, stdout);
    fflush(stdout);
    FILE *f = fopen("target/smartpos-page.txt", "w");
    if (f != NULL) {
        fputs(page, f);
        fclose(f);
    }
    page[0] = '\0';
    return 0;
}
