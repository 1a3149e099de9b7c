// Stand-in for the AMap SDK's obfuscated base class com.amap.api.col.sl3.ln (not in location 4.7.2):
// only the boolean answer that the app's BooleanState overrides.
package com.amap.api.col.sl3;

public abstract class ln {
    protected abstract boolean a();
}
