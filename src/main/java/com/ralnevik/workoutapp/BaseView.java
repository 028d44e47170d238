/*
 * T is the presenter's type, so each view's setPresenter takes its own contract.
 */
package com.ralnevik.workoutapp;

/**
 * View of an MVP screen, handed its presenter.
 */
public interface BaseView<T> {

  void setPresenter(T presenter);
}
