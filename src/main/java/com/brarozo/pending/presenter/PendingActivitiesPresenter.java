/*
 * An empty pending-activities presenter interface that declares no methods at all.
 */
package com.brarozo.pending.presenter;

public interface PendingActivitiesPresenter {

}
