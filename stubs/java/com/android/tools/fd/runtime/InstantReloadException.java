// Stand-in for the Instant Run runtime's exception (see IncrementalChange).
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
