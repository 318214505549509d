/*
 * Adds nothing to ClassNameProvider, so implementers still supply only the class name array.
 */
package net.mivorio.dev608332.app599081;

public interface ExtendedClassNameProvider extends ClassNameProvider
{
}
