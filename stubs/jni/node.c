/*
 * Stand-in for libnode.so, the Node.js runtime the app embeds. Here the runtime is the machine's
 * `node` executable: node_start() runs it on a script as a child process, for as long as the child
 * lives (like the real runtime's start call, it returns when node ends), and hands each line the
 * child prints on stdout or stderr to a callback. The child is signalled when the thread that
 * started it ends, so it never outlives the JVM. Called by libnative-lib (stubs/jni/native-lib.c).
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <signal.h>
#include <stdlib.h>
#include <string.h>
#include <sys/prctl.h>
#include <sys/syscall.h>
#include <sys/wait.h>
#include <unistd.h>

typedef void (*node_line_fn)(void *ctx, const char *line, size_t len);

/* Runs `node <script>` in dir; returns node's exit status (128 + signal when killed), -1 if it
 * could not be started. */
int node_start(const char *dir, const char *script, node_line_fn on_line, void *ctx) {
    int fds[2];
    if (pipe2(fds, O_CLOEXEC) != 0) return -1;
    pid_t parent = getpid();
    pid_t pid = fork();
    if (pid < 0) {
        close(fds[0]);
        close(fds[1]);
        return -1;
    }
    if (pid == 0) {
        /* Only async-signal-safe calls until exec. */
        prctl(PR_SET_PDEATHSIG, SIGTERM);
        if (getppid() != parent) _exit(127);
        dup2(fds[1], 1);
        dup2(fds[1], 2);
        if (syscall(SYS_close_range, 3, ~0U, 0) != 0)
            for (int fd = 3; fd < 1024; fd++) close(fd);
        if (chdir(dir) != 0) {
            static const char msg[] = "node stand-in: cannot enter the script directory\n";
            write(2, msg, sizeof msg - 1);
            _exit(126);
        }
        execlp("node", "node", script, (char *) NULL);
        execlp("nodejs", "nodejs", script, (char *) NULL);
        static const char msg[] = "node stand-in: no node executable on PATH\n";
        write(2, msg, sizeof msg - 1);
        _exit(127);
    }
    close(fds[1]);

    size_t cap = 4096, used = 0;
    char *buf = malloc(cap);
    for (;;) {
        if (used == cap) {
            char *grown = realloc(buf, cap * 2);
            if (!grown) break;
            buf = grown;
            cap *= 2;
        }
        ssize_t n = read(fds[0], buf + used, cap - used);
        if (n < 0 && errno == EINTR) continue;
        if (n <= 0) break;
        used += (size_t) n;
        size_t start = 0;
        for (size_t i = 0; i < used; i++) {
            if (buf[i] != '\n') continue;
            size_t end = i > start && buf[i - 1] == '\r' ? i - 1 : i;
            on_line(ctx, buf + start, end - start);
            start = i + 1;
        }
        memmove(buf, buf + start, used - start);
        used -= start;
    }
    if (used > 0) on_line(ctx, buf, used);
    free(buf);
    close(fds[0]);

    int status = 0;
    while (waitpid(pid, &status, 0) < 0 && errno == EINTR) {}
    return WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
}
