// Stand-in for the SDK's nullness annotation, which no served jar has.
package androidx.annotation;

/**
 * Marks a value that is not null.
 */
public @interface RecentlyNonNull {
}
