/*
 * Empty subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.lc.xdedu.bugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
