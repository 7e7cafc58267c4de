// Stand-in for the Instant Run runtime that the Android build tools injected into the app's
// classes. The app never sets its $change fields, so these calls are never made at run time.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String name, Object... args);

    Object access$dispatch(String name, Object... args);
}
