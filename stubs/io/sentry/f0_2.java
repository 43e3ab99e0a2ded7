/* Stand-in for an obfuscated Sentry type (io.sentry:sentry): the per-thread hub marker z1_2 keeps. */
package io.sentry;

public final class f0_2 {
}
