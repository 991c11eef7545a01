/*
 * Declares an empty final class with no fields or methods.
 */
package cn.jpush.im.android.proto;

public final class ImMessages {
}
