// Stand-in for the Pangle SDK's com.bytedance.JProtect (SDK internals no registry serves): marks the
// methods the SDK's build obfuscates further; it does nothing at run time.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JProtect {
}
