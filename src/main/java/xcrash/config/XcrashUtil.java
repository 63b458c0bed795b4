/*
 * A final class whose private constructor blocks any instance; it declares no other members.
 */
package xcrash.config;

public final class XcrashUtil {

    private XcrashUtil() {
    }

}
