/*
 * An empty activities presenter interface that declares no methods at all.
 */
package com.brarozo.myactivities.presenter;

public interface MyActivitiesPresenter {

}
