/*
 * Empty marker type that the orders fragment implements; it declares no methods.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

public interface PendingActivitiesView {
}
