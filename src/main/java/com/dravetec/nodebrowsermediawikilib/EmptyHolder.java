/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package com.dravetec.nodebrowsermediawikilib;

public final class EmptyHolder {
}
