/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zenmevo.yppatient.adapters;

public class RecyclerFragmentAdapter {
}
