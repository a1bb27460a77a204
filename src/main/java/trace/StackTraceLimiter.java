/*
 * One class serving several unrelated interfaces: it trims stack traces from the middle down to a
 * fixed limit, writes a GIF resource's data to a file, reports whether the caller is on the main
 * thread, and answers a request handler by throwing. The only per-instance state is the final
 * limit, which trim and getLimit read.
 */
package trace;

import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import bits.Response;

import config.Setting;

import encoding.EncodeStrategy;
import encoding.Options;
import encoding.ResourceEncoder;

import gif.GifDrawable;

import request.BarcodeFormat;
import app.request.RequestHandler;

import resource.Resource;

import theme.LightMode;

import util.ByteBufferUtil;

/**
 * Limits the stackTrace to a given length. Cuts elements from the middle, keeping the beginning and end.
 */

public class StackTraceLimiter implements StackTraceTrimmer, LightMode, ResourceEncoder, Setting, RequestHandler {

    /**
     * CompositeStackTraceTrimmer also uses this value as its threshold.
     */
    public static final int DEFAULT_LIMIT = 1024;

    public final int limit;

    public static StackTraceLimiter instance;

    public StackTraceLimiter(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Casts data to Resource and its content to GifDrawable; another type ends in
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean success;
        try {
            // A read-only view gets its own position, so writing it out leaves the decoder's
            // buffer position unchanged.
            ByteBufferUtil.toFile(drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            // Level 5 is Log.WARN; an IOException becomes a false result instead of being thrown.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            success = false;
        }
        return success;
    }

    public StackTraceLimiter(Object tag, int limit) {
        this.limit = limit;
    }

    public StackTraceLimiter() {
        this(DEFAULT_LIMIT);
    }

    public static final boolean isMainThread() {
        // A thread without a Looper gets null here, so it returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Response handle(String contents, BarcodeFormat format, Map hints) {
        // Never returns: non-empty contents throw with a message naming QR_CODE, and empty
        // contents throw the empty-contents error.
        BarcodeFormat gotFormat = BarcodeFormat.QR_CODE;
        if (!contents.isEmpty()) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(gotFormat)));
        }
        throw new IllegalArgumentException("Found empty contents");
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] result) {

        if (result.length <= limit) {
            // A short enough trace comes back as the same array.
            return result;
        }

        // keep the beginning and end of the stack trace, drop the middle
        int keepStart = limit / 2;
        // Example: limit 1024 keeps 512 from the start and 512 from the end; an odd limit 5 keeps
        // 3 from the start and 2 from the end.
        int keepStop = limit - keepStart;
        StackTraceElement[] newResult = new StackTraceElement[limit];
        System.arraycopy(result, 0, newResult, 0, keepStop);
        // The last keepStart elements fill the slots right after the head copy, so the result is
        // exactly limit long.
        System.arraycopy(result, result.length - keepStart, newResult, keepStop, keepStart);
        return newResult;
    }

    /**
     * Gets the limit by which this {@link StackTraceTrimmer} reduces the stack traces.
     */
    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void release() {}
}
