/*
 * An empty interface for the activities model that declares no methods.
 */
package com.brarozo.myactivities.model;

public interface MyActivitiesModel {

}
