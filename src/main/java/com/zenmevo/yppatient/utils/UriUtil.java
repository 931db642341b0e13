/*
 * Declares UriUtil with no fields or methods, so it offers nothing to call.
 */
package com.zenmevo.yppatient.utils;

public class UriUtil {
}
