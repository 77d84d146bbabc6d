/*
 * Passes writes, flushes and closes to the delegate sink, handing any IOException to the callback
 * instead of throwing it. The first failure sets a flag, and every later write then drops its
 * bytes.
 */
package coil.disk;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards to a delegate sink, reporting I/O errors to a callback instead of throwing them.
 * Once a write has failed, later writes are discarded.
 */
public final class d_2 extends ForwardingSink {

    /**
     * Set by any failed write, flush or close and never cleared.
     */
    private boolean c;

    @NotNull
    private final Function1<IOException, Unit> b;

    public d_2(@NotNull Sink delegate, @NotNull Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.b = (Function1<IOException, Unit>) onError;
    }

    @Override
    public void write(@NotNull Buffer source, long byteCount) throws EOFException {
        if (this.c) {
            // Skipping still consumes the bytes from source, so the caller sees the write as done.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.c = true;
            this.b.invoke(e);
        }
    }

    @Override
    public void close() {
        // Close and flush still reach the delegate after a failure, so the callback can run once
        // per failing call.
        try {
            super.close();
        } catch (IOException e) {
            this.c = true;
            this.b.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.c = true;
            this.b.invoke(e);
        }
    }
}
