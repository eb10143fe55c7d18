/*
 * Checks three pieces of an HTTP cache built on OkHttp: the rule deciding whether a response may
 * be stored, the source that copies a response body into the cache as it is read, and the cleanup
 * task that trims a DiskLruCache. The cleanup test gives the cache a task runner that never runs
 * anything by itself, so the test calls the task directly.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;
import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;
import org.junit.Test;

public class CacheTest {

    private static final Request GET = new Request.Builder().url("https://example.com/").build();

    private static boolean cacheable(int code, String header, String value, Request request) {
        Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m");
        if (header != null) response.header(header, value);
        return CacheStrategy.Checker.isCacheable(request, response.build());
    }

    @Test
    public void cacheabilityFollowsCodeAndCacheControl() {
        assertTrue(cacheable(200, null, null, GET));
        assertFalse(cacheable(500, null, null, GET));
        assertFalse(cacheable(302, null, null, GET));
        // A 302 becomes cacheable once the response carries max-age=60.
        assertTrue(cacheable(302, "Cache-Control", "max-age=60", GET));
        assertFalse(cacheable(200, "Cache-Control", "no-store", GET));
        // no-store prevents caching whether the response or the request carries it.
        assertFalse(cacheable(200, null, null, GET.newBuilder().header("Cache-Control", "no-store").build()));
    }

    private static class Editor implements CacheRequest {
        int aborts;
        @Override public Sink body() { return Okio.blackhole(); }
        @Override public void abort() { aborts++; }
    }

    @Test
    public void writingSourceCopiesReadsAndAbortsOnAFailedRead() throws IOException {
        Buffer cache = new Buffer();
        Editor editor = new Editor();
        CacheWritingSource source = new CacheWritingSource(new Buffer().writeUtf8("hello"), editor, Okio.buffer((Sink) cache));
        Buffer sink = new Buffer().writeUtf8(">");
        // All five bytes of "hello" are copied into the cache buffer and appended after the ">"
        // already in the sink; the next read returns -1 at the end.
        assertEquals(5, source.read(sink, 100));
        assertEquals(-1, source.read(sink, 100));
        assertEquals("hello", cache.readUtf8());
        assertEquals(">hello", sink.readUtf8());

        Source failing = new Source() {
            @Override public long read(Buffer s, long n) throws IOException { throw new IOException("reset"); }
            @Override public Timeout timeout() { return Timeout.NONE; }
            @Override public void close() {}
        };
        CacheWritingSource broken = new CacheWritingSource(Okio.buffer(failing), editor, Okio.buffer(Okio.blackhole()));
        // Both reads rethrow the source's IOException, yet abort runs only once; since the same
        // Editor served the first source, the count of 1 also shows that reading that source to
        // its end aborted nothing.
        for (int i = 0; i < 2; i++) {
            try {
                broken.read(new Buffer(), 1);
                fail();
            } catch (IOException expected) {
                assertEquals("reset", expected.getMessage());
            }
        }
        assertEquals(1, editor.aborts);
    }

    @Test
    public void cleanupTaskTrimsTheCacheToItsMaximum() throws IOException {
        // The backend's execute does nothing, so no cleanup the cache schedules ever runs on its
        // own, and the size can be seen above its maximum before runOnce.
        TaskRunner idle = new TaskRunner(new TaskRunner.Backend() {
            @Override public void beforeTask(TaskRunner runner) {}
            @Override public long nanoTime() { return System.nanoTime(); }
            @Override public void coordinatorNotify(TaskRunner runner) {}
            @Override public void coordinatorWait(TaskRunner runner, long nanos) {}
            @Override public void execute(Runnable runnable) {}
        });
        File dir = Files.createTempDirectory("cache").toFile();
        // App version 1, one value per entry and a maximum size of 8 bytes, so two 5-byte entries,
        // 10 bytes, exceed it.
        DiskLruCache cache = new DiskLruCache(FileSystem.SYSTEM, dir, 1, 1, 8, idle);
        CleanupTask task = new CleanupTask(cache, "cleanup");
        // Nothing has been written yet, so there is nothing to trim.
        assertEquals(-1, task.runOnce());
        for (String key : new String[] {"a", "b"}) {
            DiskLruCache.Editor editor = cache.edit(key);
            try (okio.BufferedSink body = Okio.buffer(editor.newSink(0))) {
                body.writeUtf8("12345");
            }
            editor.commit();
        }
        assertEquals(10, cache.size());

        assertEquals(-1, task.runOnce());
        // Trimming removes least recently used entries until the total is at most 8: dropping "a"
        // leaves 5 bytes.
        assertEquals(5, cache.size());
        assertNull(cache.get("a"));
        assertNotNull(cache.get("b"));
    }
}
