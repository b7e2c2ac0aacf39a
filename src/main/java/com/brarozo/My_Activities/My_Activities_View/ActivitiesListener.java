/*
 * Empty marker interface with no methods, implemented by My_Activities_View.
 */
package com.brarozo.My_Activities.My_Activities_View;

public interface ActivitiesListener {
}
