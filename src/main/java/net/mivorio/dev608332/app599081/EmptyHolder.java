/*
 * A public final class with no members beyond the implicit default constructor.
 */
package net.mivorio.dev608332.app599081;

public final class EmptyHolder {
}
