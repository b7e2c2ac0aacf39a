/*
 * An empty implementation of the activities model with no state or behavior.
 */
package com.brarozo.myactivities.model;

public class MyActivitiesModelImpl implements MyActivitiesModel {

}
