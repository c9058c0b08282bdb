/*
 * Declares an empty final class with no members.
 */
package com.dravetec.nodebrowseruilib;

public final class ResourceIndex {
}
