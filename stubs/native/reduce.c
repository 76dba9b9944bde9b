/*
 * Stand-in for the app's native reduce library (libreduce.so), loaded by com.sl.image.ImageReduce.
 * Its JPEG arguments ("jpeg -s -f -m75 FILE") read like jpegoptim's: the first word names the tool,
 * so Debian's jpegoptim is run with the remaining words and its exit status is returned.
 */
#include <jni.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>

extern char **environ;

/* Runs tool with the words of cmd after the first one; its stdout is dropped, as on Android. */
static int run(const char *tool, const char *cmd) {
    char *copy = strdup(cmd), *argv[64], *save = NULL, *word;
    int argc = 0, status = -1;
    pid_t pid;
    posix_spawn_file_actions_t fa;
    argv[argc++] = (char *) tool;
    strtok_r(copy, " ", &save);
    while (argc < 63 && (word = strtok_r(NULL, " ", &save)) != NULL) {
        argv[argc++] = word;
    }
    argv[argc] = NULL;
    posix_spawn_file_actions_init(&fa);
    posix_spawn_file_actions_addopen(&fa, 1, "/dev/null", O_WRONLY, 0);
    if (posix_spawnp(&pid, tool, &fa, NULL, argv, environ) == 0 && waitpid(pid, &status, 0) == pid) {
        status = WIFEXITED(status) ? WEXITSTATUS(status) : -1;
    } else {
        status = -1;
    }
    posix_spawn_file_actions_destroy(&fa);
    free(copy);
    return status;
}

JNIEXPORT jint JNICALL Java_com_sl_image_ImageReduce_jniReduceJpeg(JNIEnv *env, jclass cls, jstring cmd) {
    const char *s = (*env)->GetStringUTFChars(env, cmd, NULL);
    int status = run("jpegoptim", s);
    (*env)->ReleaseStringUTFChars(env, cmd, s);
    return status;
}

JNIEXPORT void JNICALL Java_com_sl_image_ImageReduce_jniInitAll(JNIEnv *env, jclass cls) {
}

/* Nothing calls reducePng and its arguments are unknown, so no tool is run: -1, as for an empty list. */
JNIEXPORT jint JNICALL Java_com_sl_image_ImageReduce_jniReducePng(JNIEnv *env, jclass cls, jstring cmd) {
    return -1;
}
