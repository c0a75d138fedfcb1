package com.elrino.vpnapero3.service

import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

object StringFormatUtils {
    // Formats with the first `count` arguments and checks the result against the given expression text
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, expression: String): String {
        // Only the first count args are used; a larger count pads with nulls, and a negative one
        // throws.
        val result = java.lang.String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }
}
