/*
 * Stand-in for libnative-lib.so, the app's JNI glue to the embedded Node.js runtime.
 * NodeBridge.startNode() finds the unpacked API scripts (MainActivity.getApp().getFilesDir() +
 * "/nodejs_files"), runs their entry script main.js through libnode's node_start (stubs/jni/node.c)
 * on a thread of its own attached to the JVM, and hands every line node prints to the static
 * NodeBridge.logFromNative(String). startNode returns once node has printed its first line or
 * ended, or after 30 s.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>
#include <libgen.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef void (*node_line_fn)(void *ctx, const char *line, size_t len);
typedef int (*node_start_fn)(const char *dir, const char *script, node_line_fn on_line, void *ctx);

/* One start: shared by startNode (until it returns) and the node thread; the last one frees it. */
struct run {
    JavaVM *vm;
    JNIEnv *env;            /* the node thread's */
    jclass bridge, string;  /* global refs */
    jmethodID log, string_init;
    jstring utf8;           /* global ref */
    node_start_fn start;
    char dir[PATH_MAX];
    pthread_mutex_t lock;
    pthread_cond_t cond;
    int started, refs;
};

static void release(struct run *r) {
    pthread_mutex_lock(&r->lock);
    int left = --r->refs;
    pthread_mutex_unlock(&r->lock);
    if (left == 0) free(r);
}

static void mark_started(struct run *r) {
    pthread_mutex_lock(&r->lock);
    r->started = 1;
    pthread_cond_broadcast(&r->cond);
    pthread_mutex_unlock(&r->lock);
}

/* node prints UTF-8, which JNI's NewStringUTF (modified UTF-8) does not take for all characters. */
static void on_line(void *ctx, const char *line, size_t len) {
    struct run *r = ctx;
    JNIEnv *env = r->env;
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) len);
    if (bytes) {
        (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) len, (const jbyte *) line);
        jobject text = (*env)->NewObject(env, r->string, r->string_init, bytes, r->utf8);
        if (text) (*env)->CallStaticVoidMethod(env, r->bridge, r->log, text);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionDescribe(env);
            (*env)->ExceptionClear(env);
        }
        (*env)->DeleteLocalRef(env, text);
        (*env)->DeleteLocalRef(env, bytes);
    }
    mark_started(r);
}

static void *node_thread(void *arg) {
    struct run *r = arg;
    JavaVMAttachArgs attach = {JNI_VERSION_1_6, "node", NULL};
    (*r->vm)->AttachCurrentThreadAsDaemon(r->vm, (void **) &r->env, &attach);
    int status = r->start(r->dir, "main.js", on_line, r);
    if (status != 0) fprintf(stderr, "node stand-in: node in %s ended with status %d\n", r->dir, status);
    mark_started(r);
    (*r->env)->DeleteGlobalRef(r->env, r->bridge);
    (*r->env)->DeleteGlobalRef(r->env, r->string);
    (*r->env)->DeleteGlobalRef(r->env, r->utf8);
    (*r->vm)->DetachCurrentThread(r->vm);
    release(r);
    return NULL;
}

static void fail(JNIEnv *env, const char *what, const char *detail) {
    char msg[PATH_MAX + 256];
    snprintf(msg, sizeof msg, "node stand-in: %s%s%s", what, detail ? ": " : "", detail ? detail : "");
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), msg);
}

/* libnode.so sits next to this library; the JVM has loaded it already (NodeBridge loads "node"
 * first), so this only finds its node_start. */
static node_start_fn find_node_start(JNIEnv *env) {
    Dl_info self;
    char path[PATH_MAX];
    if (!dladdr((void *) find_node_start, &self) || !self.dli_fname) {
        fail(env, "cannot locate libnative-lib.so", NULL);
        return NULL;
    }
    snprintf(path, sizeof path, "%s", self.dli_fname);
    char lib[PATH_MAX + 16];
    snprintf(lib, sizeof lib, "%s/libnode.so", dirname(path));
    void *node = dlopen(lib, RTLD_NOW);
    node_start_fn start = node ? (node_start_fn) dlsym(node, "node_start") : NULL;
    if (!start) fail(env, "cannot load node_start from libnode.so", dlerror());
    return start;
}

/* MainActivity.getApp().getFilesDir().getAbsolutePath() + "/nodejs_files" */
static int script_dir(JNIEnv *env, char *out, size_t size) {
    jclass main = (*env)->FindClass(env, "com/calvidex/musicplay/MainActivity");
    if (!main) return 0;
    jmethodID get_app = (*env)->GetStaticMethodID(env, main, "getApp", "()Landroid/content/Context;");
    if (!get_app) return 0;
    jobject app = (*env)->CallStaticObjectMethod(env, main, get_app);
    if ((*env)->ExceptionCheck(env)) return 0;
    if (!app) {
        fail(env, "MainActivity.getApp() is null", NULL);
        return 0;
    }
    jmethodID files_dir = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, app), "getFilesDir", "()Ljava/io/File;");
    jobject dir = files_dir ? (*env)->CallObjectMethod(env, app, files_dir) : NULL;
    if (!dir) {
        if (!(*env)->ExceptionCheck(env)) fail(env, "no files directory", NULL);
        return 0;
    }
    jmethodID abs = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, dir), "getAbsolutePath", "()Ljava/lang/String;");
    jstring path = abs ? (*env)->CallObjectMethod(env, dir, abs) : NULL;
    if (!path) return 0;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(out, size, "%s/nodejs_files", chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return 1;
}

JNIEXPORT void JNICALL Java_com_calvidex_musicplay_util_NodeBridge_startNode(JNIEnv *env, jclass bridge) {
    struct run *r = calloc(1, sizeof *r);
    if (!r) {
        fail(env, "out of memory", NULL);
        return;
    }
    jclass string = NULL;
    if (!(r->start = find_node_start(env)) || !script_dir(env, r->dir, sizeof r->dir)
        || !(r->log = (*env)->GetStaticMethodID(env, bridge, "logFromNative", "(Ljava/lang/String;)V"))
        || !(string = (*env)->FindClass(env, "java/lang/String"))
        || !(r->string_init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V"))) {
        free(r);
        return;
    }
    (*env)->GetJavaVM(env, &r->vm);
    r->bridge = (*env)->NewGlobalRef(env, bridge);
    r->string = (*env)->NewGlobalRef(env, string);
    r->utf8 = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, "UTF-8"));
    pthread_mutex_init(&r->lock, NULL);
    pthread_cond_init(&r->cond, NULL);
    r->refs = 2;

    pthread_t thread;
    if (pthread_create(&thread, NULL, node_thread, r) != 0) {
        (*env)->DeleteGlobalRef(env, r->bridge);
        (*env)->DeleteGlobalRef(env, r->string);
        (*env)->DeleteGlobalRef(env, r->utf8);
        free(r);
        fail(env, "cannot start the node thread", NULL);
        return;
    }
    pthread_detach(thread);

    struct timespec until;
    clock_gettime(CLOCK_REALTIME, &until);
    until.tv_sec += 30;
    pthread_mutex_lock(&r->lock);
    while (!r->started && pthread_cond_timedwait(&r->cond, &r->lock, &until) == 0) {}
    pthread_mutex_unlock(&r->lock);
    release(r);
}
