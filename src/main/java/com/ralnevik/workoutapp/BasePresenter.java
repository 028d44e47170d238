/*
 * Has no type parameter; a view names its presenter's type through BaseView instead.
 */
package com.ralnevik.workoutapp;

/**
 * Presenter of an MVP screen: starts its work when the view comes up and stops it when the view
 * goes away.
 */
public interface BasePresenter {

  void subscribe();

  void unsubscribe();
}
