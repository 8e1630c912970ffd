/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, created on that thread's first get,
 * because SimpleDateFormat keeps mutable state while formatting.
 */
package com.draralio.shopping.utils;

import java.text.SimpleDateFormat;

/**
 * Per-thread yyyy-MM-dd date format.
 *
 */
final class DateFormatThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }
}
